// Part of the school's API server stand-in (see StubApiServer): the announced tab's calls.
// Today's announcements are the calls recorded by callStudent ("calls", dated when made) and the seeded ones
// ("announcements_seed", made day_offset days and minutes_ago minutes before now, kept within their day). A call belongs to its screen_id when it has one, else to the
// school's channels that show its student's level ("level_ids"; screen_mode "all" shows every level).
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AnnouncedApi {
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private AnnouncedApi() {
    }

    static void register(StubApiServer s) {
        s.route("School/GetChannelsForSchoolApp", call -> {
            int school = SignInApi.selectedSchool(call.requireUser());
            JsonArray answer = new JsonArray();
            for (JsonElement e : s.array("announce_channels")) {
                JsonObject ch = e.getAsJsonObject();
                if (num(ch, "school_id") != school) continue;
                JsonObject o = new JsonObject();
                o.addProperty("screen_id", num(ch, "screen_id"));
                o.addProperty("screen_name", str(ch, "screen_name"));
                o.addProperty("screen_mode", str(ch, "screen_mode"));
                answer.add(o);
            }
            return answer;
        });
        s.route("School/GetAnnouncedStudentsForSchoolApp", call -> announced(s, SignInApi.selectedSchool(call.requireUser()), call.obj()));
    }

    /** Today's calls of the school: {student_id, time, type (who called), screen_id?}, in the order they were made. */
    private static List<JsonObject> todaysCalls(StubApiServer s, int school) {
        LocalDate today = LocalDate.now();
        LocalTime now = LocalTime.now().withNano(0);
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement e : s.array("announcements_seed")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "school_id") != school || num(c, "day_offset") != 0) continue;
            JsonObject dated = c.deepCopy();
            int ago = Math.min(num(c, "minutes_ago") * 60, now.toSecondOfDay());
            dated.addProperty("time", now.minusSeconds(ago).toString());
            calls.add(dated);
        }
        for (JsonElement e : s.array("calls")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "school_id") == school && today.toString().equals(str(c, "date"))) calls.add(c);
        }
        calls.sort(Comparator.comparing(c -> LocalTime.parse(str(c, "time"))));
        return calls;
    }

    /** Whether the call shows on the channel. */
    private static boolean onChannel(JsonObject call, JsonObject channel, JsonObject student) {
        if (call.has("screen_id") && !call.get("screen_id").isJsonNull()) return num(call, "screen_id") == num(channel, "screen_id");
        if ("all".equals(str(channel, "screen_mode"))) return true;
        JsonArray levels = channel.getAsJsonArray("level_ids");
        return levels != null && levels.contains(new JsonPrimitive(String.valueOf(str(student, "level_id"))));
    }

    private static JsonObject announced(StubApiServer s, int school, JsonObject body) {
        Set<Integer> selected = new HashSet<>();
        if (body.has("selectedChannels")) body.getAsJsonArray("selectedChannels").forEach(id -> selected.add(id.getAsInt()));
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement e : s.array("announce_channels")) {
            JsonObject ch = e.getAsJsonObject();
            if (num(ch, "school_id") == school && selected.contains(num(ch, "screen_id"))) channels.add(ch);
        }
        String filter = str(body, "filter") == null ? "" : str(body, "filter").trim().toLowerCase(Locale.ROOT);

        Map<Integer, Integer> countByStudent = new HashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject call : todaysCalls(s, school)) {
            JsonObject student = find(s.array("students"), "student_id", num(call, "student_id"));
            if (student == null) continue;
            int number = countByStudent.merge(num(student, "student_id"), 1, Integer::sum);
            if (channels.stream().noneMatch(ch -> onChannel(call, ch, student))) continue;
            String haystack = (str(student, "full_name") + " " + str(student, "student_name") + " "
                    + str(student, "student_unique_id")).toLowerCase(Locale.ROOT);
            if (!filter.isEmpty() && !haystack.contains(filter)) continue;
            rows.add(row(s, student, call, number));
        }
        Collections.reverse(rows); // latest first

        int page = Math.max(0, num(body, "pageNumber"));
        int size = body.has("pageSize") ? Math.max(1, num(body, "pageSize")) : 20;
        JsonArray students = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) students.add(rows.get(i));
        JsonObject answer = new JsonObject();
        answer.add("students", students);
        answer.addProperty("total_count", rows.size());
        answer.addProperty("pageNumber", page);
        answer.addProperty("pageSize", size);
        return answer;
    }

    private static JsonObject row(StubApiServer s, JsonObject student, JsonObject call, int number) {
        JsonObject level = find(s.array("levels"), "level_id", str(student, "level_id"));
        JsonObject grade = level == null ? null : find(level.getAsJsonArray("grades"), "grade_id", str(student, "grade_id"));
        JsonObject o = new JsonObject();
        o.addProperty("student_identity", str(student, "student_unique_id"));
        for (String field : new String[]{"student_name", "full_name", "student_profile_image", "grade", "student_level",
                "student_section", "exit_travel_mode"}) {
            o.addProperty(field, str(student, field));
        }
        o.addProperty("announce_time", LocalTime.parse(str(call, "time")).format(SHOWN_TIME));
        o.addProperty("number_announce", number);
        o.addProperty("call_type", str(call, "type"));
        o.addProperty("caller_type", str(call, "type"));
        o.addProperty("level_name", str(level, "level_name"));
        o.addProperty("level_name_ar", str(level, "level_name_ar"));
        o.addProperty("grade_name", str(grade, "grade_name"));
        o.addProperty("grade_name_ar", str(grade, "grade_name_ar"));
        return o;
    }
}
