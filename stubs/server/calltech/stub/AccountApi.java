// Part of the school's API server stand-in (see StubApiServer): settings, password, schools and student photo calls.
package calltech.stub;

import static calltech.stub.StubApiServer.find;
import static calltech.stub.StubApiServer.num;
import static calltech.stub.StubApiServer.result;
import static calltech.stub.StubApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class AccountApi {
    /** Where uploaded pictures are served back from (GET ...?name=), under the API base. */
    static final String PICTURE = "Student/KidsPicture";

    private AccountApi() {
    }

    static void register(StubApiServer s) {
        s.route("School/GetUsersToSchool", call -> usersToSchool(s, call.requireUser()));
        s.route("School/InsertUpdateUsersToSchool", call -> selectSchool(call.requireUser(), call.obj()));
        s.route("User/ChangePassword", call -> changePassword(call.requireUser(), call.obj()));
        s.route("Student/UploadKidsPicture", call -> upload(s, call));
        s.route("Student/DeleteProfilePic", call -> {
            call.requireUser();
            JsonObject student = find(s.array("students"), "student_unique_id", str(call.obj(), "unique_id"));
            if (student == null) return result(false, 0, "Student not found");
            s.object("kid_pictures").remove(str(student, "student_unique_id"));
            student.add("student_profile_image", null);
            return result(true, 0, "Picture deleted");
        });
        s.route(PICTURE, call -> {
            JsonElement picture = s.object("kid_pictures").get(String.valueOf(call.query.get("name")));
            if (picture == null) throw new StubApiServer.HttpError(404, "No such picture");
            return Base64.getDecoder().decode(picture.getAsString());
        });
    }

    /** The user's schools, each with is_selected 1 or 0. */
    private static JsonArray usersToSchool(StubApiServer s, JsonObject user) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("schools")) {
            JsonObject school = find(s.array("schools"), "school_id", id.getAsInt());
            if (school == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("school_id", num(school, "school_id"));
            row.addProperty("school_name", str(school, "school_name"));
            row.addProperty("school_unique_id", str(school, "school_unique_id"));
            row.addProperty("user_unique_id", str(user, "user_unique_id"));
            row.addProperty("is_selected", user.getAsJsonArray("selected_schools").contains(id) ? 1 : 0);
            answer.add(row);
        }
        return answer;
    }

    /** Sets (is_selected 1) or clears the user's selection of one of their schools; the last one stays selected. */
    private static JsonObject selectSchool(JsonObject user, JsonObject body) {
        JsonPrimitive id = new JsonPrimitive(num(body, "school_id"));
        if (!user.getAsJsonArray("schools").contains(id)) return result(false, 0, "Not a school of the user");
        JsonArray selected = user.getAsJsonArray("selected_schools");
        if (num(body, "is_selected") == 1) {
            if (!selected.contains(id)) selected.add(id);
        } else if (selected.contains(id)) {
            if (selected.size() == 1) return result(false, 0, "At least one school must stay selected");
            selected.remove(id);
        }
        return result(true, 0, "success");
    }

    private static JsonObject changePassword(JsonObject user, JsonObject body) {
        String oldPassword = str(body, "oldPassword"), newPassword = str(body, "newPassword");
        if (oldPassword == null || !oldPassword.equals(str(user, "password"))) return result(false, 0, "Old password is wrong");
        if (newPassword == null || newPassword.length() < 8) return result(false, 0, "New password is too short");
        user.addProperty("password", newPassword);
        return result(true, 0, "Password changed");
    }

    /** Multipart parts "file" (the image), "user_id" and "student_id": stores the image and answers its URL. */
    private static JsonObject upload(StubApiServer s, StubApiServer.Call call) {
        call.requireUser();
        Map<String, byte[]> parts = multipart(call);
        byte[] image = parts.get("file");
        JsonObject student = find(s.array("students"), "student_id", text(parts.get("student_id")));
        if (student == null || image == null || image.length == 0) return result(false, 0, "Nothing to upload");
        String uniqueId = str(student, "student_unique_id");
        if (s.object("account").getAsJsonArray("pictures_unlinkable").contains(new JsonPrimitive(num(student, "student_id")))) {
            return result(false, -1, "The picture can't be linked to this student");
        }
        s.object("kid_pictures").addProperty(uniqueId, Base64.getEncoder().encodeToString(image));
        String url = "http://127.0.0.1:" + s.port() + StubApiServer.API + PICTURE + "?name=" + uniqueId
                + "&v=" + System.nanoTime();
        student.addProperty("student_profile_image", url);
        return result(true, 0, url);
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8).replace("\"", "").trim();
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(StubApiServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) throw new StubApiServer.HttpError(400, "Not a multipart body");
        String delimiter = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the binary parts come back unchanged.
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
