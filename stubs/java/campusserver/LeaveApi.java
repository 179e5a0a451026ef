/*
 * Replacement campus server: the children's leave applications (list, detail, applying) and the
 * parent's approval step. Statuses are the strings the screens compare: agree, refuse, pending.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class LeaveApi {

    private static final String[] STEPS = {"approve_status0", "approve_status", "approve_status1", "approve_status2"};

    static void install(final CampusServer s) {

        s.register("loadStudentApplyList", r -> {
            JsonObject refused = refuse(s, r, r.str("studentUserId"));
            if (refused != null) {
                return refused;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : s.state.getAsJsonArray("applications")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("student_user_id").getAsString().equals(r.str("studentUserId"))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("apply_time").getAsString().compareTo(a.get("apply_time").getAsString()) != 0
                    ? b.get("apply_time").getAsString().compareTo(a.get("apply_time").getAsString())
                    : Integer.compare(b.get("application_id").getAsInt(), a.get("application_id").getAsInt()));
            int pageSize = Math.max(1, r.num("pageSize", 10));
            int page = Math.max(1, r.num("currentPage", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
                list.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject reply = CampusServer.ok(data);
            reply.addProperty("currPage", page);
            reply.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
            return reply;
        });

        s.register("loadStudentApplyDetail", r -> {
            JsonObject application = s.find("applications", "application_id", r.str("id"));
            if (application == null) {
                return CampusServer.fail(201, "没有找到该请假申请");
            }
            String studentId = application.get("student_user_id").getAsString();
            JsonObject refused = refuse(s, r, studentId);
            if (refused != null) {
                return refused;
            }
            JsonObject data = application.deepCopy();
            data.addProperty("real_name", s.find("students", "student_user_id", studentId).get("student_name").getAsString());
            return CampusServer.ok(data);
        });

        s.register("addStudentApply", r -> {
            String studentId = r.str("studentUserId");
            JsonObject refused = refuse(s, r, studentId);
            if (refused != null) {
                return refused;
            }
            Date start = parse(r.str("startTime"));
            Date end = parse(r.str("endTime"));
            if (start == null || end == null) {
                return CampusServer.fail(201, "请选择请假时间");
            }
            if (!end.after(start)) {
                return CampusServer.fail(202, "结束时间必需大于开始时间");
            }
            if (r.str("applyContent").trim().isEmpty()) {
                return CampusServer.fail(203, "请填写请假理由");
            }
            JsonArray applications = s.state.getAsJsonArray("applications");
            int id = 0;
            for (JsonElement element : applications) {
                id = Math.max(id, element.getAsJsonObject().get("application_id").getAsInt());
            }
            Date leave = parse(r.str("leaveSchoolTime"));
            JsonObject application = new JsonObject();
            application.addProperty("application_id", String.valueOf(id + 1));
            application.addProperty("student_user_id", studentId);
            application.addProperty("unit_id", s.find("students", "student_user_id", studentId).get("unit_id").getAsString());
            application.addProperty("apply_user_id", r.parent().get("user_id").getAsString());
            application.addProperty("apply_time", format(new Date()));
            application.addProperty("time_start", format(start));
            application.addProperty("time_end", format(end));
            application.addProperty("leave_school_time", leave == null ? "" : format(leave));
            application.addProperty("leave_school_way", r.str("leaveSchoolWay"));
            application.addProperty("apply_content", r.str("applyContent"));
            application.addProperty("need_approve1", "0");
            application.addProperty("need_approve2", "0");
            for (String step : STEPS) {
                application.addProperty(step, "pending");
            }
            applications.add(application);
            JsonObject reply = CampusServer.ok(null);
            reply.addProperty("msg", "请假申请已提交");
            return reply;
        });

        s.register("handleApply", r -> {
            JsonObject application = s.find("applications", "application_id", r.str("id"));
            if (application == null) {
                return CampusServer.fail(201, "没有找到该请假申请");
            }
            JsonObject refused = refuse(s, r, application.get("student_user_id").getAsString());
            if (refused != null) {
                return refused;
            }
            if (!"pending".equals(application.get("approve_status0").getAsString())) {
                return CampusServer.fail(202, "该申请已审批");
            }
            String type = r.str("type");
            if (!type.equals("1") && !type.equals("0")) {
                return CampusServer.fail(203, "审批意见有误");
            }
            application.addProperty("approve_status0", type.equals("1") ? "agree" : "refuse");
            application.addProperty("approve_time0", format(new Date()));
            JsonObject reply = CampusServer.ok(null);
            reply.addProperty("msg", "审批成功");
            return reply;
        });
    }

    /** The refusal for a request not made by a logged-in parent of the child, or null. */
    private static JsonObject refuse(CampusServer s, CampusServer.Request r, String studentId) {
        JsonObject parent = r.parent();
        if (parent == null) {
            return CampusServer.notLoggedIn();
        }
        for (JsonElement child : parent.getAsJsonArray("children")) {
            if (child.getAsString().equals(studentId)) {
                return null;
            }
        }
        return CampusServer.fail(204, "没有查到该孩子的信息");
    }

    private static Date parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
