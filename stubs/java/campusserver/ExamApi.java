/*
 * Replacement campus server: the exam schedule, the class's score analysis, the child's past exams
 * with ranks and movement, per-subject results, trends and wrong answers, and one named exam's
 * scores. Everything is computed from the stored results (exams.json): ranks count the classmates
 * (or grade mates) who scored higher, movement is the rank in the child's previous exam less the
 * rank now. The schedule (exam_plans) dates each exam by days from the day the server starts.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class ExamApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void install(final CampusServer s) {
        s.register("getStudentExamPlans", r -> {
            JsonObject student = r.child("student_user_id");
            if (student == null) {
                return r.refusal();
            }
            JsonObject group = classOf(s, student);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement element : s.state.getAsJsonArray("exam_plans")) {
                JsonObject plan = element.getAsJsonObject();
                if (group != null && sameGrade(plan, group) && plan.get("day").getAsInt() >= 0) {
                    plans.add(plan);
                }
            }
            plans.sort((a, b) -> a.get("day").getAsInt() != b.get("day").getAsInt()
                    ? a.get("day").getAsInt() - b.get("day").getAsInt()
                    : a.get("time_start").getAsString().compareTo(b.get("time_start").getAsString()));
            JsonArray days = new JsonArray();
            JsonObject entry = null;
            for (JsonObject plan : plans) {
                int day = plan.get("day").getAsInt();
                String date = date(day);
                if (entry == null || !entry.get("exam_date").getAsString().equals(date)) {
                    entry = new JsonObject();
                    entry.addProperty("exam_date", date);
                    entry.addProperty("exam_date_weekday", WEEK[calendar(day).get(Calendar.DAY_OF_WEEK) - 1]);
                    entry.addProperty("day_long", String.valueOf(day));
                    entry.add("exam_type_name", plan.get("exam_type_name"));
                    entry.add("listExamPlan", new JsonArray());
                    days.add(entry);
                }
                JsonObject row = new JsonObject();
                row.add("id", plan.get("id"));
                row.add("exam_subject", subjectName(s, plan.get("subject_id").getAsString()));
                row.addProperty("exam_date", date);
                row.add("exam_type_name", plan.get("exam_type_name"));
                row.add("time_start", plan.get("time_start"));
                row.add("time_end", plan.get("time_end"));
                row.addProperty("day_long", day);
                entry.getAsJsonArray("listExamPlan").add(row);
            }
            return CampusServer.ok(days);
        });

        s.register("loadClassScore", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject group = classOf(s, student);
            if (group == null) {
                return CampusServer.fail(201, "没有该学生的班级");
            }
            List<JsonObject> exams = examsOf(s, id(student));
            JsonArray subjects = new JsonArray();
            if (!exams.isEmpty()) {
                JsonObject exam = exams.get(0);
                List<JsonObject> grade = gradeOf(s, group);
                int classes = 0;
                for (JsonObject each : grade) {
                    classes += scores(s, exam, single(each), null).isEmpty() ? 0 : 1;
                }
                for (JsonObject paper : papersOf(s, exam)) {
                    String subject = paper.get("subject_id").getAsString();
                    List<Double> inClass = scores(s, exam, single(group), subject);
                    int[] bands = new int[4];
                    for (double score : inClass) {
                        bands[score >= 100 ? 3 : score >= 80 ? 2 : score >= 60 ? 1 : 0]++;
                    }
                    JsonObject segment = new JsonObject();
                    for (int i = 0; i < 4; i++) {
                        segment.addProperty("type" + (i + 1), bands[i]);
                    }
                    JsonObject row = new JsonObject();
                    row.add("subjectName", subjectName(s, subject));
                    row.add("paperName", paper.get("paper_name"));
                    row.addProperty("classNum", classes);
                    row.addProperty("classAverageScore", average(inClass));
                    row.addProperty("gradeAverageScore", average(scores(s, exam, grade, subject)));
                    row.add("scoreSegment", segment);
                    subjects.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("gradeId", group.get("grade_id"));
            data.add("gradeName", group.get("grade_name"));
            data.add("classId", group.get("class_id"));
            data.add("className", group.get("class_name"));
            data.add("subjectList", subjects);
            return CampusServer.ok(data);
        });

        // The online-homework account kept for the parent and child (xszy_accounts), if any.
        s.register("loadXiaoxianAccount", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            String userId = r.parent().get("user_id").getAsString();
            for (JsonElement element : CampusServer.list(s.state, "xszy_accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (account.get("user_id").getAsString().equals(userId)
                        && account.get("student_user_id").getAsString().equals(id(student))) {
                    return CampusServer.ok(account);
                }
            }
            JsonObject none = CampusServer.ok(null);
            none.addProperty("msg", "没有数据");
            return none;
        });

        s.register("loadRecentExaminationAnalysis", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject group = classOf(s, student);
            List<JsonObject> exams = examsOf(s, id(student));
            JsonArray list = new JsonArray();
            for (int i = 0; i < exams.size(); i++) {
                JsonObject exam = exams.get(i);
                JsonObject previous = i + 1 < exams.size() ? exams.get(i + 1) : null;
                JsonObject row = new JsonObject();
                row.add("id", exam.get("id"));
                row.add("exam_name", exam.get("exam_name"));
                row.add("exam_date", exam.get("exam_date"));
                row.add("grade_id", exam.get("grade_id"));
                row.addProperty("unit_id", exam.get("unit_id").getAsInt());
                row.addProperty("student_score", score(result(s, exam, id(student)), null));
                rank(s, row, group, exam, previous, id(student), null);
                list.add(row);
            }
            return CampusServer.okList(list);
        });

        s.register("loadRecentExaminationAnalysisDetail", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject exam = examOf(s, id(student), r.str("examPlanId"));
            if (exam == null) {
                return CampusServer.fail(202, "没有该考试");
            }
            List<JsonObject> exams = examsOf(s, id(student));
            int at = exams.indexOf(exam);
            JsonObject group = classOf(s, student);
            JsonArray subjects = new JsonArray();
            for (JsonObject paper : papersOf(s, exam)) {
                String subject = paper.get("subject_id").getAsString();
                JsonObject previous = null;
                for (int i = at + 1; i < exams.size() && previous == null; i++) {
                    if (!Double.isNaN(score(result(s, exams.get(i), id(student)), subject))) {
                        previous = exams.get(i);
                    }
                }
                JsonObject row = paperRow(s, paper);
                row.addProperty("student_score", score(result(s, exam, id(student)), subject));
                rank(s, row, group, exam, previous, id(student), subject);
                subjects.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("id", exam.get("id"));
            data.add("exam_name", exam.get("exam_name"));
            data.add("exam_date", exam.get("exam_date"));
            data.add("grade_id", exam.get("grade_id"));
            data.addProperty("unit_id", exam.get("unit_id").getAsInt());
            data.add("subject_list", subjects);
            return CampusServer.ok(data);
        });

        s.register("loadRecentExaminationAnalysisDetailNext", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject exam = examOf(s, id(student), r.str("examPlanId"));
            if (exam == null) {
                return CampusServer.fail(202, "没有该考试");
            }
            JsonArray list = new JsonArray();
            for (JsonObject paper : papersOf(s, exam)) {
                String subject = paper.get("subject_id").getAsString();
                JsonArray scores = new JsonArray();
                for (JsonObject each : examsOf(s, id(student))) {
                    double score = score(result(s, each, id(student)), subject);
                    if (!Double.isNaN(score)) {
                        JsonObject point = new JsonObject();
                        point.add("exam_name", each.get("exam_name"));
                        point.add("exam_date", each.get("exam_date"));
                        point.addProperty("student_score", score);
                        scores.add(point);
                    }
                }
                JsonObject row = paperRow(s, paper);
                row.add("score_list", scores);
                list.add(row);
            }
            return CampusServer.okList(list);
        });

        // A wrong choice scores nothing; picking only some of the right options scores half.
        s.register("loadExaminationErrorAnalysis", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            JsonObject exam = examOf(s, id(student), r.str("examPlanId"));
            if (exam == null) {
                return CampusServer.fail(202, "没有该考试");
            }
            JsonObject result = result(s, exam, id(student));
            JsonArray list = new JsonArray();
            for (JsonObject paper : papersOf(s, exam)) {
                String subject = paper.get("subject_id").getAsString();
                JsonArray questions = paper.has("questions") ? paper.getAsJsonArray("questions") : new JsonArray();
                JsonObject given = result.has("answers") ? result.getAsJsonObject("answers") : new JsonObject();
                JsonArray answers = given.has(subject) ? given.getAsJsonArray(subject) : new JsonArray();
                JsonArray errors = new JsonArray();
                for (int i = 0; i < questions.size(); i++) {
                    JsonObject question = questions.get(i).getAsJsonObject();
                    String right = question.get("paper_answer").getAsString();
                    String answer = i < answers.size() ? answers.get(i).getAsString() : "";
                    if (answer.equals(right)) {
                        continue;
                    }
                    List<String> rightOnes = Arrays.asList(right.split(","));
                    boolean partly = !answer.isEmpty() && rightOnes.containsAll(Arrays.asList(answer.split(",")));
                    JsonObject error = new JsonObject();
                    error.addProperty("id", i + 1);
                    error.add("number", question.get("number"));
                    error.addProperty("paper_score", question.get("paper_score").getAsString());
                    error.addProperty("score", partly ? question.get("paper_score").getAsDouble() / 2 : 0);
                    error.addProperty("paper_answer", right);
                    error.addProperty("answer_id", String.valueOf(i + 1));
                    error.addProperty("answer", answer);
                    errors.add(error);
                }
                JsonObject row = paperRow(s, paper);
                row.add("error_list", errors);
                list.add(row);
            }
            return CampusServer.okList(list);
        });

        s.register("loadStudentScoreForGenearch", r -> {
            JsonObject student = r.child("studentUserId");
            if (student == null) {
                return r.refusal();
            }
            for (JsonObject exam : examsOf(s, id(student))) {
                if (exam.get("exam_name").getAsString().equals(r.str("examName"))
                        && exam.get("unit_id").getAsString().equals(r.str("unitId"))) {
                    JsonArray list = new JsonArray();
                    for (JsonObject paper : papersOf(s, exam)) {
                        String subject = paper.get("subject_id").getAsString();
                        JsonObject row = new JsonObject();
                        row.add("course_name", subjectName(s, subject));
                        row.addProperty("score", score(result(s, exam, id(student)), subject));
                        list.add(row);
                    }
                    JsonObject data = new JsonObject();
                    data.add("exam_name", exam.get("exam_name"));
                    data.add("student_name", student.get("student_name"));
                    data.add("list", list);
                    return CampusServer.ok(data);
                }
            }
            return CampusServer.fail(201, "没有该考试的成绩");
        });
    }



    private static String id(JsonObject student) {
        return student.get("student_user_id").getAsString();
    }

    private static JsonObject classOf(CampusServer s, JsonObject student) {
        for (JsonElement element : s.state.getAsJsonArray("exam_classes")) {
            JsonObject group = element.getAsJsonObject();
            if (group.getAsJsonArray("students").contains(student.get("student_user_id"))) {
                return group;
            }
        }
        return null;
    }

    private static boolean sameGrade(JsonObject a, JsonObject b) {
        return a.get("unit_id").getAsString().equals(b.get("unit_id").getAsString())
                && a.get("grade_id").getAsInt() == b.get("grade_id").getAsInt();
    }

    /** The classes of the class's grade at its school. */
    private static List<JsonObject> gradeOf(CampusServer s, JsonObject group) {
        List<JsonObject> grade = new ArrayList<>();
        for (JsonElement element : s.state.getAsJsonArray("exam_classes")) {
            if (sameGrade(element.getAsJsonObject(), group)) {
                grade.add(element.getAsJsonObject());
            }
        }
        return grade;
    }

    private static List<JsonObject> single(JsonObject group) {
        List<JsonObject> one = new ArrayList<>();
        one.add(group);
        return one;
    }

    /** The exams the student has results of, newest first. */
    private static List<JsonObject> examsOf(CampusServer s, String studentId) {
        List<JsonObject> exams = new ArrayList<>();
        for (JsonElement element : s.state.getAsJsonArray("exam_exams")) {
            if (result(s, element.getAsJsonObject(), studentId) != null) {
                exams.add(element.getAsJsonObject());
            }
        }
        exams.sort((a, b) -> b.get("exam_date").getAsString().compareTo(a.get("exam_date").getAsString()));
        return exams;
    }

    /** One of the student's exams by its id, or null. */
    private static JsonObject examOf(CampusServer s, String studentId, String examId) {
        for (JsonObject exam : examsOf(s, studentId)) {
            if (exam.get("id").getAsString().equals(examId)) {
                return exam;
            }
        }
        return null;
    }

    private static List<JsonObject> papersOf(CampusServer s, JsonObject exam) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement element : s.state.getAsJsonArray("exam_papers")) {
            if (element.getAsJsonObject().get("exam_id").equals(exam.get("id"))) {
                papers.add(element.getAsJsonObject());
            }
        }
        papers.sort((a, b) -> a.get("subject_id").getAsInt() - b.get("subject_id").getAsInt());
        return papers;
    }

    private static JsonObject result(CampusServer s, JsonObject exam, String studentId) {
        for (JsonElement element : s.state.getAsJsonArray("exam_results")) {
            JsonObject result = element.getAsJsonObject();
            if (result.get("exam_id").equals(exam.get("id")) && result.get("student_user_id").getAsString().equals(studentId)) {
                return result;
            }
        }
        return null;
    }

    /** The score of one subject (null: the total) in a result, NaN when there is none. */
    private static double score(JsonObject result, String subject) {
        if (result == null) {
            return Double.NaN;
        }
        JsonObject scores = result.getAsJsonObject("scores");
        if (subject != null) {
            return scores.has(subject) ? scores.get(subject).getAsDouble() : Double.NaN;
        }
        double total = 0;
        for (String key : scores.keySet()) {
            total += scores.get(key).getAsDouble();
        }
        return total;
    }

    /** The scores of one subject (null: the totals) of the students of the classes in an exam. */
    private static List<Double> scores(CampusServer s, JsonObject exam, List<JsonObject> classes, String subject) {
        List<Double> scores = new ArrayList<>();
        for (JsonObject group : classes) {
            for (JsonElement student : group.getAsJsonArray("students")) {
                double score = score(result(s, exam, student.getAsString()), subject);
                if (!Double.isNaN(score)) {
                    scores.add(score);
                }
            }
        }
        return scores;
    }

    private static double average(List<Double> scores) {
        double sum = 0;
        for (double score : scores) {
            sum += score;
        }
        return scores.isEmpty() ? 0 : Math.round(sum / scores.size() * 10) / 10.0;
    }

    /** 1 + the number of the scores above the student's. */
    private static int rankIn(List<Double> scores, double score) {
        int rank = 1;
        for (double other : scores) {
            rank += other > score ? 1 : 0;
        }
        return rank;
    }

    /** Puts the class and grade ranks of one subject (null: the total) and their movement since the previous exam. */
    private static void rank(CampusServer s, JsonObject row, JsonObject group, JsonObject exam, JsonObject previous,
                             String studentId, String subject) {
        for (String scope : new String[]{"class", "grade"}) {
            List<JsonObject> classes = scope.equals("class") ? single(group) : gradeOf(s, group);
            int rank = rankIn(scores(s, exam, classes, subject), score(result(s, exam, studentId), subject));
            int before = previous == null ? rank
                    : rankIn(scores(s, previous, classes, subject), score(result(s, previous, studentId), subject));
            row.addProperty(scope + "_rank", rank);
            row.addProperty(scope + "_advance_or_retreat", String.valueOf(before - rank));
        }
    }

    private static JsonObject paperRow(CampusServer s, JsonObject paper) {
        JsonObject row = new JsonObject();
        row.addProperty("uuid", paper.get("exam_id").getAsString() + "-" + paper.get("subject_id").getAsString());
        row.add("subject_id", paper.get("subject_id"));
        row.add("subject_name", subjectName(s, paper.get("subject_id").getAsString()));
        row.add("paper_name", paper.get("paper_name"));
        return row;
    }

    /** The subject's name from the course list. */
    private static JsonElement subjectName(CampusServer s, String subjectId) {
        return s.find("course_subjects", "ga_course_id", subjectId).get("ga_course_name");
    }

    private static Calendar calendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private static String date(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar(offset).getTime());
    }
}
