// Part of the school's API server stand-in (see StubApiServer): signing in and the device and push token checks.
package calltech.stub;

import static calltech.stub.StubApiServer.bool;
import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class SignInApi {
    /** checkEmail steps that LoginActivity reads. */
    static final int STEP_PASSWORD = 3, STEP_TEAM_NO_ACCESS = 4, STEP_SIGNUP_NEEDED = 5, STEP_OWNER_NO_ACCESS = 6;

    private SignInApi() {
    }

    static void register(StubApiServer s) {
        s.route("User/CheckEmail", call -> checkEmail(s, call.obj()));
        s.route("User/Login", call -> login(s, call.obj()));
        s.route("User/ValidateDevice", call -> validateDevice(s, call.requireUser(), call.obj()));
        s.route("User/UpdateToken", call -> {
            JsonObject user = call.requireUser();
            user.addProperty("push_token", str(call.obj(), "push_token"));
            return null;
        });
    }

    static JsonObject userByEmail(StubApiServer s, String email) {
        for (var e : s.array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (email != null && email.trim().equalsIgnoreCase(str(u, "user_email_id"))) return u;
        }
        return null;
    }

    private static JsonObject checkEmail(StubApiServer s, JsonObject body) {
        JsonObject user = userByEmail(s, str(body, "user_email_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", user != null);
        if (user == null) return answer;
        int step;
        if (str(user, "password") == null) step = STEP_SIGNUP_NEEDED;
        else if (!bool(user, "mobile_app_access")) step = "owner".equals(str(user, "role")) ? STEP_OWNER_NO_ACCESS : STEP_TEAM_NO_ACCESS;
        else step = STEP_PASSWORD;
        answer.addProperty("user_id", num(user, "user_id"));
        answer.addProperty("user_email_id", str(user, "user_email_id"));
        answer.addProperty("step", step);
        return answer;
    }

    private static JsonObject login(StubApiServer s, JsonObject body) {
        JsonObject user = find(s.array("users"), "user_id", num(body, "user_id"));
        if (user == null) user = userByEmail(s, str(body, "user_email_id"));
        JsonObject answer = new JsonObject();
        String password = str(user, "password");
        if (user == null || password == null || !password.equals(str(body, "password")) || !bool(user, "mobile_app_access")) {
            answer.addProperty("message", "Invalid email or password");
            return answer;
        }
        String token = s.issueToken(num(user, "user_id"));
        user.addProperty("push_token", str(body, "push_token"));
        JsonArray devices = user.has("devices") ? user.getAsJsonArray("devices") : new JsonArray();
        String device = str(body, "device_unique_id");
        if (device != null && !devices.contains(new JsonPrimitive(device))) devices.add(device);
        user.add("devices", devices);

        JsonObject data = new JsonObject();
        for (String field : new String[]{"user_id", "mobile", "user_email_id", "first_name", "second_name", "third_name",
                "user_unique_id", "user_type_id"}) {
            data.add(field, user.get(field));
        }
        data.addProperty("id", num(user, "user_id"));
        data.addProperty("school_id", selectedSchool(user));
        data.addProperty("user_name", String.join(" ", str(user, "first_name"), str(user, "second_name"), str(user, "third_name")));
        data.addProperty("token", token);
        data.addProperty("auth_token", token);
        data.addProperty("device", str(body, "device"));
        data.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    /** The user's first selected school. */
    static int selectedSchool(JsonObject user) {
        JsonArray selected = user.getAsJsonArray("selected_schools");
        return selected != null && selected.size() > 0 ? selected.get(0).getAsInt() : num(user, "school_id");
    }

    private static JsonObject validateDevice(StubApiServer s, JsonObject user, JsonObject body) {
        JsonArray devices = user.getAsJsonArray("devices");
        boolean known = devices != null && devices.contains(new JsonPrimitive(String.valueOf(str(body, "device_unique_id"))));
        JsonObject app = s.object("app");
        String version = str(body, "app_version");

        JsonObject info = new JsonObject();
        info.addProperty("store_version", str(app, "store_version"));
        info.addProperty("is_update_required", older(version, str(app, "store_version")));
        info.addProperty("is_force_update_required", older(version, str(app, "min_version")));

        JsonObject refreshed = new JsonObject();
        for (String field : new String[]{"user_id", "first_name", "second_name", "third_name", "mobile", "user_type_id",
                "user_identity", "user_identity_image", "user_profile_image", "user_unique_id"}) {
            refreshed.add(field, user.get(field));
        }
        refreshed.add("permissions", MainScreenApi.permissionsOf(s, user));
        refreshed.add("deviceInfo", info);

        JsonObject answer = new JsonObject();
        answer.addProperty("isDeviceExist", known);
        answer.addProperty("isParent", false);
        answer.addProperty("isUserIsDriver", false);
        answer.addProperty("isLogOutNeeded", !known || !bool(user, "mobile_app_access"));
        answer.addProperty("isUpdateNeeded", older(version, str(app, "store_version")));
        answer.add("user", refreshed);
        return answer;
    }

    /** Whether dotted version a is older than b. */
    static boolean older(String a, String b) {
        if (a == null || b == null) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }
}
