// Stand-in for the bus tracking SignalR hub (Constants.baseSocketUrl), which can't be had here.
package calltech.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * An ASP.NET Core SignalR hub on 127.0.0.1 (okhttp's MockWebServer does the HTTP and the WebSocket upgrade):
 * negotiate (version 1, WebSockets only), the JSON hub protocol with its 0x1E record separator, the handshake,
 * invocations, completions, pings and close. A connected client gets SendJoinMessage; AddToBusGroup(busUniqueId,
 * userId) puts it in the bus's group; each location posted for a bus goes to that group as ReceiveBusLocation.
 */
public final class BusHub {
    public static final String PATH = "/sockets";
    private static final char RS = '\u001e';
    private static BusHub shared;

    private final MockWebServer http = new MockWebServer();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "bus-hub-ping");
        t.setDaemon(true);
        return t;
    });
    private final Set<String> tokens = new HashSet<>();
    private final Map<WebSocket, Set<String>> connections = new HashMap<>();
    private final Map<String, Set<WebSocket>> groups = new HashMap<>();
    private volatile StubApiServer server;
    private int handshakes;

    private BusHub() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), 0);
        // Pings go out every 10 seconds, where ASP.NET Core's default keep-alive is 15; no client
        // timeout is kept, so a silent client stays connected, while ASP.NET Core by default drops
        // one after 30 seconds without messages.
        pinger.scheduleAtFixedRate(() -> broadcast(null, "{\"type\":6}"), 10, 10, TimeUnit.SECONDS);
    }

    /** The hub of this JVM, started once, with Constants.baseSocketUrl pointed at it; its locations are the server's. */
    static synchronized BusHub start(StubApiServer server) {
        try {
            if (shared == null) shared = new BusHub();
            shared.server = server;
            System.setProperty("calltech.baseSocketUrl", "http://127.0.0.1:" + shared.http.getPort() + PATH);
            return shared;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BusHub shared() {
        return shared;
    }

    /** Records a bus's location as its last known one and sends it to the bus's group. */
    public void postLocation(String busUniqueId, double latitude, double longitude, double bearing) {
        JsonObject location = BusApi.recordLocation(server, busUniqueId, latitude, longitude, bearing);
        JsonArray args = new JsonArray();
        args.add(location);
        broadcast(busUniqueId, invocation("ReceiveBusLocation", args).toString());
    }

    /** How many open connections are in the bus's group. */
    public synchronized int members(String busUniqueId) {
        Set<WebSocket> group = groups.get(busUniqueId);
        return group == null ? 0 : group.size();
    }

    /** How many handshakes the hub has completed since it started. */
    public synchronized int handshakes() {
        return handshakes;
    }

    /** The hub ends every connection (a close message, then the WebSocket close). */
    public void closeAll() {
        Set<WebSocket> all;
        synchronized (this) {
            all = new HashSet<>(connections.keySet());
        }
        for (WebSocket ws : all) {
            ws.send("{\"type\":7}" + RS);
            ws.close(1000, "hub closed");
            forget(ws);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals(PATH + "/negotiate") && "POST".equals(request.getMethod())) {
            String token = UUID.randomUUID().toString();
            synchronized (this) {
                tokens.add(token);
            }
            JsonObject transport = new JsonObject();
            // Only WebSockets is offered, whereas a default ASP.NET Core hub also lists
            // Server-Sent Events and Long Polling, so a client limited to those cannot connect
            // here.
            transport.addProperty("transport", "WebSockets");
            JsonArray formats = new JsonArray();
            formats.add("Text");
            formats.add("Binary");
            transport.add("transferFormats", formats);
            JsonArray transports = new JsonArray();
            transports.add(transport);
            JsonObject negotiate = new JsonObject();
            negotiate.addProperty("connectionId", UUID.randomUUID().toString());
            negotiate.addProperty("connectionToken", token);
            negotiate.addProperty("negotiateVersion", 1);
            negotiate.add("availableTransports", transports);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(negotiate.toString());
        }
        String id = request.getRequestUrl().queryParameter("id");
        boolean known;
        synchronized (this) {
            known = tokens.remove(id);
        }
        if (path.equals(PATH) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && known) {
            return new MockResponse().withWebSocketUpgrade(new Client());
        }
        return new MockResponse().setResponseCode(404).setBody("No such connection");
    }

    private static JsonObject invocation(String target, JsonArray args) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("target", target);
        message.add("arguments", args);
        return message;
    }

    /** Sends a message to the bus's group, or to every connection when busUniqueId is null. */
    private void broadcast(String busUniqueId, String message) {
        Set<WebSocket> to;
        synchronized (this) {
            Set<WebSocket> members = busUniqueId == null ? connections.keySet() : groups.get(busUniqueId);
            to = members == null ? Set.of() : new HashSet<>(members);
        }
        for (WebSocket ws : to) ws.send(message + RS);
    }

    private synchronized void forget(WebSocket ws) {
        Set<String> joined = connections.remove(ws);
        if (joined != null) for (String bus : joined) groups.get(bus).remove(ws);
    }

    /** One client connection: its handshake first, then hub messages. */
    private final class Client extends WebSocketListener {
        private final StringBuilder pending = new StringBuilder();
        private boolean handshaken;

        @Override
        public void onMessage(WebSocket ws, String text) {
            pending.append(text);
            int end;
            while ((end = pending.indexOf(String.valueOf(RS))) >= 0) {
                String record = pending.substring(0, end);
                pending.delete(0, end + 1);
                JsonObject message = JsonParser.parseString(record).getAsJsonObject();
                if (!handshaken) handshake(ws, message);
                else handle(ws, message);
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            onMessage(ws, bytes.utf8());
        }

        private void handshake(WebSocket ws, JsonObject request) {
            if (!"json".equals(StubApiServer.str(request, "protocol")) || StubApiServer.num(request, "version") != 1) {
                ws.send("{\"error\":\"Only the JSON protocol, version 1, is supported.\"}" + RS);
                ws.close(1000, null);
                return;
            }
            handshaken = true;
            synchronized (BusHub.this) {
                connections.put(ws, new HashSet<>());
                handshakes++;
            }
            ws.send("{}" + RS);
            JsonArray args = new JsonArray();
            args.add("Welcome to the bus hub");
            ws.send(invocation("SendJoinMessage", args) + String.valueOf(RS));
        }

        private void handle(WebSocket ws, JsonObject message) {
            int type = StubApiServer.num(message, "type");
            // Only close (7) and invocation (1) messages are acted on; a stream invocation (4)
            // gets neither items nor a completion, unlike ASP.NET Core, which answers one.
            if (type == 7) {
                ws.close(1000, null);
                forget(ws);
            } else if (type == 1) {
                String error = null;
                JsonArray args = message.getAsJsonArray("arguments");
                // The target must match exactly, whereas ASP.NET Core matches hub method names
                // ignoring case.
                if ("AddToBusGroup".equals(StubApiServer.str(message, "target")) && args != null && args.size() == 2) {
                    String bus = args.get(0).getAsString();
                    synchronized (BusHub.this) {
                        Set<String> joined = connections.get(ws);
                        if (joined != null) {
                            joined.add(bus);
                            groups.computeIfAbsent(bus, b -> new HashSet<>()).add(ws);
                        }
                    }
                } else {
                    error = "Unknown hub method '" + StubApiServer.str(message, "target") + "' or wrong arguments";
                }
                JsonElement invocationId = message.get("invocationId");
                if (invocationId != null) {
                    JsonObject completion = new JsonObject();
                    completion.addProperty("type", 3);
                    completion.add("invocationId", invocationId);
                    if (error != null) completion.addProperty("error", error);
                    ws.send(completion + String.valueOf(RS));
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            forget(ws);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            forget(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            forget(ws);
        }
    }
}
