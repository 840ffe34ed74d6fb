/*
 * Backend stand-in (test server, not part of the app): 质量安全 (quality and safety) on the 移动质检
 * server, app/quality/... A hazard record ("safetyForms") goes status 1 待处理 (the worker must
 * rectify) → 2 待验证 (rectified; reviewed in turn by oversee, acceptor, group leader, each only when
 * the record names one) → 3 已完成; a rollback sends it back to 1. Delay applications
 * ("safetyDelays") and the rectification rounds ("safetyHistory") are tables of their own. Also the
 * create form's part and worker pickers.
 */
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class QualityRoutes {
    private QualityRoutes() {
    }

    /** Reviewer roles in their turn order, as the path names them, and the record fields' prefixes. */
    private static final String[][] REVIEWERS = {
            {"oversee", "oversee"}, {"acceptor", "acceptor"}, {"group-leader", "groupLeader"}};

    public static void register(BackendStandIn s) {
        Store store = s.store();

        s.get("/__api/app/quality/{role}/index", r -> {
            String role = r.param("role");
            List<JsonObject> mine = store.find("safetyForms", f -> mine(f, role, r.userId())
                    && Objects.equals(Json.str(f, "projectId"), r.q("projectId"))
                    && Objects.equals(Json.str(f, "landId"), r.q("landId")));
            int delays = 0;
            for (JsonObject f : mine) {
                delays += pendingDelay(store, Json.str(f, "id")) == null ? 0 : 1;
            }
            boolean worker = "worker".equals(role);
            return Json.obj("waitDealNum", count(mine, f -> worker ? status(f) == 1 : myTurn(f, role)),
                    "dealingNum", count(mine, f -> worker ? status(f) == 2 : status(f) == 1 || status(f) == 2),
                    "delayNum", delays, "finishedNum", count(mine, f -> status(f) == 3));
        });
        s.post("/__api/app/quality/{role}/form/page", r -> {
            String role = r.param("role");
            int state = r.num("status", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : inRange(store, r, "safetyForms")) {
                boolean hit = "worker".equals(role) ? status(f) == state
                        : state == 0 ? status(f) == 1 || status(f) == 2 : state == 1 ? myTurn(f, role) : status(f) == state;
                if (hit && mine(f, role, r.userId())) {
                    out.add(record(f, Json.str(f, "id")));
                }
            }
            return r.page(out);
        });
        // Pending delay applications on the records of this user; id = the application's id.
        s.post("/__api/app/quality/common/delay/form/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : inRange(store, r, "safetyDelays")) {
                JsonObject f = store.get("safetyForms", Json.str(d, "formId"));
                if (Json.num(d, "status", 0) == 0 && f != null && involves(f, r.userId())) {
                    out.add(record(f, Json.str(d, "id")));
                }
            }
            return r.page(out);
        });

        s.post("/__api/app/quality/common/form/save", r -> {
            JsonObject b = r.json();
            for (String[] need : new String[][]{{"projectId", "项目"}, {"landId", "地块"}, {"workerId", "施工单位"},
                    {"remarks", "隐患描述"}, {"requireRemarks", "整改要求"}, {"repairDeadline", "整改期限"}}) {
                if (Json.str(b, need[0]) == null || Json.str(b, need[0]).isEmpty()) {
                    throw new Fail("缺少" + need[1]);
                }
            }
            JsonObject f = Json.obj("projectId", Json.str(b, "projectId"), "landId", Json.str(b, "landId"),
                    "buildId", Json.str(b, "buildId"), "unitId", Json.str(b, "unitId"),
                    "floorId", Json.str(b, "floorId"), "roomId", Json.str(b, "roomId"),
                    "partId", Json.str(b, "partId"), "remarks", Json.str(b, "remarks"),
                    "requireRemarks", Json.str(b, "requireRemarks"), "repairDeadline", Json.str(b, "repairDeadline"),
                    "workerId", Json.str(b, "workerId"), "overseeId", Json.str(b, "overseeId"),
                    "acceptorId", Json.str(b, "acceptorId"), "creatorId", r.userId(),
                    "createTime", Json.now(), "status", 1);
            f.add("questionPictureList", Json.arr(b, "questionPictureList"));
            // The creator stands in the slot of his own role (the form only asks for the others).
            for (String[] rv : REVIEWERS) {
                if (Json.arr(r.user(), "roles").contains(new JsonPrimitive(rv[0])) && !f.has(rv[1] + "Id")) {
                    f.addProperty(rv[1] + "Id", r.userId());
                }
            }
            f.addProperty("projectName", Json.str(store.get("projects", Json.str(f, "projectId")), "name"));
            f.addProperty("landName", Json.str(store.get("lands", Json.str(f, "landId")), "name"));
            for (String level : new String[]{"build", "unit", "floor", "room"}) {
                f.addProperty(level + "Name", Json.str(store.node(Json.str(f, level + "Id")), "name"));
            }
            f.addProperty("partName", Json.str(store.get("parts", Json.str(f, "partId")), "name"));
            for (String who : new String[]{"worker", "oversee", "acceptor", "groupLeader"}) {
                f.addProperty(who + "Name", Json.str(store.get("users", Json.str(f, who + "Id")), "nickName"));
            }
            return store.add("safetyForms", f).get("id");
        });
        // Pickers of the create form: parts (分部工程) and workers (施工单位), filtered by name.
        s.post("/__api/app/quality/common/part/page", r -> r.page(store.find("parts",
                p -> r.str("name") == null || Json.str(p, "name").contains(r.str("name")))));
        s.post("/__api/app/common/worker/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.usersWithRole("worker")) {
                if (r.str("name") == null || Json.str(u, "nickName").contains(r.str("name"))) {
                    out.add(Json.obj("id", Json.str(u, "id"), "name", Json.str(u, "nickName"),
                            "nickName", Json.str(u, "nickName"), "corpName", Json.str(u, "corpName")));
                }
            }
            return r.page(out);
        });
        s.get("/__api/app/quality/common/form/get", r -> info(store.need("safetyForms", r.q("id"))));
        // The record merged with the delay application; id stays the record's.
        s.get("/__api/app/quality/common/form/delay/get", r -> {
            JsonObject d = store.need("safetyDelays", r.q("id"));
            JsonObject out = info(store.need("safetyForms", Json.str(d, "formId")));
            out.addProperty("delayDate", Json.str(d, "delayDate"));
            out.addProperty("delayReason", Json.str(d, "delayReason"));
            return out;
        });

        // Rectification by the record's worker (the literal path wins over {role} below).
        s.post("/__api/app/quality/worker/form/save", r -> {
            JsonObject f = store.need("safetyForms", r.str("formId"));
            if (status(f) != 1 || !Objects.equals(Json.str(f, "workerId"), r.userId())) {
                throw new Fail("当前状态不能整改");
            }
            if (Json.arr(r.json(), "workerRepairPictureList").size() == 0) {
                throw new Fail("请上传整改后的照片");
            }
            String now = Json.now();
            f.add("workerRepairPictureList", Json.arr(r.json(), "workerRepairPictureList"));
            f.addProperty("workerRepairRemarks", r.str("remarks"));
            f.addProperty("workerRepairTime", now);
            f.addProperty("status", 2);
            for (String[] rv : REVIEWERS) {
                f.remove(rv[1] + "Result");
                f.remove(rv[1] + "ResultTime");
            }
            store.add("safetyHistory", Json.obj("formId", Json.str(f, "id"), "status", 2,
                    "workerName", Json.str(f, "workerName"), "workerRepairTime", now));
            return null;
        });
        s.post("/__api/app/quality/worker/form/delay/save", r -> {
            JsonObject f = store.need("safetyForms", r.str("formId"));
            if (status(f) != 1 || !Objects.equals(Json.str(f, "workerId"), r.userId())) {
                throw new Fail("当前状态不能申请延期");
            }
            if (pendingDelay(store, Json.str(f, "id")) != null) {
                throw new Fail("已有待审批的延期申请");
            }
            if (r.str("delayDate") == null || r.str("delayReason") == null) {
                throw new Fail("请填写延期日期和原因");
            }
            store.add("safetyDelays", Json.obj("formId", Json.str(f, "id"), "delayDate", r.str("delayDate"),
                    "delayReason", r.str("delayReason"), "createTime", Json.now(), "status", 0));
            return null;
        });
        s.post("/__api/app/quality/common/form/delay/deal", r -> {
            JsonObject d = store.need("safetyDelays", r.str("formDelayId"));
            JsonObject f = store.need("safetyForms", Json.str(d, "formId"));
            if (Json.num(d, "status", 0) != 0 || !involves(f, r.userId())) {
                throw new Fail("该延期申请不能处理");
            }
            boolean pass = r.num("result", 0) == 1;
            d.addProperty("status", pass ? 1 : 2);
            if (pass) {
                f.addProperty("repairDelayTime", Json.str(d, "delayDate"));
            }
            return null;
        });
        // Review of a rectified record, by the reviewer whose turn it is.
        s.post("/__api/app/quality/{role}/form/save", r -> {
            String role = r.param("role");
            JsonObject f = store.need("safetyForms", r.str("formId"));
            if (!myTurn(f, role) || !mine(f, role, r.userId())) {
                throw new Fail("当前不是您的审核环节");
            }
            boolean pass = r.num("result", 0) == 1;
            String prefix = prefix(role);
            String now = Json.now();
            f.addProperty(prefix + "Result", pass ? 1 : 0);
            f.addProperty(prefix + "ResultTime", now);
            List<JsonObject> rounds = store.find("safetyHistory", h -> Objects.equals(Json.str(h, "formId"), Json.str(f, "id")));
            if (!rounds.isEmpty()) {
                JsonObject round = rounds.get(rounds.size() - 1);
                round.addProperty(prefix + "Result", pass);
                round.addProperty(prefix + "ResultTime", now);
            }
            boolean last = true;
            for (int i = reviewer(role) + 1; i < REVIEWERS.length; i++) {
                last &= Json.str(f, REVIEWERS[i][1] + "Id") == null;
            }
            f.addProperty("status", !pass ? 1 : last ? 3 : 2);
            return null;
        });
        s.get("/__api/app/quality/common/form/history",
                r -> store.find("safetyHistory", h -> Objects.equals(Json.str(h, "formId"), r.q("id"))));
    }

    private static int status(JsonObject f) {
        return Json.num(f, "status", 0);
    }

    private static int reviewer(String role) {
        for (int i = 0; i < REVIEWERS.length; i++) {
            if (REVIEWERS[i][0].equals(role)) {
                return i;
            }
        }
        return -1;
    }

    /** Field prefix of a role: worker, oversee, acceptor, groupLeader. */
    private static String prefix(String role) {
        int i = reviewer(role);
        return i < 0 ? role : REVIEWERS[i][1];
    }

    /** The record names this user in this role's slot. */
    private static boolean mine(JsonObject f, String role, String userId) {
        return userId != null && userId.equals(Json.str(f, prefix(role) + "Id"));
    }

    private static boolean involves(JsonObject f, String userId) {
        for (String who : new String[]{"worker", "oversee", "acceptor", "groupLeader"}) {
            if (userId != null && userId.equals(Json.str(f, who + "Id"))) {
                return true;
            }
        }
        return false;
    }

    /** Status 2 and this role is next: the reviewers before it (if named) have a result time. */
    private static boolean myTurn(JsonObject f, String role) {
        int i = reviewer(role);
        if (status(f) != 2 || i < 0 || Json.str(f, REVIEWERS[i][1] + "ResultTime") != null) {
            return false;
        }
        return i == 0 || Json.str(f, REVIEWERS[i - 1][1] + "ResultTime") != null;
    }

    private static JsonObject pendingDelay(Store store, String formId) {
        List<JsonObject> list = store.find("safetyDelays",
                d -> Objects.equals(Json.str(d, "formId"), formId) && Json.num(d, "status", 0) == 0);
        return list.isEmpty() ? null : list.get(0);
    }

    private static int count(List<JsonObject> list, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : list) {
            n += test.test(o) ? 1 : 0;
        }
        return n;
    }

    /** Rows of a table whose record lies on the request's project and land, created in its date range. */
    private static List<JsonObject> inRange(Store store, Req r, String kind) {
        return store.find(kind, o -> {
            JsonObject f = "safetyForms".equals(kind) ? o : store.get("safetyForms", Json.str(o, "formId"));
            return f != null && Objects.equals(Json.str(f, "projectId"), r.str("projectId"))
                    && Objects.equals(Json.str(f, "landId"), r.str("landId"))
                    && Json.inDays(Json.str(o, "createTime"), r.str("startTime"), r.str("endTime"));
        });
    }

    /** A list row (QualityRecord); delayDay = days left to the (delayed) deadline, negative when overdue. */
    private static JsonObject record(JsonObject f, String id) {
        String deadline = Json.str(f, "repairDelayTime") != null ? Json.str(f, "repairDelayTime") : Json.str(f, "repairDeadline");
        return Json.obj("id", id, "projectName", Json.str(f, "projectName"), "landName", Json.str(f, "landName"),
                "buildName", Json.str(f, "buildName"), "partName", Json.str(f, "partName"),
                "remarks", Json.str(f, "remarks"), "requireRemarks", Json.str(f, "requireRemarks"),
                "repairDeadline", Json.str(f, "repairDeadline"), "repairDelayTime", Json.str(f, "repairDelayTime"),
                "delayDay", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(deadline.substring(0, 10))),
                "createTime", Json.str(f, "createTime"));
    }

    /** The record as QualityInfo, picture lists always arrays. */
    private static JsonObject info(JsonObject f) {
        JsonObject out = f.deepCopy();
        out.add("workerRepairPictureList", Json.arr(f, "workerRepairPictureList"));
        return out;
    }
}
