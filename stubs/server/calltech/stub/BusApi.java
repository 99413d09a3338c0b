// Part of the school's API server stand-in (see StubApiServer): the bus tracking calls.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BusApi {
    private BusApi() {
    }

    static void register(StubApiServer s) {
        s.route("Bus/GetBusFromStudentId", call -> {
            call.requireUser();
            return busesOf(s, call.json().getAsInt());
        });
        s.routeV2("Driver/GetDriverLastLocation", call -> {
            call.requireUser();
            JsonObject last = lastLocation(s, str(call.obj(), "bus_unique_id"));
            if (last == null) throw new StubApiServer.HttpError(404, "No location known for the bus");
            return last;
        });
        BusHub.start(s);
    }

    /** The buses that carry the student, each with its students. */
    private static JsonArray busesOf(StubApiServer s, int studentId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : s.array("buses")) {
            JsonObject bus = e.getAsJsonObject();
            JsonArray ids = bus.getAsJsonArray("student_ids");
            if (!ids.contains(new com.google.gson.JsonPrimitive(studentId))) continue;
            JsonObject out = bus.deepCopy();
            out.remove("student_ids");
            JsonArray students = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject student = find(s.array("students"), "student_id", id.getAsInt());
                if (student == null) continue;
                JsonObject st = new JsonObject();
                for (String f : new String[]{"student_id", "parent_id", "school_id", "student_name", "mobile", "bus_stop_lat", "bus_stop_lng"}) {
                    st.add(f, student.get(f));
                }
                st.addProperty("school_name", str(find(s.array("schools"), "school_id", num(student, "school_id")), "school_name"));
                students.add(st);
            }
            out.add("students", students);
            answer.add(out);
        }
        return answer;
    }

    /** The newest location recorded for the bus, or null. */
    private static JsonObject lastLocation(StubApiServer s, String busUniqueId) {
        JsonObject last = null;
        for (JsonElement e : s.array("bus_locations")) {
            if (e.getAsJsonObject().get("bus_unique_id").getAsString().equals(busUniqueId)) last = e.getAsJsonObject();
        }
        return last;
    }

    /** Records a location of the bus (the newest is its last known one) and answers it. */
    static JsonObject recordLocation(StubApiServer s, String busUniqueId, double latitude, double longitude, double bearing) {
        JsonObject location = new JsonObject();
        location.addProperty("bus_unique_id", busUniqueId);
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        location.addProperty("bearing", bearing);
        synchronized (s) {
            s.array("bus_locations").add(location);
        }
        return location.deepCopy();
    }
}
