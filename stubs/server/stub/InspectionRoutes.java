/*
 * Backend stand-in (test server, not part of the app): the 日常巡检 server (http://security.example).
 * A task (table "inspectionTasks") is made for a company and a line, with a copy of the line's
 * questions; status 1 进行中 → report → 2 待整改 → the maintenance unit's rectification → 3 待验证
 * → recheck → 4 已完成. A question's checkResult is 1 for a problem, 0 for none.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers the daily-inspection routes; each task lives in the inspectionTasks table, and its
 * questions sit in its detailList array, which handlers change in place. task() guards every
 * state-changing route by checking the task's current status. The report sets status 4 straight
 * away when no question has checkResult 1, and 2 otherwise. Rectification moves the task to 3 only
 * once every problem question has a rebackTime. A recheck finishes the task only when every
 * problem question's recheckResult is 1, so any other result leaves it at 3. company() searches
 * the company tree depth-first through children for a matching code.
 */
public final class InspectionRoutes {
    private InspectionRoutes() {
    }

    private static final String TASKS = "inspectionTasks";

    public static void register(BackendStandIn s) {
        Store store = s.store();

        s.get("/__api/app/home/data", r -> {
            int[] count = new int[5];
            for (JsonObject task : store.table(TASKS)) {
                count[Json.num(task, "status", 0)]++;
            }
            return Json.obj("doingNum", count[1], "readyRepairNum", count[2], "readyCheckNum", count[3],
                    "finishNum", count[4]);
        });
        s.get("/__api/app/task/query/line/list", r -> store.table("lines"));
        s.get("/__api/app/task/query/crop/tree", r -> store.table("companies"));
        s.post("/__api/app/task/create", r -> {
            JsonObject corp = company(store.table("companies"), r.str("corpCode"));
            JsonObject line = store.get("lines", r.str("lineId"));
            if (corp == null || line == null) {
                throw new Fail("公司或条线不存在");
            }
            JsonObject task = store.add(TASKS, Json.obj("status", 1, "createTime", Json.now(),
                    "corpCode", Json.str(corp, "code"), "corpName", Json.str(corp, "name"),
                    "lineId", Json.str(line, "id"), "lineName", Json.str(line, "name"), "detailList", new JsonArray()));
            for (JsonObject q : store.find("questions", q -> Objects.equals(Json.str(q, "lineId"), Json.str(line, "id")))) {
                addQuestion(store, task, Json.str(q, "id"), Json.str(q, "questionName"), Json.str(q, "cateName"));
            }
            return Json.str(task, "id");
        });
        s.post("/__api/app/task/query/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject task : store.table(TASKS)) {
                if (Json.num(task, "status", 0) == r.num("status", 0)
                        && Json.inDays(Json.str(task, "createTime"), r.str("startDate"), r.str("endDate"))) {
                    list.add(0, task);
                }
            }
            return r.page(list);
        });
        s.post("/__api/app/task/query/one", r -> store.need(TASKS, r.q("id")));

        // 巡检: answers of a task in progress, a new question, the report to departments
        s.post("/__api/app/check/progress/save", r -> {
            JsonObject task = task(store, r.str("id"), 1, "任务已上报");
            for (JsonElement e : Json.arr(r.json(), "answerList")) {
                JsonObject answer = e.getAsJsonObject();
                JsonObject q = question(task, Json.str(answer, "id"));
                q.add("checkResult", answer.get("result"));
                q.addProperty("questionRemarks", Json.str(answer, "questionRemarks"));
                q.add("checkImageList", pictures(Json.arr(answer, "imageList")));
                q.addProperty("checkTime", Json.now());
            }
            return "保存成功";
        });
        s.post("/__api/app/check/question/add", r -> {
            JsonObject task = task(store, r.str("id"), 1, "任务已上报");
            return Json.str(addQuestion(store, task, null, r.str("questionName"), r.str("cateName")), "id");
        });
        s.get("/__api/app/check/query/question/list", r -> problems(store.need(TASKS, r.q("id"))));
        s.get("/__api/app/check/dept/list", r -> store.table("depts"));
        s.post("/__api/app/check/report/send", r -> {
            JsonObject task = task(store, r.str("id"), 1, "任务已上报");
            task.add("report", Json.obj("urgentLevel", r.num("urgentLevel", 0),
                    "deptCodeList", Json.arr(r.json(), "deptCodeList"), "ccKongGu", r.num("ccKongGu", 0)));
            task.addProperty("status", problems(task).isEmpty() ? 4 : 2);
            return "上报成功";
        });

        // 整改: the maintenance unit's own call (no caller in the app), {id, answerList:[{id, rebackRemarks}]}
        s.post("/__api/app/check/reback/save", r -> {
            JsonObject task = task(store, r.str("id"), 2, "任务不在待整改状态");
            for (JsonElement e : Json.arr(r.json(), "answerList")) {
                JsonObject q = question(task, Json.str(e.getAsJsonObject(), "id"));
                q.addProperty("rebackRemarks", Json.str(e.getAsJsonObject(), "rebackRemarks"));
                q.addProperty("rebackTime", Json.now());
            }
            if (problems(task).stream().allMatch(q -> q.has("rebackTime"))) {
                task.addProperty("status", 3);
            }
            return "整改已提交";
        });

        // 验证: recheck marked questions, or all at once
        s.post("/__api/app/check/re/progress/save", r -> {
            JsonObject task = task(store, r.str("id"), 3, "任务不在待验证状态");
            for (JsonElement e : Json.arr(r.json(), "answerList")) {
                JsonObject answer = e.getAsJsonObject();
                recheck(question(task, Json.str(answer, "id")), Json.num(answer, "result", 2));
            }
            finishIfRechecked(task);
            return "保存成功";
        });
        s.post("/__api/app/check/re/all/save", r -> {
            JsonObject task = task(store, r.q("id"), 3, "任务不在待验证状态");
            for (JsonObject q : problems(task)) {
                recheck(q, 1);
            }
            finishIfRechecked(task);
            return "收缺成功";
        });
    }

    private static JsonObject company(Iterable<?> nodes, String code) {
        for (Object n : nodes) {
            JsonObject o = n instanceof JsonObject ? (JsonObject) n : ((JsonElement) n).getAsJsonObject();
            JsonObject hit = Objects.equals(code, Json.str(o, "code")) ? o : company(Json.arr(o, "children"), code);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static JsonObject task(Store store, String id, int status, String otherwise) {
        JsonObject task = store.need(TASKS, id);
        if (Json.num(task, "status", 0) != status) {
            throw new Fail(otherwise);
        }
        return task;
    }

    private static JsonObject addQuestion(Store store, JsonObject task, String questionId, String name, String cateName) {
        JsonObject q = Json.obj("id", store.newId(), "taskId", Json.str(task, "id"), "questionId", questionId,
                "questionName", name, "cateName", cateName, "checkImageList", new JsonArray(), "recheckResult", 2);
        Json.arr(task, "detailList").add(q);
        return q;
    }

    /** The posted PictureInfo list, each as {id, fileName, objectName, previewUrl, fileMbSize}. */
    private static JsonArray pictures(JsonArray posted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            out.add(Json.obj("id", Json.str(p, "id"), "fileName", Json.str(p, "fileName"),
                    "objectName", Json.str(p, "objectName"), "previewUrl", Json.str(p, "previewUrl"),
                    "fileMbSize", p.get("fileMbSize")));
        }
        return out;
    }

    private static JsonObject question(JsonObject task, String id) {
        for (JsonElement e : Json.arr(task, "detailList")) {
            if (Objects.equals(id, Json.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("问题不存在");
    }

    /** The questions found to be problems (checkResult 1). */
    private static List<JsonObject> problems(JsonObject task) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.arr(task, "detailList")) {
            if (Json.num(e.getAsJsonObject(), "checkResult", 0) == 1) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static void recheck(JsonObject q, int result) {
        q.addProperty("recheckResult", result);
        q.addProperty("recheckTime", Json.now());
    }

    private static void finishIfRechecked(JsonObject task) {
        if (problems(task).stream().allMatch(q -> Json.num(q, "recheckResult", 2) == 1)) {
            task.addProperty("status", 4);
        }
    }
}
