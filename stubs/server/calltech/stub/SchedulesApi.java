// Part of the school's API server stand-in (see StubApiServer): the school timings calls.
// Schedules ("school_schedules" in stubs/data/schedules.json) belong to a school: one default schedule (kind 1) and
// plans (kind 2), each with groups (audience "Level/Grade/Section;..." and weekday time rows, days "1;2" = Sun;Mon).
// Seed dates are written "today-10" / "today+20" and worked out from today. A plan is in force from its start (the
// time it was applied, else its from_date) until a later one starts; a plan without time rows is a draft.
package calltech.stub;

import static calltech.stub.StubApiServer.bool;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SchedulesApi {
    static final int OK = 1, OVERLAP = -1, NOT_FOUND = -2, DRAFT = -3, CLASH = -5;
    private static final String[] DAYS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] DAYS_AR = {"الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

    private SchedulesApi() {
    }

    static void register(StubApiServer s) {
        s.route("SchoolSchedule/GetSchoolSchedules", call -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = schedules(s, call.requireUser());
            mine.sort((a, b) -> num(a, "schedule_kind") != num(b, "schedule_kind") ? num(a, "schedule_kind") - num(b, "schedule_kind")
                    : String.valueOf(str(a, "from_date")).compareTo(String.valueOf(str(b, "from_date"))));
            for (JsonObject o : mine) out.add(view(mine, o));
            return out;
        });
        s.route("SchoolSchedule/GetSchoolSchedule", call -> {
            List<JsonObject> mine = schedules(s, call.requireUser());
            JsonObject o = byId(mine, num(call.obj(), "schedule_id"));
            return o == null ? new JsonObject() : view(mine, o);
        });
        s.route("SchoolSchedule/ValidateSchoolSchedule", call -> issues(s, schedules(s, call.requireUser()), call.obj()));
        s.route("SchoolSchedule/SaveSchoolSchedule", call -> save(s, call.requireUser(), call.obj()));
        s.route("SchoolSchedule/ApplySchoolSchedule", call -> {
            JsonObject o = byId(schedules(s, call.requireUser()), num(call.obj(), "schedule_id"));
            if (o == null) return result(false, NOT_FOUND, 0, "Schedule not found", null);
            if (timeCount(o) == 0) return result(false, DRAFT, num(o, "schedule_id"), "A draft has no timings to apply", null);
            o.addProperty("applied_at", LocalDateTime.now().withNano(0).toString());
            o.addProperty("is_active", true);
            return result(true, OK, num(o, "schedule_id"), "Applied", null);
        });
        s.route("SchoolSchedule/DeleteSchoolSchedules", call -> {
            List<JsonObject> mine = schedules(s, call.requireUser());
            List<JsonObject> gone = new ArrayList<>();
            JsonArray ids = call.obj().has("schedule_ids") ? call.obj().getAsJsonArray("schedule_ids") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject o = byId(mine, id.getAsInt());
                if (o == null) continue;
                if (num(o, "schedule_kind") == 1) return result(false, CLASH, num(o, "schedule_id"), "The default schedule can't be deleted", null);
                gone.add(o);
            }
            if (gone.isEmpty()) return result(false, NOT_FOUND, 0, "Schedule not found", null);
            for (JsonObject o : gone) s.array("school_schedules").remove(o);
            return result(true, OK, 0, "Deleted", null);
        });
        s.route("SchoolSchedule/DuplicateSchoolSchedule", call -> duplicate(s, call.requireUser(), call.obj()));
        s.route("SchoolSchedule/GetEffectiveSchoolTimings", call -> {
            List<JsonObject> mine = schedules(s, call.requireUser());
            String asked = str(call.obj(), "date");
            LocalDate date = asked == null || asked.isBlank() ? LocalDate.now() : LocalDate.parse(asked.substring(0, 10));
            JsonObject answer = new JsonObject();
            answer.addProperty("effective_date", date.toString());
            JsonObject o = inForce(mine, date, true);
            if (o == null) return answer;
            for (String f : new String[]{"schedule_id", "name", "schedule_kind", "from_date", "to_date"}) answer.add(f, o.get(f));
            JsonArray groups = o.getAsJsonArray("groups").deepCopy();
            String weekDay = String.valueOf(date.getDayOfWeek().getValue() % 7 + 1);
            for (JsonElement g : groups) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("times")) {
                    t.getAsJsonObject().addProperty("applies_on_date", days(str(t.getAsJsonObject(), "week_day")).contains(weekDay));
                }
            }
            answer.add("groups", groups);
            return answer;
        });
    }

    /** The schedules of the user's selected school, with seed dates ("today-10") worked out. */
    private static List<JsonObject> schedules(StubApiServer s, JsonObject user) {
        int school = SignInApi.selectedSchool(user);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.array("school_schedules")) {
            JsonObject o = e.getAsJsonObject();
            for (String f : new String[]{"from_date", "to_date"}) {
                String v = str(o, f);
                if (v != null && v.startsWith("today")) o.addProperty(f, LocalDate.now().plusDays(v.length() > 5 ? Integer.parseInt(v.substring(5).replace("+", "")) : 0).toString());
            }
            if (num(o, "school_id") == school) mine.add(o);
        }
        return mine;
    }

    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (num(o, "schedule_id") == id) return o;
        return null;
    }

    private static int timeCount(JsonObject o) {
        int n = 0;
        for (JsonElement g : groups(o)) n += g.getAsJsonObject().has("times") ? g.getAsJsonObject().getAsJsonArray("times").size() : 0;
        return n;
    }

    private static JsonArray groups(JsonObject o) {
        return o.has("groups") && o.get("groups").isJsonArray() ? o.getAsJsonArray("groups") : new JsonArray();
    }

    /** When the schedule starts to be in force: applied_at, else from_date, else (a default never applied) never. */
    private static String startKey(JsonObject o, boolean withApplied) {
        if (withApplied && str(o, "applied_at") != null) return str(o, "applied_at");
        return str(o, "from_date") != null ? str(o, "from_date").substring(0, 10) + "T00:00:00" : "0000-01-01T00:00:00";
    }

    /** The schedule in force on the date: the active, non-draft one that started last by then. */
    private static JsonObject inForce(List<JsonObject> mine, LocalDate date, boolean withApplied) {
        JsonObject best = null;
        String end = date + "T23:59:59";
        for (JsonObject o : mine) {
            if (!bool(o, "is_active") || timeCount(o) == 0 || startKey(o, withApplied).compareTo(end) > 0) continue;
            if (best == null || startKey(o, withApplied).compareTo(startKey(best, withApplied)) >= 0) best = o;
        }
        return best;
    }

    /** The schedule as the app reads it, with its status, counts and dates worked out from today. */
    private static JsonObject view(List<JsonObject> mine, JsonObject o) {
        JsonObject v = o.deepCopy();
        LocalDate today = LocalDate.now();
        JsonObject now = inForce(mine, today, true);
        boolean isDefault = num(o, "schedule_kind") == 1;
        String key = startKey(o, true);
        LocalDate start = key.startsWith("0000") ? null : LocalDate.parse(key.substring(0, 10));
        String status;
        if (isDefault) status = o == now ? "Active" : "Fallback";
        else if (!bool(o, "is_active")) status = "Paused";
        else if (start != null && start.isAfter(today)) status = "Upcoming";
        else if (o == now) status = "Active";
        else status = o == inForce(mine, today, false) ? "Overridden" : "Expired";
        v.addProperty("status", status);
        v.addProperty("is_effective_today", o == now);
        v.add("started_on", start == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(start.toString()));
        v.add("starts_in_days", start == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(ChronoUnit.DAYS.between(today, start)));
        String from = str(o, "from_date"), to = str(o, "to_date");
        if (from != null && to != null) v.addProperty("day_count", ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)) + 1);
        v.addProperty("group_count", groups(o).size());
        v.addProperty("time_count", timeCount(o));
        return v;
    }

    private static JsonObject result(boolean ok, int code, int id, String message, JsonArray issues) {
        JsonObject r = new JsonObject();
        r.addProperty("status", ok);
        r.addProperty("status_code", code);
        r.addProperty("schedule_id", id);
        r.addProperty("message", message);
        r.add("issues", issues == null ? new JsonArray() : issues);
        return r;
    }

    /** Days of a "1;3;5" week_day; "0" is every day. */
    static Set<String> days(String weekDay) {
        Set<String> out = new LinkedHashSet<>();
        for (String d : String.valueOf(weekDay).split(";")) {
            d = d.trim();
            if (d.equals("0")) out.addAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7"));
            else if (d.matches("[1-7]")) out.add(d);
        }
        return out;
    }

    private static JsonObject issue(JsonArray into, String severity, String code, String en, String ar) {
        JsonObject i = new JsonObject();
        i.addProperty("severity", severity);
        i.addProperty("code", code);
        i.addProperty("message_en", en);
        i.addProperty("message_ar", ar);
        into.add(i);
        return i;
    }

    /** "Level/Grade/Section" with the level and grade named by id (either language), and "" for a whole grade. */
    private static String[] classOf(StubApiServer s, String entry) {
        String[] p = (entry.trim() + "/ / ").split("/");
        String level = p[0].trim(), grade = p[1].trim(), section = p[2].trim();
        for (JsonElement l : s.array("levels")) {
            JsonObject lo = l.getAsJsonObject();
            if (!level.equals(str(lo, "level_name")) && !level.equals(str(lo, "level_name_ar"))) continue;
            level = str(lo, "level_id");
            for (JsonElement g : lo.getAsJsonArray("grades")) {
                JsonObject go = g.getAsJsonObject();
                if (grade.equals(str(go, "grade_name")) || grade.equals(str(go, "grade_name_ar"))) grade = str(go, "grade_id");
            }
        }
        return new String[]{level, grade, section.equals("All") || section.equals("الكل") ? "" : section};
    }

    private static boolean sameClass(String[] a, String[] b) {
        return a[0].equals(b[0]) && a[1].equals(b[1]) && (a[2].isEmpty() || b[2].isEmpty() || a[2].equals(b[2]));
    }

    /** The issues of a draft schedule: errors block saving, warnings don't. */
    private static JsonArray issues(StubApiServer s, List<JsonObject> mine, JsonObject draft) {
        JsonArray out = new JsonArray();
        JsonObject stored = byId(mine, num(draft, "schedule_id"));
        boolean isDefault = stored != null ? num(stored, "schedule_kind") == 1 : num(draft, "schedule_kind") == 1;
        String from = str(draft, "from_date"), to = str(draft, "to_date");
        if (!isDefault) {
            if (str(draft, "name") == null || str(draft, "name").isBlank()) issue(out, "error", "name_required", "The plan needs a name.", "الخطة تحتاج إلى اسم.");
            if (from == null || from.isBlank()) issue(out, "error", "from_date_required", "The plan needs a start date.", "الخطة تحتاج إلى تاريخ بداية.");
            else {
                from = from.substring(0, 10);
                to = to == null || to.isBlank() ? from : to.substring(0, 10);
                if (to.compareTo(from) < 0) issue(out, "error", "to_before_from", "The end date is before the start date.", "تاريخ النهاية قبل تاريخ البداية.");
                if (LocalDate.parse(from).isBefore(LocalDate.now()) && (stored == null || !from.equals(str(stored, "from_date"))))
                    issue(out, "warning", "starts_in_past", "The plan starts in the past.", "تبدأ الخطة في تاريخ مضى.");
                for (JsonObject other : mine) {
                    if (other == stored || num(other, "schedule_kind") == 1 || !bool(other, "is_active")) continue;
                    String of = str(other, "from_date"), ot = str(other, "to_date") == null ? of : str(other, "to_date");
                    if (of == null || of.compareTo(to) > 0 || ot.compareTo(from) < 0) continue;
                    JsonObject i = issue(out, "error", "date_overlap", "The dates overlap with the plan " + str(other, "name") + " (" + of + " to " + ot + ").",
                            "تتداخل التواريخ مع الخطة " + str(other, "name") + " (" + of + " إلى " + ot + ").");
                    for (String f : new String[]{"schedule_id", "name", "from_date", "to_date"}) i.add(f, other.get(f));
                }
            }
        }
        JsonArray groups = groups(draft);
        if (groups.isEmpty()) issue(out, "warning", "no_groups", "There are no timing groups yet: the plan stays a draft.", "لا توجد مجموعات توقيت بعد: تبقى الخطة مسودة.");
        List<Set<String>> groupDays = new ArrayList<>();
        for (int n = 0; n < groups.size(); n++) {
            JsonObject g = groups.get(n).getAsJsonObject();
            String label = " " + (n + 1);
            if (str(g, "levelsNGrades") == null || str(g, "levelsNGrades").isBlank())
                issue(out, "error", "no_levels", "Timing group" + label + " has no levels.", "مجموعة التوقيت" + label + " بلا مراحل.");
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement t : g.has("times") ? g.getAsJsonArray("times") : new JsonArray()) {
                JsonObject time = t.getAsJsonObject();
                Set<String> d = days(str(time, "week_day"));
                if (d.isEmpty()) issue(out, "error", "no_days", "A timing of group" + label + " has no days.", "توقيت في المجموعة" + label + " بلا أيام.");
                for (String day : d) {
                    int i = Integer.parseInt(day) - 1;
                    if (!seen.add(day)) issue(out, "error", "day_twice", DAYS_EN[i] + " is chosen twice in group" + label + ".", "يوم " + DAYS_AR[i] + " مختار مرتين في المجموعة" + label + ".");
                }
                if (String.valueOf(str(time, "attendance_to")).compareTo(String.valueOf(str(time, "attendance_from"))) < 0
                        || String.valueOf(str(time, "dismissal_from")).compareTo(String.valueOf(str(time, "attendance_to"))) < 0)
                    issue(out, "warning", "time_order", "The times of group" + label + " are out of order.", "أوقات المجموعة" + label + " غير مرتبة.");
            }
            groupDays.add(seen);
        }
        for (int a = 0; a < groups.size(); a++) {
            for (int b = a + 1; b < groups.size(); b++) {
                String shared = null;
                for (String d : groupDays.get(a)) if (groupDays.get(b).contains(d)) { shared = d; break; }
                if (shared == null) continue;
                String clash = clash(s, str(groups.get(a).getAsJsonObject(), "levelsNGrades"), str(groups.get(b).getAsJsonObject(), "levelsNGrades"));
                if (clash == null) continue;
                int i = Integer.parseInt(shared) - 1;
                issue(out, "error", "audience_clash", clash + " is in groups " + (a + 1) + " and " + (b + 1) + " on " + DAYS_EN[i] + ".",
                        clash + " في المجموعتين " + (a + 1) + " و " + (b + 1) + " يوم " + DAYS_AR[i] + ".");
            }
        }
        return out;
    }

    /** The first audience entry of a that names a class of b, or null. */
    private static String clash(StubApiServer s, String a, String b) {
        for (String x : String.valueOf(a).split(";")) {
            if (x.isBlank()) continue;
            for (String y : String.valueOf(b).split(";")) {
                if (!y.isBlank() && sameClass(classOf(s, x), classOf(s, y))) return x.trim();
            }
        }
        return null;
    }

    private static int firstCode(JsonArray issues) {
        int code = OK;
        for (JsonElement e : issues) {
            JsonObject i = e.getAsJsonObject();
            if (!"error".equals(str(i, "severity"))) continue;
            if ("date_overlap".equals(str(i, "code"))) return OVERLAP;
            code = "audience_clash".equals(str(i, "code")) ? CLASH : code == OK ? NOT_FOUND : code;
        }
        return code;
    }

    private static JsonObject save(StubApiServer s, JsonObject user, JsonObject draft) {
        List<JsonObject> mine = schedules(s, user);
        JsonObject stored = byId(mine, num(draft, "schedule_id"));
        if (stored == null) return result(false, NOT_FOUND, 0, "Schedule not found", null);
        JsonArray issues = issues(s, mine, draft);
        int code = firstCode(issues);
        if (code != OK) return result(false, code, num(stored, "schedule_id"), "The schedule has errors", issues);
        if (num(stored, "schedule_kind") != 1) {
            for (String f : new String[]{"name", "from_date", "to_date"}) {
                String v = str(draft, f);
                stored.addProperty(f, v == null || v.length() < 10 || f.equals("name") ? v : v.substring(0, 10));
            }
        }
        if (draft.has("priority")) stored.addProperty("priority", num(draft, "priority"));
        if (draft.has("is_active")) stored.addProperty("is_active", bool(draft, "is_active"));
        stored.add("groups", copyGroups(s, num(stored, "schedule_id"), groups(draft)));
        stored.addProperty("modified", LocalDateTime.now().withNano(0).toString());
        return result(true, OK, num(stored, "schedule_id"), "Saved", issues);
    }

    /** The groups with the schedule's id, new ids where they have none yet (0 or the app's negative ones). */
    private static JsonArray copyGroups(StubApiServer s, int scheduleId, JsonArray groups) {
        int nextGroup = 0, nextTime = 0;
        for (JsonElement e : s.array("school_schedules")) {
            for (JsonElement g : groups(e.getAsJsonObject())) {
                nextGroup = Math.max(nextGroup, num(g.getAsJsonObject(), "group_id"));
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("times")) nextTime = Math.max(nextTime, num(t.getAsJsonObject(), "schedule_time_id"));
            }
        }
        JsonArray out = groups.deepCopy();
        int order = 0;
        for (JsonElement g : out) {
            JsonObject go = g.getAsJsonObject();
            if (num(go, "group_id") <= 0) go.addProperty("group_id", ++nextGroup);
            go.addProperty("schedule_id", scheduleId);
            go.addProperty("sort_order", ++order);
            if (!go.has("times")) go.add("times", new JsonArray());
            int timeOrder = 0;
            for (JsonElement t : go.getAsJsonArray("times")) {
                JsonObject to = t.getAsJsonObject();
                if (num(to, "schedule_time_id") <= 0) to.addProperty("schedule_time_id", ++nextTime);
                to.addProperty("group_id", num(go, "group_id"));
                to.addProperty("sort_order", ++timeOrder);
                to.remove("applies_on_date");
            }
        }
        return out;
    }

    /** A new plan: the source plan's groups copied (source 0: none) under the name and dates given. */
    private static JsonObject duplicate(StubApiServer s, JsonObject user, JsonObject body) {
        List<JsonObject> mine = schedules(s, user);
        int sourceId = num(body, "source_schedule_id");
        JsonObject source = sourceId == 0 ? null : byId(mine, sourceId);
        if (sourceId != 0 && source == null) return result(false, NOT_FOUND, 0, "Schedule not found", null);
        JsonObject plan = new JsonObject();
        plan.addProperty("schedule_id", s.nextId(s.array("school_schedules"), "schedule_id"));
        plan.addProperty("school_id", SignInApi.selectedSchool(user));
        plan.addProperty("name", str(body, "name"));
        plan.addProperty("schedule_kind", 2);
        plan.addProperty("from_date", str(body, "from_date") == null ? null : str(body, "from_date").substring(0, 10));
        plan.addProperty("to_date", str(body, "to_date") == null ? null : str(body, "to_date").substring(0, 10));
        plan.addProperty("priority", source == null ? 100 : num(source, "priority"));
        plan.addProperty("is_active", true);
        plan.add("groups", new JsonArray());
        JsonArray issues = new JsonArray();
        for (JsonElement e : issues(s, mine, plan)) {
            if ("error".equals(str(e.getAsJsonObject(), "severity"))) issues.add(e);
        }
        int code = firstCode(issues);
        if (code != OK) return result(false, code, 0, "The plan can't be created", issues);
        JsonArray groups = new JsonArray();
        if (source != null) {
            for (JsonElement g : groups(source)) {
                JsonObject copy = g.getAsJsonObject().deepCopy();
                copy.addProperty("group_id", 0);
                for (JsonElement t : copy.getAsJsonArray("times")) t.getAsJsonObject().addProperty("schedule_time_id", 0);
                groups.add(copy);
            }
        }
        plan.add("groups", copyGroups(s, num(plan, "schedule_id"), groups));
        plan.addProperty("modified", LocalDateTime.now().withNano(0).toString());
        s.array("school_schedules").add(plan);
        return result(true, OK, num(plan, "schedule_id"), "Created", null);
    }
}
