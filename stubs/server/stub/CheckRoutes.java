/*
 * Backend stand-in (test server, not part of the app): the 质量巡检 module (QualityCheckApi).
 * {role} is the user's role without "qc_": consult creates orders and reviews, project claims and
 * rectifies, leade looks on. Orders ("qcOrders") go 1 未处理 → 2 进行中 → 3 待验证 → 4 已完成. The
 * project's applications on an order ("qcApplies", kind complete | refuse | delay) wait in state
 * audit for the consult, who passes them or sends them back. Every action is logged per order
 * ("qcRecords"); delay applications and their reviews also in "qcDelayRecords".
 */
package stub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Registers the quality-check routes on the given server; every handler shares one Store and
 * changes its JsonObjects in place. List and count routes go through orders and applies, which
 * filter by the {role} path segment, the caller's id and an optional projectId and landId, then
 * reverse the order the Store returns. order and apply throw a Fail when the target's status or
 * state no longer matches the request. Each mutating route changes the order or application, then
 * calls record to add a log row. A claim stores the new application's id in applyId, which keeps
 * an order at status 1 out of the status-1 list until its claim is reviewed or released.
 */
public final class CheckRoutes {
    private static final String P = "/__api/app/qc/";

    private CheckRoutes() {
    }

    public static void register(BackendStandIn s) {
        Store st = s.store();

        s.get(P + "{role}/index/get/project", r -> {
            JsonObject data = new JsonObject();
            String[] keys = {"handleCount", "underCount", "verifyCount", "completeCount"};
            for (int status = 1; status <= 4; status++) {
                data.addProperty(keys[status - 1], orders(st, r, status).size());
            }
            data.addProperty("auditCount", applies(st, r, "audit", null).size());
            data.addProperty("backCount", applies(st, r, "back", null).size());
            return data;
        });
        s.post(P + "{role}/handle/query/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(st, r, r.num("status", 1))) {
                if (Json.inDays(Json.str(o, "createTime"), r.str("startTime"), r.str("endTime"))) {
                    rows.add(row(o, null));
                }
            }
            return r.page(rows);
        });
        s.post(P + "{role}/{state}/{kind}/query/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : applies(st, r, r.param("state"), r.param("kind"))) {
                if (Json.inDays(Json.str(a, "createTime"), r.str("startTime"), r.str("endTime"))) {
                    rows.add(row(st.need("qcOrders", Json.str(a, "orderId")), a));
                }
            }
            return r.page(rows);
        });

        s.post(P + "consult/form/save", r -> {
            JsonObject b = r.json();
            if (empty(Json.str(b, "questionRemarks"))) {
                throw new Fail("请填写问题描述");
            }
            JsonObject o = Json.obj("projectId", Json.str(b, "projectId"), "landId", Json.str(b, "landId"),
                    "checkPartId", Json.str(b, "checkPartId"), "questionRemarks", Json.str(b, "questionRemarks"),
                    "questionPicList", Json.arr(b, "questionPicList"), "status", 1, "createTime", Json.now(),
                    "createUserId", r.userId());
            o.addProperty("projectName", nameOf(st.get("projects", Json.str(b, "projectId"))));
            o.addProperty("landName", nameOf(st.get("lands", Json.str(b, "landId"))));
            o.addProperty("checkPartName", nameOf(st.get("checkParts", Json.str(b, "checkPartId"))));
            for (String level : new String[]{"build", "unit", "floor", "room"}) {
                o.addProperty(level + "Id", Json.str(b, level + "Id"));
                o.addProperty(level + "Name", nameOf(st.node(Json.str(b, level + "Id"))));
            }
            st.add("qcOrders", o);
            record(st, o, r, "创建工单", Json.str(o, "questionRemarks"));
            return null;
        });
        s.get(P + "consult/common/info", r -> detail(st, r.q("id"), null));
        s.get(P + "project/back/{kind}/info", r -> detail(st, r.q("id"), r.param("kind")));
        s.get(P + "{role}/index/get/data", r -> analysis(orders(st, r, 0)));

        s.post(P + "consult/verify/verify", r -> {
            JsonObject o = order(st, r, 3);
            boolean pass = r.num("status", 0) == 1;
            o.addProperty("status", pass ? 4 : 2);
            if (pass) {
                o.addProperty("completeTime", Json.now());
            }
            record(st, o, r, pass ? "验证通过" : "验证驳回", r.str("reason"));
            return null;
        });
        s.post(P + "consult/audit/{kind}/audit", r -> {
            String kind = "reserve".equals(r.param("kind")) ? "complete" : r.param("kind");
            JsonObject a = apply(st, r.str("id"), kind, "audit");
            JsonObject o = st.need("qcOrders", Json.str(a, "orderId"));
            boolean pass = r.num("status", 0) == 1;
            a.addProperty("state", pass ? "pass" : "back");
            a.addProperty("approveStatus", pass ? 1 : 0);
            a.addProperty("approveName", pass ? "通过" : "驳回");
            a.addProperty("approveRemark", r.str("reason"));
            a.addProperty("approveUserId", r.userId());
            a.addProperty("approveUserName", Json.str(r.user(), "nickName"));
            a.addProperty("approveTime", Json.now());
            if (pass && "complete".equals(kind)) {
                o.addProperty("status", 2);
                o.addProperty("headDeadline", Json.str(a, "deadline"));
            } else if (pass && "delay".equals(kind)) {
                o.addProperty("headDeadline", Json.str(a, "deadline"));
            } else if (pass) {
                release(o);
            }
            if (!pass && "complete".equals(kind)) {
                o.addProperty("applyId", Json.str(a, "id"));
            } else {
                o.remove("applyId");
            }
            String action = ("complete".equals(kind) ? "完成日期" : "refuse".equals(kind) ? "无法整改" : "延期")
                    + (pass ? "审核通过" : "审核驳回");
            record(st, o, r, action, r.str("reason"));
            if ("delay".equals(kind)) {
                st.add("qcDelayRecords", Json.obj("orderId", Json.str(o, "id"), "actionName", action,
                        "userName", Json.str(r.user(), "nickName"), "createTime", Json.now(),
                        "approveRemarks", r.str("reason")));
            }
            return null;
        });

        s.post(P + "project/handle/claim", r -> {
            JsonObject o = order(st, r, 1);
            if (o.has("applyId")) {
                throw new Fail("工单已被认领");
            }
            claim(st, r, o);
            return null;
        });
        s.post(P + "project/{state}/refuse", r -> {
            JsonObject o = order(st, r, "under".equals(r.param("state")) ? 2 : 1);
            refuse(st, r, o);
            return null;
        });
        s.post(P + "project/under/delay", r -> {
            JsonObject o = order(st, r, 2);
            if (empty(r.str("headDeadline")) || empty(r.str("delayRemarks"))) {
                throw new Fail("请填写延期完成时间和原因");
            }
            newApply(st, r, o, "delay", r.str("headDeadline"), r.str("delayRemarks"));
            record(st, o, r, "申请延期", r.str("delayRemarks"));
            st.add("qcDelayRecords", Json.obj("orderId", Json.str(o, "id"), "actionName", "申请延期",
                    "userName", Json.str(r.user(), "nickName"), "createTime", Json.now(),
                    "formActionRemarks", "延期至" + r.str("headDeadline"), "delayRemarks", r.str("delayRemarks")));
            return null;
        });
        s.post(P + "project/under/complete", r -> {
            JsonObject o = order(st, r, 2);
            o.addProperty("status", 3);
            o.addProperty("headRemarks", r.str("headRemarks"));
            o.add("headPicList", Json.arr(r.json(), "headPicList"));
            o.addProperty("auditTime", Json.now());
            record(st, o, r, "整改完成", r.str("headRemarks"));
            return null;
        });
        s.post(P + "project/back/complete/{option}", r -> {
            JsonObject a = apply(st, r.str("id"), "complete", "back");
            JsonObject o = st.need("qcOrders", Json.str(a, "orderId"));
            a.addProperty("state", "done");
            o.remove("applyId");
            if ("claim".equals(r.param("option"))) {
                claim(st, r, o);
            } else {
                refuse(st, r, o);
            }
            return null;
        });
        s.get(P + "project/back/complete/release", r -> {
            JsonObject a = apply(st, r.q("id"), "complete", "back");
            JsonObject o = st.need("qcOrders", Json.str(a, "orderId"));
            a.addProperty("state", "done");
            o.remove("applyId");
            release(o);
            record(st, o, r, "释放工单", null);
            return null;
        });

        s.post(P + "consult/common/list/part", r ->
                st.find("checkParts", p -> empty(r.str("name")) || Json.str(p, "name").contains(r.str("name"))));
        s.post(P + "consult/under/list/user", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.usersWithRole("qc_project")) {
                if (empty(r.str("name")) || Json.str(u, "nickName").contains(r.str("name"))) {
                    out.add(Json.obj("id", Json.str(u, "id"), "name", Json.str(u, "nickName"),
                            "nickName", Json.str(u, "nickName"), "corpName", Json.str(u, "corpName")));
                }
            }
            return out;
        });
        s.post(P + "consult/under/update/head/user", r -> {
            JsonObject o = order(st, r, 2);
            JsonObject u = st.get("users", r.str("headUserId"));
            if (u == null || !st.usersWithRole("qc_project").contains(u)) {
                throw new Fail("责任人不存在");
            }
            o.addProperty("headUserId", Json.str(u, "id"));
            o.addProperty("headUserName", Json.str(u, "nickName"));
            record(st, o, r, "更换责任人", Json.str(u, "nickName"));
            return null;
        });
        s.get(P + "consult/common/get/form/histroly", r -> st.find("qcRecords", x -> Objects.equals(Json.str(x, "orderId"), r.q("id"))));
        s.get(P + "consult/common/get/delay/histroly", r -> st.find("qcDelayRecords", x -> Objects.equals(Json.str(x, "orderId"), r.q("id"))));
    }

    /** The orders this user sees in the asked project and land, newest first; status 0 = all. */
    private static List<JsonObject> orders(Store st, Req r, int status) {
        String me = r.userId();
        String role = r.param("role");
        List<JsonObject> list = st.find("qcOrders", o -> {
            int at = Json.num(o, "status", 1);
            boolean mine = "consult".equals(role) ? me.equals(Json.str(o, "createUserId"))
                    : !"project".equals(role) || me.equals(Json.str(o, "headUserId"))
                    || at == 1 && !o.has("headUserId");
            return mine && (status == 0 || at == status && !(at == 1 && o.has("applyId")))
                    && same(o, "projectId", r.str("projectId")) && same(o, "landId", r.str("landId"));
        });
        Collections.reverse(list);
        return list;
    }

    /** The applications this user sees in a state (audit | back), of one kind or all, newest first. */
    private static List<JsonObject> applies(Store st, Req r, String state, String kind) {
        String me = r.userId();
        String role = r.param("role");
        List<JsonObject> list = st.find("qcApplies", a -> {
            JsonObject o = st.get("qcOrders", Json.str(a, "orderId"));
            boolean mine = "consult".equals(role) ? me.equals(Json.str(o, "createUserId"))
                    : !"project".equals(role) || me.equals(Json.str(a, "applyUserId"));
            return mine && state.equals(Json.str(a, "state")) && (kind == null || kind.equals(Json.str(a, "kind")))
                    && same(o, "projectId", r.str("projectId")) && same(o, "landId", r.str("landId"));
        });
        Collections.reverse(list);
        return list;
    }

    /** A CheckRecord row of an order, or of an application on it. */
    private static JsonObject row(JsonObject o, JsonObject a) {
        StringBuilder area = new StringBuilder();
        for (String level : new String[]{"build", "unit", "floor", "room"}) {
            String name = Json.str(o, level + "Name");
            if (name != null) {
                area.append(area.length() > 0 ? "-" : "").append(name);
            }
        }
        JsonObject row = Json.obj("id", Json.str(o, "id"), "areaName", area.toString(),
                "partName", Json.str(o, "checkPartName"), "questionRemarks", Json.str(o, "questionRemarks"),
                "headDeadline", Json.str(o, "headDeadline"), "timeName", timeName(o),
                "completeTime", Json.str(o, "completeTime"), "createTime", Json.str(o, "createTime"),
                "status", Json.num(o, "status", 1));
        if (a != null) {
            row.addProperty("id", Json.str(a, "id"));
            row.addProperty("completeTime", Json.str(o, "headDeadline"));
            row.addProperty("headDeadline", Json.str(a, "deadline"));
            row.addProperty("reason", Json.str(a, "reason"));
            row.addProperty("createTime", Json.str(a, "createTime"));
        }
        return row;
    }

    /** "剩余N天" / "超期N天" before the deadline of an order in work, else "". */
    private static String timeName(JsonObject o) {
        String deadline = Json.str(o, "headDeadline");
        int status = Json.num(o, "status", 1);
        if (deadline == null || status < 2 || status > 3) {
            return "";
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long days = TimeUnit.MILLISECONDS.toDays(day.parse(deadline).getTime()
                    - day.parse(day.format(new Date())).getTime());
            return days >= 0 ? "剩余" + days + "天" : "超期" + -days + "天";
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** CheckInfo of an order, or of an application (id = the application, orderId = its order). */
    private static JsonObject detail(Store st, String id, String kind) {
        JsonObject o = st.get("qcOrders", id);
        JsonObject a = o == null || kind != null ? st.need("qcApplies", id) : null;
        if (a != null && kind != null && !kind.equals(Json.str(a, "kind"))) {
            throw new Fail("数据不存在");
        }
        JsonObject info = (a == null ? o : st.need("qcOrders", Json.str(a, "orderId"))).deepCopy();
        info.addProperty("orderId", Json.str(info, "id"));
        if (a != null) {
            info.addProperty("id", Json.str(a, "id"));
            String what = Json.str(a, "kind");
            if ("refuse".equals(what)) {
                info.addProperty("noHeadRemarks", Json.str(a, "reason"));
            } else if ("delay".equals(what)) {
                info.addProperty("laterTime", Json.str(a, "deadline"));
                info.addProperty("laterRemarks", Json.str(a, "reason"));
            } else {
                info.addProperty("headDeadline", Json.str(a, "deadline"));
                info.addProperty("headUserName", Json.str(a, "applyUserName"));
            }
            for (String k : new String[]{"approveName", "approveRemark", "approveStatus", "approveTime",
                    "approveUserId", "approveUserName"}) {
                info.add(k, a.get(k));
            }
        }
        return info;
    }

    /** AnalysisDetails of these orders; rates are fractions ("0.5"). */
    private static JsonObject analysis(List<JsonObject> list) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] n = new int[8]; // count, complete, unComplete, onTime, unCompleteOnTime, over, timeout, untreated
        for (JsonObject o : list) {
            int status = Json.num(o, "status", 1);
            String deadline = Json.str(o, "headDeadline");
            n[0]++;
            if (status == 4) {
                n[1]++;
                boolean late = deadline != null && Json.str(o, "completeTime").substring(0, 10).compareTo(deadline) > 0;
                n[late ? 5 : 3]++;
            } else {
                n[2]++;
                if (status == 1) {
                    n[7]++;
                } else {
                    n[deadline != null && today.compareTo(deadline) > 0 ? 6 : 4]++;
                }
            }
        }
        String[] names = {"count", "complete", "unComplete", "completeOnTime", "unCompleteOnTime", "overComplete",
                "timeoutIncomplete", "untreated"};
        JsonObject data = Json.obj("count", n[0]);
        for (int i = 1; i < n.length; i++) {
            data.addProperty(names[i] + "Count", n[i]);
            data.addProperty(names[i] + "Rate", n[0] == 0 ? "0" : String.valueOf((float) n[i] / n[0]));
        }
        return data;
    }

    /** The order of the request's id, which must be at this status. */
    private static JsonObject order(Store st, Req r, int status) {
        JsonObject o = st.need("qcOrders", r.str("id"));
        if (Json.num(o, "status", 1) != status) {
            throw new Fail("工单状态已变更，请刷新");
        }
        return o;
    }

    private static JsonObject apply(Store st, String id, String kind, String state) {
        JsonObject a = st.need("qcApplies", id);
        if (!kind.equals(Json.str(a, "kind")) || !state.equals(Json.str(a, "state"))) {
            throw new Fail("申请状态已变更，请刷新");
        }
        return a;
    }

    private static void claim(Store st, Req r, JsonObject o) {
        if (empty(r.str("headDeadline"))) {
            throw new Fail("请选择完成时间");
        }
        o.addProperty("headUserId", r.userId());
        o.addProperty("headUserName", Json.str(r.user(), "nickName"));
        o.addProperty("applyId", Json.str(newApply(st, r, o, "complete", r.str("headDeadline"), null), "id"));
        record(st, o, r, "认领工单", "完成日期" + r.str("headDeadline"));
    }

    private static void refuse(Store st, Req r, JsonObject o) {
        if (empty(r.str("refuseRemarks"))) {
            throw new Fail("请输入无法整改的原因");
        }
        JsonObject a = newApply(st, r, o, "refuse", null, r.str("refuseRemarks"));
        if (Json.num(o, "status", 1) == 1) {
            o.addProperty("applyId", Json.str(a, "id"));
        }
        record(st, o, r, "无法整改", r.str("refuseRemarks"));
    }

    /** The order goes back to 未处理 without a person responsible. */
    private static void release(JsonObject o) {
        o.addProperty("status", 1);
        o.remove("headUserId");
        o.remove("headUserName");
        o.remove("headDeadline");
    }

    private static JsonObject newApply(Store st, Req r, JsonObject o, String kind, String deadline, String reason) {
        return st.add("qcApplies", Json.obj("orderId", Json.str(o, "id"), "kind", kind, "state", "audit",
                "deadline", deadline, "reason", reason, "applyUserId", r.userId(),
                "applyUserName", Json.str(r.user(), "nickName"), "createTime", Json.now()));
    }

    private static void record(Store st, JsonObject o, Req r, String action, String remarks) {
        st.add("qcRecords", Json.obj("orderId", Json.str(o, "id"), "formActionName", action,
                "userName", Json.str(r.user(), "nickName"), "createTime", Json.now(), "formActionRemarks", remarks));
    }

    private static boolean same(JsonObject o, String key, String asked) {
        return empty(asked) || asked.equals(Json.str(o, key));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nameOf(JsonObject o) {
        return o == null ? null : Json.str(o, "name");
    }
}
