// Part of the school's API server stand-in (see StubApiServer): the students tab's calls.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonObject;

final class StudentsApi {
    private StudentsApi() {
    }

    static void register(StubApiServer s) {
        // marking present or out and announcing, shared with the scan tab (AttendanceApi keeps the records)
        s.route("Student/TrackBySchool", call -> {
            JsonObject body = call.obj();
            call.requireUser();
            JsonObject student = find(s.array("students"), "student_id", num(body, "student_id"));
            if (student == null) student = find(s.array("students"), "student_unique_id", str(body, "student_unique_id"));
            return AttendanceApi.track(s, student, num(body, "form_type"));
        });
        s.route("Student/CallStudent", call -> {
            JsonObject body = call.obj();
            call.requireUser();
            return AttendanceApi.call(s, find(s.array("students"), "student_id", num(body, "student_id")), str(body, "call_type"));
        });
    }
}
