// Part of the school's API server stand-in (see StubApiServer): the leave requests tab's calls.
// Requests ("leave_permissions") are dated by day_offset (leave day) and created_offset from today; their reason_id
// names one of "leave_reasons"; status 0 pending, 1 accepted, -1 declined.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LeaveApi {
    /** LeavePermissionResponse codes: done, the request was already answered, no such request of the school. */
    static final int DONE = 1, ALREADY_HANDLED = 2, NOT_FOUND = 0;

    private LeaveApi() {
    }

    static void register(StubApiServer s) {
        s.route("LeavePermission/GetSchoolLeavePermissions", call -> list(s, SignInApi.selectedSchool(call.requireUser()), call.obj()));
        s.route("LeavePermission/LeavePermissionResponse", call -> respond(s, call.requireUser(), call.obj()));
    }

    private static JsonObject list(StubApiServer s, int school, JsonObject body) {
        boolean all = !body.has("status") || body.get("status").isJsonNull();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("leave_permissions")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "school_id") == school && (all || num(p, "status") == num(body, "status"))) found.add(p);
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> num(p, "day_offset")).thenComparingInt(p -> num(p, "leave_permission_id")));
        JsonArray out = new JsonArray();
        for (JsonObject p : found) out.add(view(s, p));
        JsonObject answer = new JsonObject();
        answer.add("leavePermissions", out);
        return answer;
    }

    /** The request as the app reads it (LeavePermission). */
    private static JsonObject view(StubApiServer s, JsonObject p) {
        JsonObject student = find(s.array("students"), "student_id", num(p, "student_id"));
        JsonObject reason = find(s.array("leave_reasons"), "reason_id", num(p, "reason_id"));
        JsonObject o = new JsonObject();
        for (String field : new String[]{"leave_permission_id", "student_id", "school_id", "reason_id", "note", "status", "exit_travel_mode"}) {
            o.add(field, p.get(field));
        }
        o.addProperty("leave_permission_unique_id", "LP-" + num(p, "leave_permission_id"));
        o.addProperty("student_unique_id", str(student, "student_unique_id"));
        o.addProperty("student_name", str(student, "full_name"));
        o.addProperty("student_profile_image", str(student, "student_profile_image"));
        o.addProperty("leave_date", LocalDate.now().plusDays(num(p, "day_offset")).toString());
        o.addProperty("reason_name", str(reason, "reason_name"));
        o.addProperty("reason_name_ar", str(reason, "reason_name_ar"));
        o.addProperty("created_on", LocalDate.now().plusDays(num(p, "created_offset")).atTime(8, 0).toString());
        return o;
    }

    private static JsonObject respond(StubApiServer s, JsonObject user, JsonObject body) {
        JsonObject p = find(s.array("leave_permissions"), "leave_permission_id", num(body, "leave_permission_id"));
        JsonObject answer = new JsonObject();
        if (p == null || num(p, "school_id") != SignInApi.selectedSchool(user)) {
            answer.addProperty("response_code", NOT_FOUND);
            return answer;
        }
        if (num(p, "status") == 0) {
            p.addProperty("status", body.has("is_accepted") && body.get("is_accepted").getAsBoolean() ? 1 : -1);
            p.addProperty("responded_by", num(user, "user_id"));
            p.addProperty("responded_on", LocalDateTime.now().toString());
            answer.addProperty("response_code", DONE);
        } else {
            answer.addProperty("response_code", ALREADY_HANDLED);
        }
        JsonObject shown = view(s, p);
        for (String field : new String[]{"student_name", "exit_travel_mode", "leave_date"}) answer.add(field, shown.get(field));
        return answer;
    }
}
