/*
 * Backend stand-in (test server, not part of the app): material acceptance (材料验收) on the
 * 移动质检 server: home counts, records (create, resubmit, oversee and acceptor results, transfer,
 * inspection report), suppliers, material plan items, e-shop orders, and the oversee/acceptor
 * pickers that the stage and measure forms use too.
 *
 * Records live in the table "acceptances" (seed: a few records of land l1; a seed time "now" is the
 * start time). A record keeps ids; names, phone numbers and the picture lists that the
 * app reads are filled in when it is sent.
 * Status: 0 awaiting oversee then acceptor, 1 accepted, 2 rejected (the worker may resubmit).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class MaterialRoutes {
    private MaterialRoutes() {
    }

    private static final String BASE = "/__api/app/raw/";
    private static final String[] PIC_LISTS = {"PicPart1List", "PicPart2List", "PicPart3List", "PicPart4List"};
    /** Fields of a worker's form that create and resubmit copy from the body. */
    private static final String[] FORM_FIELDS = {"rawSupplierId", "isFjShop", "fjShopOrderId", "workerSignBase64",
            "v2UsePartName", "v2CarNumber", "v2ScslRemarks", "overseeId", "acceptorId", "inspectionEnable", "isGcgs",
            "isFirstIn"};

    public static void register(BackendStandIn s) {
        Store store = s.store();
        for (JsonObject a : store.table("acceptances")) {
            for (String key : new String[]{"createTime", "overseeResultTime", "acceptorResultTime"}) {
                if ("now".equals(Json.str(a, key))) {
                    a.addProperty(key, Json.now());
                }
            }
        }

        s.get(BASE + "{role}/index", r -> {
            List<JsonObject> mine = visible(store, r);
            return Json.obj("waitCheckNum", count(mine, 0), "alreadyCheckNum", count(mine, 1),
                    "alreadyRejectNum", count(mine, 2), "totalSupplierNum", suppliers(store, r).size());
        });
        s.post(BASE + "{role}/query/page", r -> {
            int status = r.num("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : visible(store, r)) {
                if (Json.num(a, "status", 0) == status
                        && Json.inDays(Json.str(a, "createTime"), r.str("startTime"), r.str("endTime"))) {
                    list.add(describe(store, a));
                }
            }
            list.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "createTime")).reversed());
            return r.page(list);
        });
        s.get(BASE + "{role}/detail", r -> describe(store, store.need("acceptances", r.q("id"))));

        // The worker's form (no result), or an oversee/acceptor result (with result).
        s.post(BASE + "{role}/save", r -> {
            if (!r.json().has("result")) {
                JsonObject a = Json.obj("status", 0, "createTime", Json.now(), "workerId", r.userId(),
                        "projectId", r.str("projectId"), "landId", r.str("landId"));
                fillForm(store, a, r);
                return store.add("acceptances", a).get("id").getAsString();
            }
            JsonObject a = store.need("acceptances", r.str("id"));
            String role = r.param("role");
            String prefix = "oversee".equals(role) ? "oversee" : "acceptor".equals(role) ? "acceptor" : null;
            if (prefix == null || !Objects.equals(Json.str(a, prefix + "Id"), r.userId())) {
                throw new Fail("当前用户不能验收该记录");
            }
            if (Json.num(a, "status", 0) != 0 || a.has(prefix + "ResultTime")) {
                throw new Fail("该记录已验收");
            }
            if ("acceptor".equals(prefix) && !a.has("overseeResultTime")) {
                throw new Fail("监理尚未验收");
            }
            if (r.str("signBase64") == null) {
                throw new Fail("请先手写签名");
            }
            int result = r.num("result", 0);
            a.addProperty(prefix + "Result", result);
            a.addProperty(prefix + "ResultTime", Json.now());
            a.addProperty(prefix + "SignBase64", r.str("signBase64"));
            a.addProperty(prefix + "Remarks", r.str("remarks"));
            for (String list : PIC_LISTS) {
                a.add(prefix + list, pictures(r.json(), "p" + list.substring(1)));
            }
            for (int i = 1; i <= 5 && "acceptor".equals(prefix); i++) {
                a.addProperty("acceptorScore" + i, r.num("acceptorScore" + i, 0));
            }
            if (result != 1) {
                a.addProperty("status", 2);
            } else if ("acceptor".equals(prefix)) {
                a.addProperty("status", 1);
            }
            return null;
        });
        s.post(BASE + "{role}/save/again", r -> {
            JsonObject a = store.need("acceptances", r.str("id"));
            if (!Objects.equals(Json.str(a, "workerId"), r.userId()) || Json.num(a, "status", 0) != 2) {
                throw new Fail("只能重新提交自己退场的记录");
            }
            fillForm(store, a, r);
            for (String prefix : new String[]{"oversee", "acceptor"}) {
                for (String key : new String[]{"Result", "ResultTime", "SignBase64", "Remarks"}) {
                    a.remove(prefix + key);
                }
                for (String list : PIC_LISTS) {
                    a.remove(prefix + list);
                }
            }
            a.addProperty("status", 0);
            return null;
        });
        s.post(BASE + "{role}/forward/other", r -> {
            JsonObject a = store.need("acceptances", r.str("id"));
            String role = r.param("role");
            if (!("oversee".equals(role) || "acceptor".equals(role)) || Json.num(a, "status", 0) != 0
                    || !Objects.equals(Json.str(a, role + "Id"), r.userId())) {
                throw new Fail("当前用户不能转办该记录");
            }
            a.addProperty(role + "Id", userWithRole(store, r.str("accountId"), role).get("id").getAsString());
            return null;
        });
        s.post(BASE + "{role}/check/report/save", r -> {
            JsonObject a = store.need("acceptances", r.str("id"));
            if (Json.num(a, "status", 0) != 1 || Json.num(a, "inspectionEnable", 0) != 1) {
                throw new Fail("该记录不需要上传检验报告");
            }
            JsonArray files = pictures(r.json(), "fileList");
            if (files.size() == 0) {
                throw new Fail("请选择检验报告");
            }
            a.add("inspectionPicList", files);
            a.addProperty("inspectionTime", Json.now());
            return null;
        });

        // Suppliers of a land.
        s.post(BASE + "{role}/supplier/page", r -> r.page(suppliers(store, r)));
        s.post(BASE + "{role}/supplier/save", r -> {
            String name = r.str("name");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail("请输入供应商名称");
            }
            if (r.str("id") != null) {
                store.need("suppliers", r.str("id")).addProperty("name", name);
            } else {
                store.add("suppliers", Json.obj("name", name, "projectId", r.str("projectId"), "landId", r.str("landId")));
            }
            return null;
        });
        s.delete(BASE + "{role}/supplier/delete", r -> {
            store.remove("suppliers", Json.str(store.need("suppliers", r.q("id")), "id"));
            return null;
        });

        // Pickers: material plan items, users with role oversee or acceptor (shown by nickName).
        s.post(BASE + "worker/form/common/plan/page", r -> r.page(named(store.table("materials"), "name", r.str("name"))));
        s.post(BASE + "worker/form/common/oversee/page", r -> r.page(people(store, "oversee", r.str("name"))));
        s.post(BASE + "worker/form/common/acceptor/page", r -> r.page(people(store, "acceptor", r.str("name"))));
        s.get(BASE + "worker/form/common/fj/order/list", r -> {
            String code = r.q("orderCode") == null ? "" : r.q("orderCode");
            return store.find("fjOrders", o -> Objects.equals(Json.str(o, "landId"), r.q("landId"))
                    && Json.str(o, "code").contains(code));
        });
    }

    /** The records that the request's role sees in its project and land. */
    private static List<JsonObject> visible(Store store, Req r) {
        String role = r.param("role");
        return store.find("acceptances", a -> Objects.equals(Json.str(a, "landId"), r.str("landId"))
                && ("engineer".equals(role) || Objects.equals(Json.str(a, role + "Id"), r.userId())));
    }

    private static int count(List<JsonObject> list, int status) {
        int n = 0;
        for (JsonObject a : list) {
            n += Json.num(a, "status", 0) == status ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> suppliers(Store store, Req r) {
        return named(store.find("suppliers", o -> Objects.equals(Json.str(o, "landId"), r.str("landId"))),
                "name", r.str("name"));
    }

    private static List<JsonObject> named(List<JsonObject> all, String key, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (search == null || String.valueOf(Json.str(o, key)).contains(search)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> people(Store store, String role, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : named(store.usersWithRole(role), "nickName", search)) {
            out.add(Json.obj("id", Json.str(u, "id"), "name", Json.str(u, "nickName"),
                    "nickName", Json.str(u, "nickName"), "corpName", Json.str(u, "corpName")));
        }
        return out;
    }

    private static JsonObject userWithRole(Store store, String id, String role) {
        JsonObject u = store.get("users", id);
        if (u == null || !store.usersWithRole(role).contains(u)) {
            throw new Fail("请选择" + CommonRoutes.roleName(role));
        }
        return u;
    }

    /** Copies the worker's form from the body into the record, after checking it. */
    private static void fillForm(Store store, JsonObject a, Req r) {
        JsonObject body = r.json();
        if (Json.arr(body, "rawList").size() == 0) {
            throw new Fail("请选择材料");
        }
        store.need("suppliers", r.str("rawSupplierId"));
        userWithRole(store, r.str("overseeId"), "oversee");
        userWithRole(store, r.str("acceptorId"), "acceptor");
        for (String list : PIC_LISTS) {
            if (Json.arr(body, "p" + list.substring(1)).size() == 0) {
                throw new Fail("请上传全部照片");
            }
        }
        a.add("rawList", body.get("rawList"));
        for (String key : FORM_FIELDS) {
            if (body.has(key)) {
                a.add(key, body.get(key));
            } else {
                a.remove(key);
            }
        }
        a.addProperty("workerRemarks", r.str("remarks"));
        for (String list : PIC_LISTS) {
            a.add("worker" + list, pictures(body, "p" + list.substring(1)));
        }
    }

    /** The PictureInfo list of a body field, as the server keeps it. */
    private static JsonArray pictures(JsonObject body, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(body, key)) {
            JsonObject p = e.getAsJsonObject();
            out.add(Json.obj("id", Json.str(p, "id"), "fileName", Json.str(p, "fileName"),
                    "objectName", Json.str(p, "objectName"), "previewUrl", Json.str(p, "previewUrl"),
                    "fileMbSize", p.get("fileMbSize")));
        }
        return out;
    }

    /** The record as the app reads it: names of the ids, and every picture list as an array. */
    private static JsonObject describe(Store store, JsonObject a) {
        JsonObject out = a.deepCopy();
        List<String> names = new ArrayList<>();
        for (JsonElement e : Json.arr(a, "rawList")) {
            names.add(Json.str(e.getAsJsonObject(), "rawName"));
        }
        out.addProperty("rawName", String.join("、", names));
        out.addProperty("rawSupplierName", Json.str(store.get("suppliers", Json.str(a, "rawSupplierId")), "name"));
        out.addProperty("projectName", Json.str(store.get("projects", Json.str(a, "projectId")), "name"));
        out.addProperty("landName", Json.str(store.get("lands", Json.str(a, "landId")), "name"));
        for (String prefix : new String[]{"worker", "oversee", "acceptor"}) {
            JsonObject u = store.get("users", Json.str(a, prefix + "Id"));
            out.addProperty(prefix + "NickName", Json.str(u, "nickName"));
            out.addProperty(prefix + "Corp", Json.str(u, "corpName"));
            out.addProperty(prefix + "Telnum", Json.str(u, "telnum"));
            for (String list : PIC_LISTS) {
                out.add(prefix + list, Json.arr(a, prefix + list));
            }
        }
        out.add("inspectionPicList", Json.arr(a, "inspectionPicList"));
        return out;
    }
}
