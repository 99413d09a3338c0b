// Part of the school's API server stand-in (see StubApiServer): the scan tab's calls (QR and NFC attendance, cards).
// Attendance is kept in "attendance" (student_id, school_id, date yyyy-MM-dd, entry_time, checkout_time, status) and
// announcements in "calls" (student_id, school_id, date, time); both start empty and are worked out from today.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

final class AttendanceApi {
    /** Form types of a track call, and the scan modes of a scan profile. */
    static final int FORM_EXIT = 0, FORM_ENTRY = 1, SCAN_CHECK_IN = 1, SCAN_CHECK_OUT = 2;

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
            return track(s, student, num(body, "form_type"));
        });
        s.route("Student/AssignStudentToCard", call -> {
            call.requireUser();
            return assignCard(s, call.query.get("card_id"), call.query.get("student_id"), "true".equals(call.query.get("force_update")));
        });
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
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

    /** Today's attendance record of the student, or null. */
    static JsonObject attendanceToday(StubApiServer s, int studentId) {
        for (JsonElement e : s.array("attendance")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "student_id") == studentId && today().equals(str(a, "date"))) return a;
        }
        return null;
    }

    /** The record's status as the app numbers it: 1 present, 2 late, 3 absent, 0 none. */
    static int statusOf(JsonObject record) {
        if (record == null || !record.has("status") || record.get("status").isJsonNull()) return 0;
        String status = str(record, "status");
        if (status.matches("\\d+")) return Integer.parseInt(status);
        return "late".equalsIgnoreCase(status) ? 2 : "absent".equalsIgnoreCase(status) ? 3 : "present".equalsIgnoreCase(status) ? 1 : 0;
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
        JsonObject record = attendanceToday(s, id);
        int calls = 0;
        String lastTime = null, lastType = null;
        for (JsonElement e : s.array("calls")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "student_id") == id && today().equals(str(c, "date"))) {
                calls++;
                lastTime = str(c, "time");
                lastType = str(c, "call_type");
            }
        }
        int status = statusOf(record);
        String checkout = str(record, "checkout_time");
        out.addProperty("attendance_status", status);
        out.addProperty("announced_count_today", calls);
        out.addProperty("last_announce_time", lastTime);
        out.addProperty("last_caller_type", lastType);
        out.addProperty("checked_out", checkout != null ? 1 : 0);
        out.addProperty("entry_time", str(record, "entry_time"));
        out.addProperty("checkout_time", checkout);
        out.addProperty("scan_mode", status == 1 || status == 2 ? SCAN_CHECK_OUT : SCAN_CHECK_IN);
        return out;
    }

    /** Marks the student in (form type 1) or out (0) for today; the answer's message and responseCode as the app reads them. */
    static JsonObject track(StubApiServer s, JsonObject student, int formType) {
        JsonObject out = new JsonObject();
        String message;
        int code;
        JsonObject record = student == null ? null : attendanceToday(s, num(student, "student_id"));
        if (student == null) {
            message = "NotFound";
            code = 0;
        } else if (formType == FORM_ENTRY) {
            if (statusOf(record) == 1 || statusOf(record) == 2) {
                message = "Duplicate";
                code = 2;
            } else {
                if (record == null) {
                    record = new JsonObject();
                    record.add("student_id", student.get("student_id"));
                    record.add("school_id", student.get("school_id"));
                    record.addProperty("date", today());
                    s.array("attendance").add(record);
                }
                record.addProperty("entry_time", now());
                record.add("checkout_time", null);
                record.addProperty("status", "present");
                message = "present";
                code = 1;
            }
        } else if (statusOf(record) != 1 && statusOf(record) != 2) {
            message = "NotPresent";
            code = 0;
        } else if (str(record, "checkout_time") != null) {
            message = "Duplicate";
            code = 2;
        } else {
            record.addProperty("checkout_time", now());
            message = "exit";
            code = 1;
        }
        out.addProperty("responseCode", code);
        out.addProperty("message", message);
        out.addProperty("status", record == null ? null : str(record, "status"));
        out.addProperty("student_name", str(student, "student_name"));
        return out;
    }

    /** Announces the student for pick-up; code 1 done, 2 already left, 3 called within 5 minutes, 7 absent, 0 unknown. */
    static JsonObject call(StubApiServer s, JsonObject student, String callType) {
        JsonObject out = new JsonObject();
        int code;
        if (student == null) {
            code = 0;
        } else {
            int id = num(student, "student_id");
            JsonObject record = attendanceToday(s, id);
            JsonObject last = null;
            for (JsonElement e : s.array("calls")) {
                JsonObject c = e.getAsJsonObject();
                if (num(c, "student_id") == id && today().equals(str(c, "date"))) last = c;
            }
            if (str(record, "checkout_time") != null) code = 2;
            else if (statusOf(record) == 3) code = 7;
            else if (last != null && !LocalTime.parse(str(last, "time")).plusMinutes(5).isBefore(LocalTime.now())) code = 3;
            else {
                JsonObject c = new JsonObject();
                c.add("student_id", student.get("student_id"));
                c.add("school_id", student.get("school_id"));
                c.addProperty("date", today());
                c.addProperty("time", now());
                c.addProperty("call_type", callType);
                s.array("calls").add(c);
                code = 1;
            }
        }
        out.addProperty("code", code);
        out.addProperty("status", code == 1);
        out.addProperty("message", code == 1 ? "success" : "refused");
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
