// Part of the school's API server stand-in (see StubApiServer): the scan tab's calls (QR and NFC attendance, cards).
// Marks and announcements are those of the students tab (StudentsApi: "attendance" and "calls", worked out from today).
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class AttendanceApi {
    /** The scan modes of a scan profile. */
    static final int SCAN_CHECK_IN = 1, SCAN_CHECK_OUT = 2;

    private AttendanceApi() {
    }

    static void register(StubApiServer s) {
        s.route("Student/GetStudentProfileForAttendanceScan", call ->
                profile(s, studentOf(s, call.requireUser(), "student_unique_id", str(call.obj(), "student_unique_id"))));
        s.route("Student/GetStudentByQRToken", call ->
                describe(s, studentOf(s, call.requireUser(), "parent_card_token", str(call.obj(), "qr_token"))));
        s.route("Student/StudentTrackByCard", call -> {
            JsonObject body = call.obj();
            JsonObject student = studentOf(s, call.requireUser(), "card_id", str(body, "card_id"));
            if (student != null && num(body, "school_id") != 0 && num(body, "school_id") != num(student, "school_id")) student = null;
            if (student == null) return StudentsApi.track(StudentsApi.TRACK_FAIL, "NotFound", null);
            body.add("student_id", student.get("student_id"));
            return StudentsApi.trackBySchool(s, call.user, body);
        });
        s.route("Student/AssignStudentToCard", call -> {
            call.requireUser();
            return assignCard(s, call.query.get("card_id"), call.query.get("student_id"), "true".equals(call.query.get("force_update")));
        });
    }

    /** A student of one of the user's schools whose field equals the value, or null. */
    static JsonObject studentOf(StubApiServer s, JsonObject user, String field, String value) {
        if (value == null || value.isBlank()) return null;
        JsonArray schools = user.getAsJsonArray("schools");
        for (JsonElement e : s.array("students")) {
            JsonObject st = e.getAsJsonObject();
            if (value.trim().equalsIgnoreCase(str(st, field)) && (schools == null || schools.contains(st.get("school_id")))) return st;
        }
        return null;
    }

    /** The student, its level and grade names, as both lookups answer them; an empty object when there is none. */
    static JsonObject describe(StubApiServer s, JsonObject student) {
        JsonObject out = new JsonObject();
        if (student == null) return out;
        for (String f : new String[]{"student_id", "student_unique_id", "student_name", "full_name", "student_profile_image",
                "student_level", "grade", "student_section", "card_id", "school_id", "gender", "level_id", "grade_id"}) {
            out.add(f, student.get(f));
        }
        JsonObject level = find(s.array("levels"), "level_id", str(student, "level_id"));
        JsonObject grade = level == null ? null : find(level.getAsJsonArray("grades"), "grade_id", str(student, "grade_id"));
        out.addProperty("level_name", str(level, "level_name"));
        out.addProperty("level_name_ar", str(level, "level_name_ar"));
        out.addProperty("grade_name", str(grade, "grade_name"));
        out.addProperty("grade_name_ar", str(grade, "grade_name_ar"));
        return out;
    }

    /** The scan profile: the student with today's status, calls, times and the scan mode. */
    static JsonObject profile(StubApiServer s, JsonObject student) {
        JsonObject out = describe(s, student);
        if (student == null) return out;
        int id = num(student, "student_id");
        String entry = null, checkout = null, lastTime = null, lastType = null;
        for (JsonObject a : StudentsApi.todays(s, "attendance", id)) {
            if ("exit".equals(str(a, "type"))) checkout = str(a, "time").substring(0, 5);
            else if (entry == null) entry = str(a, "time").substring(0, 5);
        }
        List<JsonObject> calls = StudentsApi.todays(s, "calls", id);
        if (!calls.isEmpty()) {
            lastTime = str(calls.get(calls.size() - 1), "time").substring(0, 5);
            lastType = str(calls.get(calls.size() - 1), "type");
        }
        int status = StudentsApi.attendanceStatus(s, student);
        out.addProperty("attendance_status", status);
        out.addProperty("announced_count_today", calls.size());
        out.addProperty("last_announce_time", lastTime);
        out.addProperty("last_caller_type", lastType);
        out.addProperty("checked_out", checkout != null ? 1 : 0);
        out.addProperty("entry_time", entry);
        out.addProperty("checkout_time", checkout);
        out.addProperty("scan_mode", status == 1 || status == 2 ? SCAN_CHECK_OUT : SCAN_CHECK_IN);
        return out;
    }

    /** Links the card to the student: 1 done, 4 already theirs, 0 another student's card, 2 the student has another card. */
    private static JsonObject assignCard(StubApiServer s, String cardId, String studentId, boolean force) {
        JsonObject student = find(s.array("students"), "student_id", studentId);
        if (student == null || cardId == null || cardId.isBlank()) throw new StubApiServer.HttpError(400, "Unknown student or card");
        JsonObject owner = find(s.array("students"), "card_id", cardId);
        JsonObject out = new JsonObject();
        int code;
        if (owner == student) {
            code = 4;
        } else if (owner != null && !force) {
            code = 0;
            out.addProperty("cardStudentFullName", str(owner, "full_name"));
            out.addProperty("cardStudentName", str(owner, "student_name"));
        } else if (str(student, "card_id") != null && !force) {
            code = 2;
        } else {
            if (owner != null) owner.add("card_id", null);
            student.addProperty("card_id", cardId);
            code = 1;
        }
        out.addProperty("code", code);
        out.addProperty("status", code == 1);
        out.addProperty("message", code == 1 ? "success" : "confirm");
        return out;
    }
}
