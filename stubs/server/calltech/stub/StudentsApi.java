// Part of the school's API server stand-in (see StubApiServer): the students tab's calls.
package calltech.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StudentsApi {
    private StudentsApi() {
    }

    static void register(StubApiServer s) {
        // The levels and grades of the school data, one LevelsNGrade entry per grade.
        s.route("School/GetMyUserLevelsANDGrades", call -> {
            call.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement l : s.array("levels")) {
                for (JsonElement g : l.getAsJsonObject().getAsJsonArray("grades")) {
                    JsonObject entry = g.getAsJsonObject().deepCopy();
                    for (String f : new String[]{"level_id", "level_name", "level_name_ar"}) entry.add(f, l.getAsJsonObject().get(f));
                    out.add(entry);
                }
            }
            return out;
        });
    }
}
