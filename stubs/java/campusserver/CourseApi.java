/*
 * Replacement campus server: homework by day, the class timetable and choosing electives. The seed
 * (courses.json) dates each homework by days from the day the server starts; install turns them
 * into calendar dates.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

class CourseApi {

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void install(final CampusServer s) {
        for (JsonElement element : s.state.getAsJsonArray("course_homework")) {
            JsonObject work = element.getAsJsonObject();
            int day = work.get("day").getAsInt();
            String date = date(day, "yyyy-MM-dd");
            work.addProperty("work_date", date);
            work.addProperty("create_datetime", date + " " + work.get("time").getAsString());
            work.addProperty("submit_date", date(day + work.get("submit_in_days").getAsInt(), "yyyy-MM-dd"));
        }

        s.register("getStudentHomework", r -> {
            JsonObject student = r.child("student_user_id");
            if (student == null) {
                return r.refusal();
            }
            JsonObject group = classOf(s, student);
            JsonArray days = new JsonArray();
            for (int day = -3; day <= 3; day++) {
                String date = date(day, "yyyy-MM-dd");
                JsonArray works = new JsonArray();
                for (JsonElement element : s.state.getAsJsonArray("course_homework")) {
                    JsonObject work = element.getAsJsonObject();
                    if (group != null && work.get("class_id").equals(group.get("class_id"))
                            && work.get("work_date").getAsString().equals(date)) {
                        JsonObject subject = s.find("course_subjects", "ga_course_id", work.get("ga_course_id").getAsString());
                        JsonObject row = new JsonObject();
                        row.addProperty("layout_type", 0);
                        row.add("course_name", subject.get("ga_course_name"));
                        row.add("teacher_name", subject.get("ga_teacher_name"));
                        row.add("work_content", work.get("work_content"));
                        row.add("work_date", work.get("work_date"));
                        row.add("create_datetime", work.get("create_datetime"));
                        row.add("submit_date", work.get("submit_date"));
                        works.add(row);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("date", date);
                entry.addProperty("date_str", date(day, "MM月dd日"));
                entry.addProperty("week_day", WEEK[(dayOfWeek(day) + 5) % 7]);
                entry.add("listDateWork", works);
                days.add(entry);
            }
            return CampusServer.ok(days);
        });

        s.register("loadStudentOrTeacherSchedule", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject group = classOf(s, student);
            JsonArray list = new JsonArray();
            if (group != null) {
                JsonArray timetable = group.getAsJsonArray("timetable");
                for (int week = 0; week < 7; week++) {
                    JsonArray detail = new JsonArray();
                    JsonArray periods = timetable.get(week).getAsJsonArray();
                    for (int period = 0; period < periods.size(); period++) {
                        JsonObject subject = s.find("course_subjects", "ga_course_id", periods.get(period).getAsString());
                        JsonObject row = subject.deepCopy();
                        row.add("ga_class_room_id", group.get("ga_class_room_id"));
                        row.add("ga_class_room_name", group.get("ga_class_room_name"));
                        row.addProperty("ga_period_sn", period + 1);
                        row.addProperty("ga_period_week", week + 1);
                        detail.add(row);
                    }
                    JsonObject day = new JsonObject();
                    day.addProperty("week", WEEK[week]);
                    day.add("detail", detail);
                    list.add(day);
                }
            }
            return CampusServer.okList(list);
        });

        s.register("loadChooseCourseTime", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject plan = planOf(s, student);
            if (plan == null) {
                return CampusServer.fail(201, "暂无选课");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"ga_grade_id", "ga_grade_code", "ga_start", "ga_unit_id", "ga_end",
                    "ga_grade_name", "ga_select_model"}) {
                data.add(key, plan.get(key));
            }
            return CampusServer.ok(data);
        });

        s.register("loadChooseCourse", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject plan = planOf(s, student);
            if (plan == null) {
                return CampusServer.fail(201, "暂无选课");
            }
            JsonObject choice = s.find("course_choices", "student_user_id", student.get("student_user_id").getAsString());
            JsonArray chosen = choice == null ? new JsonArray() : choice.getAsJsonArray("course_ids");
            JsonArray list = new JsonArray();
            for (JsonElement element : plan.getAsJsonArray("courses")) {
                JsonObject course = element.getAsJsonObject().deepCopy();
                course.addProperty("is_select", chosen.contains(course.get("ga_course_id")) ? 1 : 0);
                course.add("ga_grade_id", plan.get("ga_grade_id"));
                course.add("ga_grade_name", plan.get("ga_grade_name"));
                course.add("course_plan_id", plan.get("course_plan_id"));
                list.add(course);
            }
            return CampusServer.okList(list);
        });

        s.register("saveChooseCourse", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject plan = planOf(s, student);
            if (plan == null) {
                return CampusServer.fail(201, "暂无选课");
            }
            Set<String> offered = new HashSet<>();
            for (JsonElement element : plan.getAsJsonArray("courses")) {
                offered.add(element.getAsJsonObject().get("ga_course_id").getAsString());
            }
            JsonArray ids = new JsonArray();
            JsonElement given = r.params.get("courseIdList");
            if (given != null && given.isJsonArray()) {
                for (JsonElement element : given.getAsJsonArray()) {
                    String id = element.getAsJsonObject().get("course_id").getAsString();
                    if (!offered.contains(id)) {
                        return CampusServer.fail(202, "课程不在可选范围内");
                    }
                    ids.add(Integer.parseInt(id));
                }
            }
            if (ids.size() == 0) {
                return CampusServer.fail(203, "请选择课程");
            }
            String id = student.get("student_user_id").getAsString();
            JsonObject choice = s.find("course_choices", "student_user_id", id);
            if (choice == null) {
                choice = new JsonObject();
                choice.addProperty("student_user_id", id);
                s.state.getAsJsonArray("course_choices").add(choice);
            }
            choice.add("course_ids", ids);
            return CampusServer.ok(null);
        });
    }



    private static JsonObject classOf(CampusServer s, JsonObject student) {
        for (JsonElement element : s.state.getAsJsonArray("course_classes")) {
            JsonObject group = element.getAsJsonObject();
            if (group.getAsJsonArray("students").contains(student.get("student_user_id"))) {
                return group;
            }
        }
        return null;
    }

    /** The elective plan of the student's grade at the student's school, or null. */
    private static JsonObject planOf(CampusServer s, JsonObject student) {
        JsonObject group = classOf(s, student);
        if (group == null) {
            return null;
        }
        for (JsonElement element : s.state.getAsJsonArray("course_plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.get("ga_unit_id").getAsString().equals(group.get("unit_id").getAsString())
                    && plan.get("ga_grade_id").equals(group.get("ga_grade_id"))) {
                return plan;
            }
        }
        return null;
    }

    private static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private static String date(int offset, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day(offset).getTime());
    }

    /** Calendar.DAY_OF_WEEK of the day: 1 Sunday to 7 Saturday. */
    private static int dayOfWeek(int offset) {
        return day(offset).get(Calendar.DAY_OF_WEEK);
    }
}
