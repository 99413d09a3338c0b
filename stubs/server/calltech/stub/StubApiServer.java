// Stand-in for the school's API server (Constants.baseUrl / baseUrlV2), which can't be had here.
// The JDK's HTTP server on 127.0.0.1 answers the paths that ApiService uses with Gson JSON, doing the real work on
// in-memory data seeded from the JSON files in stubs/data. Each area of the app registers its calls from its own class.
package calltech.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubApiServer {
    public static final String API = "/api/";
    public static final String API_V2 = "/v2/api/";

    /** One call of the app: path, query, body, and the signed-in user its token names (null when none). */
    public static class Call {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final String contentType;
        public final byte[] body;
        public final JsonObject user;

        Call(String path, String rawQuery, String contentType, byte[] body, JsonObject user) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
            this.user = user;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        /** The JSON body (null when there is none). */
        public JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }

        public JsonObject obj() {
            JsonElement json = json();
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in user, or a 401 answer when the call carries no known token. */
        public JsonObject requireUser() {
            if (user == null) throw new HttpError(401, "Unauthorized");
            return user;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** An HTTP error answer. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static StubApiServer shared;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final File dataDir;
    private final HttpServer server;
    private JsonObject data;

    public StubApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        SignInApi.register(this);
        MainScreenApi.register(this);
        StudentsApi.register(this);
        AttendanceApi.register(this);
        AnnouncedApi.register(this);
        LeaveApi.register(this);
        AccountApi.register(this);
        SchedulesApi.register(this);
        ReportsApi.register(this);
        BusApi.register(this);
        server.start();
    }

    /**
     * The server of this JVM, started once on a free port, with the app's base URLs pointed at it (system properties
     * read by Constants); its data is seeded again from stubs/data at each call, so that every test starts clean.
     */
    public static synchronized StubApiServer start() {
        try {
            if (shared == null) {
                shared = new StubApiServer(0, new File(System.getProperty("calltech.stubData", "stubs/data")));
                String base = "http://127.0.0.1:" + shared.port();
                System.setProperty("calltech.baseUrl", base + API);
                System.setProperty("calltech.baseUrlV2", base + API_V2);
            } else {
                shared.reset();
            }
            return shared;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Seeds the data again from every JSON file in the data folder (top-level keys merged) and forgets the tokens. */
    public synchronized void reset() {
        JsonObject merged = new JsonObject();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("No stub data in " + dataDir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            try {
                JsonObject o = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
                for (String key : o.keySet()) merged.add(key, o.get(key));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        data = merged;
        tokens.clear();
    }

    /** Registers a call on the API base URL ("User/Login"). */
    public void route(String path, Route route) {
        routes.put(API + path, route);
    }

    /** Registers a call on the V2 base URL. */
    public void routeV2(String path, Route route) {
        routes.put(API_V2 + path, route);
    }

    /** A top-level array of the data ("users", "students", ...), created empty when the data has none. */
    public synchronized JsonArray array(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A top-level object of the data, created empty when the data has none. */
    public synchronized JsonObject object(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** The first object of the array whose field equals the value (compared as strings), or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    public static int num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    public static boolean bool(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    /** The usual answer of a call: status, code and message. */
    public static JsonObject result(boolean status, int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** A new token for the user; later calls carrying it act as that user. */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** The next free id for the array's id field. */
    public synchronized int nextId(JsonArray array, String field) {
        int max = 0;
        for (JsonElement e : array) max = Math.max(max, num(e.getAsJsonObject(), field));
        return max + 1;
    }

    private JsonObject userOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return null;
        Integer userId = tokens.get(auth.replaceFirst("^Bearer ", "").trim());
        return userId == null ? null : find(array("users"), "user_id", userId);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out = new byte[0];
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) throw new HttpError(404, "No such call: " + exchange.getRequestURI().getPath());
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer;
            synchronized (this) {
                answer = route.handle(new Call(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body, userOf(exchange)));
            }
            if (answer instanceof byte[]) out = (byte[]) answer; // raw bytes (an image) go out as they are
            else if (answer != null) out = (answer instanceof JsonElement ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        } catch (HttpError e) {
            status = e.status;
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
