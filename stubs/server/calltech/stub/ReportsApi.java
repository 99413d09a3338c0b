// Part of the school's API server stand-in (see StubApiServer): the charts' calls.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * StudentReports: a student's records of one kind (present: entry time, leave: check-out time, announce: call time,
 * lateness: entry time after the school's start) as minutes after 5:30 AM, the charts' time axis; 0 where there is
 * none. The records are those trackBySchool and callStudent keep ("attendance", "calls": ISO dates) and the seeded
 * history ("report_attendance", "report_calls": days before today). One report per day for 1W (a week back to
 * today), else one per period, each the mean of its days: weeks for 4W, months for 3M, quarters for 12M, years for All.
 */
final class ReportsApi {
    private static final int AXIS_START = 5 * 60 + 30;
    private static final int SCHOOL_START = 7 * 60 + 30;
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*([AaPp][Mm])?");

    private ReportsApi() {
    }

    static void register(StubApiServer s) {
        s.route("Student/StudentReports", call -> {
            call.requireUser();
            JsonObject request = call.obj();
            int studentId = num(request, "Id");
            if (find(s.array("students"), "student_id", studentId) == null) throw new StubApiServer.HttpError(404, "No such student");
            JsonObject answer = new JsonObject();
            answer.add("reports", reports(days(s, studentId, str(request, "tableName")), str(request, "sortBy"), LocalDate.now()));
            answer.addProperty("id", studentId);
            return answer;
        });
    }

    /** The student's value of the kind per day (minutes after 5:30 AM, at least 1). */
    private static TreeMap<LocalDate, Integer> days(StubApiServer s, int studentId, String kind) {
        TreeMap<LocalDate, Integer> days = new TreeMap<>();
        boolean calls = "announce".equals(kind);
        LocalDate today = LocalDate.now();
        for (String key : calls ? new String[]{"calls", "report_calls"} : new String[]{"attendance", "report_attendance"}) {
            for (JsonElement e : s.array(key)) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "student_id") != studentId) continue;
                LocalDate date = r.has("days_ago") ? today.minusDays(num(r, "days_ago")) : LocalDate.parse(str(r, "date").substring(0, 10));
                // attendance records: "present"/"late" is the entry, "exit" the check-out
                if (!calls && "leave".equals(kind) != "exit".equals(str(r, "type"))) continue;
                Integer minutes = minutes(str(r, "time"));
                if (minutes == null) continue;
                if ("lateness".equals(kind) && minutes <= SCHOOL_START) continue;
                int value = Math.max(1, minutes - AXIS_START);
                // the day's first entry or call, its last check-out
                days.merge(date, value, "leave".equals(kind) ? Math::max : Math::min);
            }
        }
        return days;
    }

    private static Integer minutes(String time) {
        if (time == null) return null;
        Matcher m = TIME.matcher(time);
        if (!m.find()) return null;
        int hour = Integer.parseInt(m.group(1)) % (m.group(3) != null ? 12 : 24);
        if (m.group(3) != null && m.group(3).equalsIgnoreCase("pm")) hour += 12;
        return hour * 60 + Integer.parseInt(m.group(2));
    }

    private static JsonArray reports(TreeMap<LocalDate, Integer> days, String sortBy, LocalDate today) {
        JsonArray reports = new JsonArray();
        LocalDate month = today.withDayOfMonth(1);
        switch (String.valueOf(sortBy)) {
            case "4W":
                for (int i = 3; i >= 0; i--) {
                    LocalDate from = today.minusDays(7L * i + 6);
                    reports.add(period(days, from, today.minusDays(7L * i), String.valueOf(from.getDayOfMonth()), monthName(from)));
                }
                break;
            case "3M":
                for (int i = 2; i >= 0; i--) {
                    LocalDate from = month.minusMonths(i);
                    reports.add(period(days, from, from.plusMonths(1).minusDays(1), monthName(from), String.valueOf(from.getYear())));
                }
                break;
            case "12M":
                for (int i = 3; i >= 0; i--) {
                    LocalDate from = month.minusMonths(3L * i + 2);
                    LocalDate to = from.plusMonths(3).minusDays(1);
                    reports.add(period(days, from, to, monthName(from) + "-" + monthName(to), String.valueOf(to.getYear())));
                }
                break;
            case "All":
                int first = days.isEmpty() ? today.getYear() : Math.min(days.firstKey().getYear(), today.getYear());
                for (int year = first; year <= today.getYear(); year++) {
                    LocalDate from = LocalDate.of(year, 1, 1);
                    reports.add(period(days, from, from.plusYears(1).minusDays(1), String.valueOf(year), ""));
                }
                break;
            default:
                for (int i = 7; i >= 0; i--) {
                    LocalDate day = today.minusDays(i);
                    Integer value = days.get(day);
                    reports.add(report(String.valueOf(day.getDayOfMonth()), day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                            value == null ? 0 : value, value == null ? "" : clock(value)));
                }
        }
        return reports;
    }

    /** One report for the days from..to: the mean of their values (0 when none), and how many days had one. */
    private static JsonObject period(TreeMap<LocalDate, Integer> days, LocalDate from, LocalDate to, String label, String label2) {
        var in = days.subMap(from, true, to, true).values();
        int mean = in.isEmpty() ? 0 : (int) Math.round(in.stream().mapToInt(Integer::intValue).average().orElse(0));
        return report(label, label2, mean, String.valueOf(in.size()));
    }

    private static JsonObject report(String xAxis, String xAxis2, int yAxis, String yAxis2) {
        JsonObject r = new JsonObject();
        r.addProperty("xAxis", xAxis);
        r.addProperty("xAxis2", xAxis2);
        r.addProperty("yAxis", yAxis);
        r.addProperty("yAxis2", yAxis2);
        return r;
    }

    private static String monthName(LocalDate date) {
        return date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }

    private static String clock(int value) {
        int minutes = value + AXIS_START;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
