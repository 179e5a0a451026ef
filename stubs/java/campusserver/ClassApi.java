/*
 * Replacement campus server: the child's call records, the classroom cameras of the child's
 * courses, the online-homework account and the family-education lists.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class ClassApi {

    static void install(final CampusServer s) {
        // studentUserId, currentPage, pageSize: the child's calls, newest first.
        s.register("loadVideoRecord", r -> {
            JsonObject child = r.child("studentUserId");
            if (child == null) {
                return r.refusal();
            }
            List<JsonObject> calls = select(s, "call_records", "student_user_id", child.get("student_user_id").getAsString());
            calls.sort((a, b) -> b.get("start_time").getAsString().compareTo(a.get("start_time").getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonObject call : calls) {
                JsonObject row = call.deepCopy();
                row.add("real_name", child.get("student_name"));
                row.addProperty("video_time", duration(call));
                rows.add(row);
            }
            return paged(rows, r.num("currentPage", 1), r.num("pageSize", 10), false);
        });

        // student_user_id: the courses of the child's school that have a classroom camera.
        s.register("loadGenearchCameraSubject", r -> {
            JsonObject child = r.child("student_user_id");
            if (child == null) {
                return r.refusal();
            }
            JsonArray courses = new JsonArray();
            for (JsonObject course : select(s, "camera_courses", "unit_id", child.get("unit_id").getAsString())) {
                if (cameras(s, course.get("class_id_list").getAsString()).size() > 0) {
                    courses.add(course);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list_public", courses);
            return CampusServer.ok(data);
        });

        // student_user_id, class_id_list, page, pageSize: the cameras of a course's classes.
        s.register("loadGenearchCameraList", r -> {
            if (r.child("student_user_id") == null) {
                return r.refusal();
            }
            return paged(cameras(s, r.str("class_id_list")), r.num("page", 1), r.num("pageSize", 20), false);
        });

        // token, account, password, studentUserId: keeps the online-homework account of the parent's child.
        s.register("activeXszyAccount", r -> {
            JsonObject child = r.child("studentUserId");
            if (child == null) {
                return r.refusal();
            }
            if (r.str("account").trim().isEmpty() || r.str("password").trim().isEmpty()) {
                return CampusServer.fail(202, "账号和密码不能为空");
            }
            String userId = r.parent().get("user_id").getAsString();
            String studentId = child.get("student_user_id").getAsString();
            JsonArray accounts = CampusServer.list(s.state, "xszy_accounts");
            JsonObject account = null;
            for (JsonElement element : accounts) {
                JsonObject each = element.getAsJsonObject();
                if (each.get("user_id").getAsString().equals(userId)
                        && each.get("student_user_id").getAsString().equals(studentId)) {
                    account = each;
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (account == null) {
                account = new JsonObject();
                account.addProperty("id", accounts.size() + 1);
                account.addProperty("user_id", userId);
                account.addProperty("student_user_id", studentId);
                account.addProperty("create_time", now);
                accounts.add(account);
            }
            account.addProperty("xszy_account", r.str("account").trim());
            account.addProperty("xszy_password", r.str("password").trim());
            account.addProperty("is_active", 1);
            account.addProperty("active_time", now);
            return CampusServer.ok(new JsonObject());
        });

        // type (1 class courses, 2 activities), currentPage, pageSize: family-education entries, newest first.
        s.register("loadFamilyEducationList", r -> {
            List<JsonObject> entries = select(s, "family_education", "type", String.valueOf(r.num("type", 1)));
            entries.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray rows = new JsonArray();
            entries.forEach(rows::add);
            return paged(rows, r.num("currentPage", 1), r.num("pageSize", 10), true);
        });
    }


    private static List<JsonObject> select(CampusServer s, String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : CampusServer.list(s.state, list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(field).getAsString().equals(value)) {
                found.add(object);
            }
        }
        return found;
    }

    /** The cameras of the classes in a comma-separated id list. */
    private static JsonArray cameras(CampusServer s, String classIds) {
        List<String> ids = Arrays.asList(classIds.split(","));
        JsonArray found = new JsonArray();
        for (JsonElement element : CampusServer.list(s.state, "cameras")) {
            if (ids.contains(element.getAsJsonObject().get("class_id").getAsString())) {
                found.add(element);
            }
        }
        return found;
    }

    /** A call's length from its start and end, as minutes and seconds. */
    private static String duration(JsonObject call) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long seconds = (format.parse(call.get("end_time").getAsString()).getTime()
                    - format.parse(call.get("start_time").getAsString()).getTime()) / 1000;
            return seconds / 60 + "分" + seconds % 60 + "秒";
        } catch (ParseException e) {
            return "";
        }
    }

    /** One page of rows as {list}, with totalPage and currPage beside data or, with inData, inside it. */
    private static JsonObject paged(JsonArray rows, int page, int pageSize, boolean inData) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < rows.size() && i < page * pageSize; i++) {
            list.add(rows.get(i));
        }
        int totalPage = (rows.size() + pageSize - 1) / pageSize;
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject reply = CampusServer.ok(data);
        JsonObject counters = inData ? data : reply;
        counters.addProperty("totalPage", totalPage);
        counters.addProperty("currPage", page);
        return reply;
    }
}
