/*
 * Replacement campus server: the school's notices for a unit (read marks per parent, the detail and
 * the notice page the detail screen shows) and the messages between the parents and the class about
 * a child.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class NoticeApi {

    static void install(final CampusServer s) {
        s.register("loadNoticeListForGenearch", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            String userId = parent.get("user_id").getAsString();
            List<JsonObject> notices = newestFirst(s, "notices", "unit_id", r.str("unitId"), "create_time", "notice_id");
            JsonArray list = new JsonArray();
            for (JsonObject notice : page(notices, r)) {
                JsonObject row = row(notice, "notice_id", "notice_type", "notice_title", "create_user_id",
                        "create_user_name", "create_time", "unit_id");
                row.addProperty("attend_is_read", readBy(notice, userId) ? "read" : "unread");
                list.add(row);
            }
            return paged(list, notices.size(), r);
        });

        s.register("loadNoticeDetailForGenearch", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            JsonObject notice = s.find("notices", "notice_id", r.str("noticeId"));
            if (notice == null || !notice.get("unit_id").getAsString().equals(r.str("unitId"))) {
                return CampusServer.fail(201, "通知不存在");
            }
            String userId = parent.get("user_id").getAsString();
            if (!readBy(notice, userId)) {
                CampusServer.list(notice, "read_by").add(userId);
            }
            return CampusServer.ok(row(notice, "notice_id", "notice_type", "notice_title", "notice_content",
                    "create_user_id", "create_user_name", "create_time", "unit_id"));
        });

        // The page the detail screen loads: GET noticeView.jsp?id=N, the notice's text as HTML.
        s.register("noticeView.jsp", r -> {
            JsonObject notice = s.find("notices", "notice_id", r.str("id"));
            if (notice == null) {
                return "<html><body><p>通知不存在</p></body></html>";
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + html(notice.get("notice_title").getAsString())
                    + "</title></head><body><p>" + html(notice.get("notice_content").getAsString()).replace("\n", "<br>")
                    + "</p></body></html>";
        });

        s.register("loadStudentMessage", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            String userId = parent.get("user_id").getAsString();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : newestFirst(s, "messages", "student_user_id", r.str("studentUserId"), "send_time", "id")) {
                if (message.get("unit_id").getAsString().equals(r.str("unitId"))) {
                    messages.add(message);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject message : page(messages, r)) {
                JsonObject row = message.deepCopy();
                row.addProperty("layout_type", message.get("send_user_id").getAsString().equals(userId) ? 1 : 0);
                list.add(row);
            }
            return paged(list, messages.size(), r);
        });

        s.register("addGenearchMessage", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                return CampusServer.fail(201, "留言内容不能为空");
            }
            JsonObject student = s.find("students", "student_user_id", r.str("studentUserId"));
            if (student == null || !student.get("unit_id").getAsString().equals(r.str("unitId"))) {
                return CampusServer.fail(202, "学生不存在");
            }
            JsonArray messages = CampusServer.list(s.state, "messages");
            int id = 1;
            for (JsonElement message : messages) {
                id = Math.max(id, message.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", id);
            message.addProperty("unit_id", r.str("unitId"));
            message.addProperty("student_user_id", r.str("studentUserId"));
            message.add("send_user_id", parent.get("user_id"));
            message.add("send_user_name", parent.get("real_name"));
            message.addProperty("send_user_type", "genearch");
            message.addProperty("content", content);
            message.addProperty("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            messages.add(message);
            return CampusServer.ok(null);
        });
    }

    /** The objects of a seed list whose field has the value, the newest (by time, then id) first. */
    private static List<JsonObject> newestFirst(CampusServer s, String listName, String field, String value,
                                                String time, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : CampusServer.list(s.state, listName)) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(field).getAsString().equals(value)) {
                found.add(object);
            }
        }
        found.sort((a, b) -> {
            int byTime = b.get(time).getAsString().compareTo(a.get(time).getAsString());
            return byTime != 0 ? byTime : Integer.compare(b.get(id).getAsInt(), a.get(id).getAsInt());
        });
        return found;
    }

    /** The request's page (currentPage from 1, pageSize rows) of the objects. */
    private static List<JsonObject> page(List<JsonObject> all, CampusServer.Request r) {
        int size = Math.max(1, r.num("pageSize", 10));
        int from = (Math.max(1, r.num("currentPage", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject paged(JsonArray list, int total, CampusServer.Request r) {
        int size = Math.max(1, r.num("pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject reply = CampusServer.ok(data);
        reply.addProperty("currPage", Math.max(1, r.num("currentPage", 1)));
        reply.addProperty("totalPage", (total + size - 1) / size);
        return reply;
    }

    private static boolean readBy(JsonObject notice, String userId) {
        for (JsonElement reader : CampusServer.list(notice, "read_by")) {
            if (reader.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject row(JsonObject object, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, object.get(field));
        }
        return row;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
