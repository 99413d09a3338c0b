// Part of the school's API server stand-in (see StubApiServer): the students tab's calls.
package calltech.stub;

import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

final class StudentsApi {
    private StudentsApi() {
    }

    static void register(StubApiServer s) {
        // Minimal callStudent (issue 8): records the call for the announced tab; the fuller version replaces it.
        s.route("Student/CallStudent", call -> {
            call.requireUser();
            JsonObject body = call.obj(), record = new JsonObject();
            record.addProperty("student_id", num(body, "student_id"));
            record.addProperty("school_id", num(body, "school_id"));
            record.addProperty("date", LocalDate.now().toString());
            record.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            record.addProperty("call_type", str(body, "call_type"));
            s.array("calls").add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("code", 1);
            answer.addProperty("message", "success");
            return answer;
        });
    }
}
