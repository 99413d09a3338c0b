// Part of the school's API server stand-in (see StubApiServer): the students tab's calls.
// Marks go to the data array "attendance" and calls to "calls" (records: id, student_id, school_id, date, time, type,
// user_id), which the other areas read. The school's day comes from "attendance_timings" (HH:mm, "24:00" = end of day).
package calltech.stub;

import static calltech.stub.StubApiServer.bool;
import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.result;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class StudentsApi {
    /** trackBySchool answers (responseCode) that the screens read. */
    static final int TRACK_FAIL = 0, TRACK_OK = 1, TRACK_DUPLICATE = 2, TRACK_TOO_LATE = 4, TRACK_NOT_SCHOOL_TIME = 5,
            TRACK_NO_ANNOUNCEMENT = 6;
    /** callStudent result codes that the screens read. */
    static final int CALL_FAIL = 0, CALL_OK = 1, CALL_PASSED_GATE = 2, CALL_WITHIN_5_MIN = 3, CALL_THIRD = 4,
            CALL_TOO_MANY = 5, CALL_BEFORE_LEAVE = 6, CALL_ABSENT = 7, CALL_NO_CARD = 9, CALL_DECLINED = 10;

    private StudentsApi() {
    }

    static void register(StubApiServer s) {
        s.route("School/GetSchoolStudentsForSchoolAppV2", call -> students(s, call.requireUser(), call.obj()));
        s.route("School/GetMyUserLevelsANDGrades", call -> levelsAndGrades(s, call.requireUser()));
        s.route("School/ShowAdvertisements", call -> {
            call.requireUser();
            JsonObject school = find(s.array("schools"), "school_id", num(call.obj(), "school_id"));
            return result(!bool(school, "subscribed"), 1, bool(school, "subscribed") ? "subscribed" : "ads");
        });
        s.route("Student/TrackBySchool", call -> trackBySchool(s, call.requireUser(), call.obj()));
        s.route("Student/CallStudent", call -> callStudent(s, call.requireUser(), call.obj()));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String nowTime() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    /** Minutes since midnight of "HH:mm" ("24:00" is the end of the day). */
    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Whether the school's timing named has passed now. */
    static boolean passed(StubApiServer s, int schoolId, String name) {
        JsonObject t = s.object("attendance_timings").getAsJsonObject(String.valueOf(schoolId));
        String at = str(t, name);
        if (at == null) return false;
        LocalTime now = LocalTime.now();
        return now.getHour() * 60 + now.getMinute() >= minutes(at);
    }

    /** Today's records of the student in a data array ("attendance", "calls"), oldest first. */
    static List<JsonObject> todays(StubApiServer s, String array, int studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "student_id") == studentId && today().equals(str(o, "date"))) out.add(o);
        }
        return out;
    }

    static boolean hasToday(StubApiServer s, String array, int studentId, String... types) {
        for (JsonObject o : todays(s, array, studentId)) {
            for (String type : types) if (type.equals(str(o, "type"))) return true;
        }
        return false;
    }

    /** Appends a record of today to the data array. */
    static JsonObject record(StubApiServer s, String array, JsonObject user, JsonObject student, String type) {
        JsonArray records = s.array(array);
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId(records, "id"));
        r.addProperty("student_id", num(student, "student_id"));
        r.addProperty("school_id", num(student, "school_id"));
        r.addProperty("date", today());
        r.addProperty("time", nowTime());
        r.addProperty("type", type);
        r.addProperty("user_id", num(user, "user_id"));
        records.add(r);
        return r;
    }

    /** The student, when the user works at the student's school. */
    static JsonObject studentOf(StubApiServer s, JsonObject user, int studentId) {
        JsonObject student = find(s.array("students"), "student_id", studentId);
        JsonArray schools = user.getAsJsonArray("schools");
        if (student == null || schools == null || !schools.contains(new JsonPrimitive(num(student, "school_id")))) return null;
        return student;
    }

    /** The grades the user may see, or null for all. */
    static JsonArray gradeAccess(StubApiServer s, JsonObject user) {
        JsonObject access = s.object("user_grade_access");
        String id = String.valueOf(num(user, "user_id"));
        return access.has(id) ? access.getAsJsonArray(id) : null;
    }

    /** 1 present, 2 late, 3 absent (no mark once the leaving time has come), 0 not known yet. */
    static int attendanceStatus(StubApiServer s, JsonObject student) {
        int id = num(student, "student_id");
        if (hasToday(s, "attendance", id, "present")) return 1;
        if (hasToday(s, "attendance", id, "late")) return 2;
        return passed(s, num(student, "school_id"), "exit_start") ? 3 : 0;
    }

    private static JsonArray students(StubApiServer s, JsonObject user, JsonObject page) {
        JsonArray selectedSchools = user.getAsJsonArray("selected_schools");
        JsonArray grades = gradeAccess(s, user);
        String filter = str(page, "filter") == null ? "" : str(page, "filter").trim().toLowerCase(Locale.ROOT);
        JsonArray levels = page.has("selectedLevels") && page.get("selectedLevels").isJsonArray()
                ? page.getAsJsonArray("selectedLevels") : new JsonArray();

        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement e : s.array("students")) {
            JsonObject st = e.getAsJsonObject();
            if (selectedSchools == null || !selectedSchools.contains(new JsonPrimitive(num(st, "school_id")))) continue;
            if (num(st, "is_active") != 1) continue;
            if (grades != null && !grades.contains(new JsonPrimitive(str(st, "grade_id")))) continue;
            if (!filter.isEmpty() && !matchesText(st, filter)) continue;
            if (levels.size() > 0 && !matchesLevels(st, levels)) continue;
            matched.add(st);
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(o -> num(o, "student_id"));
        matched.sort("ASC".equalsIgnoreCase(str(page, "sortOrder")) ? byId : byId.reversed());

        int size = page.has("pageSize") ? num(page, "pageSize") : 10;
        int from = Math.max(0, num(page, "pageNumber")) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(matched.size(), from + size); i++) {
            JsonObject st = matched.get(i).deepCopy();
            JsonObject school = find(s.array("schools"), "school_id", num(st, "school_id"));
            st.addProperty("school_name", str(school, "school_name"));
            st.add("school_lat", school == null ? null : school.get("school_lat"));
            st.add("school_long", school == null ? null : school.get("school_long"));
            st.addProperty("attendance_status", attendanceStatus(s, st));
            List<JsonObject> calls = todays(s, "calls", num(st, "student_id"));
            st.addProperty("last_announcement", calls.isEmpty() ? null : str(calls.get(calls.size() - 1), "time"));
            out.add(st);
        }
        return out;
    }

    private static boolean matchesText(JsonObject st, String filter) {
        for (String field : new String[]{"full_name", "student_name", "user_name", "student_unique_id", "student_id"}) {
            String v = str(st, field);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(filter)) return true;
        }
        return false;
    }

    /** Any entry matching: same level, and the same grade and section when the entry names them. */
    private static boolean matchesLevels(JsonObject st, JsonArray levels) {
        for (JsonElement e : levels) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "level_id") != null && !str(l, "level_id").equals(str(st, "level_id"))) continue;
            if (str(l, "grade_id") != null && !str(l, "grade_id").equals(str(st, "grade_id"))) continue;
            if (str(l, "section") != null && !str(l, "section").equals(str(st, "section"))) continue;
            return true;
        }
        return false;
    }

    /** One row per grade the user may see: level and grade names. */
    private static JsonArray levelsAndGrades(StubApiServer s, JsonObject user) {
        JsonArray grades = gradeAccess(s, user);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("levels")) {
            JsonObject level = e.getAsJsonObject();
            for (JsonElement g : level.getAsJsonArray("grades")) {
                JsonObject grade = g.getAsJsonObject();
                if (grades != null && !grades.contains(new JsonPrimitive(str(grade, "grade_id")))) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"level_id", "level_name", "level_name_ar"}) row.add(f, level.get(f));
                for (String f : new String[]{"grade_id", "grade_name", "grade_name_ar"}) row.add(f, grade.get(f));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Marks the student by the school's timings. form_type 1 (entry): before entry_start "NotIntoSchoolTimeOut", from
     * day_end "TooLate", from exit_start "exit", else "present" or, from late_after, "late"; form_type 0 (check out):
     * "exit" once the student is announced. A second mark of the same kind today is "Duplicate".
     */
    static JsonObject trackBySchool(StubApiServer s, JsonObject user, JsonObject body) {
        JsonObject student = studentOf(s, user, num(body, "student_id"));
        if (student == null) return track(TRACK_FAIL, "fail", null);
        int id = num(student, "student_id"), school = num(student, "school_id");
        String name = str(student, "full_name");
        if (num(body, "form_type") == 0) {
            if (hasToday(s, "attendance", id, "exit")) return track(TRACK_DUPLICATE, "Duplicate", name);
            if (todays(s, "calls", id).isEmpty()) return track(TRACK_NO_ANNOUNCEMENT, "NoAnnouncement", name);
        } else if (!passed(s, school, "entry_start")) {
            return track(TRACK_NOT_SCHOOL_TIME, "NotIntoSchoolTimeOut", name);
        } else if (passed(s, school, "day_end")) {
            return track(TRACK_TOO_LATE, "TooLate", name);
        } else if (!passed(s, school, "exit_start")) {
            if (hasToday(s, "attendance", id, "present", "late")) return track(TRACK_DUPLICATE, "Duplicate", name);
            String type = passed(s, school, "late_after") ? "late" : "present";
            record(s, "attendance", user, student, type);
            return track(TRACK_OK, type, name);
        } else if (hasToday(s, "attendance", id, "exit")) {
            return track(TRACK_DUPLICATE, "Duplicate", name);
        }
        record(s, "attendance", user, student, "exit");
        return track(TRACK_OK, "exit", name);
    }

    static JsonObject track(int code, String message, String studentName) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("status", code == TRACK_OK ? "success" : "failed");
        o.addProperty("statusReason", message);
        o.addProperty("student_name", studentName);
        o.addProperty("message", message);
        return o;
    }

    /**
     * Announces the student for pick-up. Refused when the parent declined announcements, a card is required and the
     * student has none, the student already left, the leaving time has not come, the student was not marked in, the
     * last call is under 5 minutes old or there were three calls today; the third call is taken with a warning.
     */
    static JsonObject callStudent(StubApiServer s, JsonObject user, JsonObject body) {
        JsonObject student = studentOf(s, user, num(body, "student_id"));
        if (student == null) return result(false, CALL_FAIL, "Student not found");
        int id = num(student, "student_id"), school = num(student, "school_id");
        JsonObject rules = s.object("call_rules").getAsJsonObject(String.valueOf(school));
        String card = str(student, "card_id");
        List<JsonObject> calls = todays(s, "calls", id);
        int code;
        if (s.array("announce_declined").contains(new JsonPrimitive(id))) code = CALL_DECLINED;
        else if (bool(rules, "card_required") && (card == null || card.isBlank())) code = CALL_NO_CARD;
        else if (hasToday(s, "attendance", id, "exit")) code = CALL_PASSED_GATE;
        else if (!passed(s, school, "exit_start")) code = CALL_BEFORE_LEAVE;
        else if (!hasToday(s, "attendance", id, "present", "late")) code = CALL_ABSENT;
        else if (!calls.isEmpty() && LocalDateTime.of(LocalDate.now(), LocalTime.parse(str(calls.get(calls.size() - 1), "time")))
                .plusMinutes(5).isAfter(LocalDateTime.now())) code = CALL_WITHIN_5_MIN;
        else if (calls.size() >= 3) code = CALL_TOO_MANY;
        else code = calls.size() == 2 ? CALL_THIRD : CALL_OK;
        if (code == CALL_OK || code == CALL_THIRD) {
            JsonObject r = record(s, "calls", user, student, str(body, "call_type") == null ? "School" : str(body, "call_type"));
            r.addProperty("caller_id", num(body, "caller_id"));
        }
        return result(code == CALL_OK || code == CALL_THIRD, code, code == CALL_OK || code == CALL_THIRD ? "success" : "refused");
    }
}
