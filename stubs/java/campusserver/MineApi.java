/*
 * Replacement campus server: the parent's messages, share content, the app's update check, help
 * documents and feedback.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MineApi {

    static void install(final CampusServer s) {

        s.register("loadPersonMessage", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement element : CampusServer.list(s.state, "mine_messages")) {
                JsonObject message = element.getAsJsonObject();
                if (message.get("receive_user_id").getAsString().equals(parent.get("user_id").getAsString())) {
                    messages.add(message);
                }
            }
            messages.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            int page = Math.max(1, r.num("currentPage", 1));
            int size = Math.max(1, r.num("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
                list.add(messages.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject reply = CampusServer.ok(data);
            reply.addProperty("currPage", page);
            reply.addProperty("totalPage", (messages.size() + size - 1) / size);
            return reply;
        });

        s.register("loadShareContent", r -> {
            if (r.parent() == null) {
                return CampusServer.notLoggedIn();
            }
            for (JsonElement element : CampusServer.list(s.state, "mine_shares")) {
                JsonObject share = element.getAsJsonObject();
                if (share.get("app_type").getAsString().equals(r.str("appType"))
                        && share.get("share_type").getAsString().equals(r.str("shareType"))) {
                    return CampusServer.ok(share);
                }
            }
            return CampusServer.fail(201, "暂无分享内容");
        });

        s.register("checkAppUpdateByCode", r -> {
            JsonObject newest = null;
            for (JsonElement element : CampusServer.list(s.state, "mine_app_releases")) {
                JsonObject release = element.getAsJsonObject();
                if (release.get("type").getAsString().equals(r.str("type"))
                        && (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = release;
                }
            }
            if (newest == null || newest.get("versionCode").getAsInt() <= r.num("versionCode", 0)) {
                return CampusServer.fail(201, "当前已是最新版本");
            }
            return CampusServer.ok(newest);
        });

        s.register("getHelpDoc", r -> {
            List<JsonObject> docs = new ArrayList<>();
            for (JsonElement element : CampusServer.list(s.state, "mine_help_docs")) {
                JsonObject doc = element.getAsJsonObject();
                if (doc.get("app_type").getAsString().equals(r.str("app_type"))) {
                    docs.add(doc);
                }
            }
            if (docs.isEmpty()) {
                return CampusServer.fail(201, "暂无帮助文档");
            }
            docs.sort((a, b) -> a.get("doc_index").getAsInt() - b.get("doc_index").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject doc : docs) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"help_doc_id", "doc_index", "doc_title"}) {
                    row.add(key, doc.get(key));
                }
                list.add(row);
            }
            return CampusServer.ok(list);
        });

        s.register("getHelpDocDetail", r -> {
            JsonObject doc = s.find("mine_help_docs", "help_doc_id", r.str("doc_id"));
            return doc == null ? CampusServer.fail(201, "文档不存在") : CampusServer.ok(doc);
        });

        s.register("addFeedback", r -> feedback(s, r));
    }

    /** The feedback form's call (addFeedback): stores the feedback. */
    static Object feedback(CampusServer s, CampusServer.Request r) {
        JsonObject parent = r.parent();
        if (parent == null) {
            return CampusServer.notLoggedIn();
        }
        if (r.str("content").isEmpty()) {
            return CampusServer.fail(201, "反馈内容不能为空");
        }
        JsonArray feedbacks = CampusServer.list(s.state, "mine_feedbacks");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedback_id", feedbacks.size() + 1);
        feedback.addProperty("user_id", parent.get("user_id").getAsString());
        feedback.addProperty("unit_id", r.str("unit_id"));
        feedback.addProperty("app_type", r.str("app_type"));
        feedback.addProperty("content", r.str("content"));
        feedback.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        feedbacks.add(feedback);
        return CampusServer.ok(null);
    }
}
