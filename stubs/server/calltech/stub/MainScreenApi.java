// Part of the school's API server stand-in (see StubApiServer): the main screen's calls: permissions, gates, notices.
// Data (stubs/data/main.json): "permission_types" (code and names), "user_permissions" (a user's grant of a type, active
// or not, with its capacity), "gates" (each school's gates and whether each is connected now) and "push_notices" (the
// notices pushed to a user, with what the app reported back about each: shown, opened, dismissed).
package calltech.stub;

import static calltech.stub.StubApiServer.bool;
import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class MainScreenApi {
    /** Gates answer codes that SchoolMainActivity reads (any positive code: that many gates connected, not all). */
    public static final int GATES_ALL_CONNECTED = 0, GATES_NONE_CONNECTED = -1, GATES_NONE_AT_SCHOOL = -2;
    /** notification_action values the app reports: shown on the device, opened from the tray, dismissed. */
    public static final int NOTICE_SHOWN = 1, NOTICE_OPENED = 2, NOTICE_DISMISSED = -1;

    private MainScreenApi() {
    }

    static void register(StubApiServer s) {
        s.route("School/GetMyPermissions", call -> permissionsOf(s, call.requireUser()));
        s.route("School/IsGatesConnected", call -> gates(s, call.requireUser(), call.obj()));
        s.route("Notification/NotificationListner", call -> {
            noticeAction(s, call.requireUser(), call.obj());
            return null;
        });
    }

    /** The user's permissions as the app's Permission model has them: every grant, active or not, with its capacity. */
    static JsonArray permissionsOf(StubApiServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("user_permissions")) {
            JsonObject grant = e.getAsJsonObject();
            if (num(grant, "user_id") != num(user, "user_id")) continue;
            JsonObject type = find(s.array("permission_types"), "permission_code", str(grant, "permission_code"));
            JsonObject p = new JsonObject();
            p.addProperty("user_permission_id", str(grant, "user_permission_id"));
            p.addProperty("permission_id", str(type, "permission_id"));
            p.addProperty("permission_code", str(grant, "permission_code"));
            p.addProperty("permission_name", str(type, "permission_name"));
            p.addProperty("permission_name_ar", str(type, "permission_name_ar"));
            p.addProperty("inviteNeeded", num(type, "inviteNeeded"));
            p.addProperty("is_active", num(grant, "is_active"));
            p.addProperty("permission_capacity", num(grant, "permission_capacity"));
            p.addProperty("user_type_id", num(user, "user_type_id"));
            p.addProperty("user_unique_id", str(user, "user_unique_id"));
            out.add(p);
        }
        return out;
    }

    /**
     * Whether the school's gates are connected: code 0 all of them, -1 none, -2 the school has no gate, otherwise the
     * number connected. The school is the one asked for (the user's selected school when none is given); a school the
     * user doesn't belong to is refused.
     */
    private static JsonObject gates(StubApiServer s, JsonObject user, JsonObject body) {
        int schoolId = num(body, "school_id");
        if (schoolId == 0) schoolId = SignInApi.selectedSchool(user);
        JsonArray schools = user.getAsJsonArray("schools");
        if (schools == null || !schools.contains(new JsonPrimitive(schoolId))) {
            throw new StubApiServer.HttpError(403, "Not a school of this user");
        }
        int total = 0, connected = 0;
        for (JsonElement e : s.array("gates")) {
            JsonObject gate = e.getAsJsonObject();
            if (num(gate, "school_id") != schoolId) continue;
            total++;
            if (bool(gate, "connected")) connected++;
        }
        int code;
        String message;
        if (total == 0) {
            code = GATES_NONE_AT_SCHOOL;
            message = "The school has no gates";
        } else if (connected == total) {
            code = GATES_ALL_CONNECTED;
            message = "All " + total + " gates connected";
        } else if (connected == 0) {
            code = GATES_NONE_CONNECTED;
            message = "None of the " + total + " gates connected";
        } else {
            code = connected;
            message = connected + " of " + total + " gates connected";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("status", total > 0 && connected == total);
        answer.addProperty("code", code);
        answer.add("cardStudentFullName", JsonNull.INSTANCE);
        answer.add("cardStudentName", JsonNull.INSTANCE);
        return answer;
    }

    /** Records what the app reports about one of the user's notices: shown (1), opened (2) or dismissed (-1). */
    private static void noticeAction(StubApiServer s, JsonObject user, JsonObject body) {
        JsonObject notice = find(s.array("push_notices"), "noti_id", num(body, "noti_id"));
        if (notice == null) throw new StubApiServer.HttpError(404, "No such notice");
        if (num(notice, "user_id") != num(user, "user_id")) throw new StubApiServer.HttpError(403, "Not this user's notice");
        int action = num(body, "notification_action");
        switch (action) {
            case NOTICE_SHOWN:
                notice.addProperty("shown", true);
                break;
            case NOTICE_OPENED:
                notice.addProperty("opened", true);
                break;
            case NOTICE_DISMISSED:
                notice.addProperty("dismissed", true);
                break;
            default:
                throw new StubApiServer.HttpError(400, "Unknown notification_action " + action);
        }
        JsonArray actions = notice.has("actions") ? notice.getAsJsonArray("actions") : new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("notification_action", action);
        record.addProperty("os", str(body, "os"));
        actions.add(record);
        notice.add("actions", actions);
    }

    /**
     * The data payload that the push service delivers for one of the notices: an "aps" entry holding the JSON that the
     * app's Aps model reads (alert title and body, category, school, notice id, screen to open, sound).
     */
    public static String pushPayload(StubApiServer s, int notiId) {
        JsonObject notice = find(s.array("push_notices"), "noti_id", notiId);
        if (notice == null) throw new IllegalArgumentException("No notice " + notiId);
        JsonObject alert = new JsonObject();
        alert.addProperty("title", str(notice, "title"));
        alert.addProperty("body", str(notice, "body"));
        JsonObject aps = new JsonObject();
        aps.add("alert", alert);
        aps.addProperty("category", str(notice, "category"));
        aps.addProperty("school_id", num(notice, "school_id"));
        aps.addProperty("noti_id", notiId);
        aps.addProperty("launch_screen", str(notice, "launch_screen"));
        aps.addProperty("sound", "default");
        aps.add("urlImageString", notice.has("image") ? notice.get("image") : JsonNull.INSTANCE);
        aps.add("StudentDriverIdList", JsonNull.INSTANCE);
        return aps.toString();
    }
}
