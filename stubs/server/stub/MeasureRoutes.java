/*
 * Backend stand-in (test server, not part of the app): 实测实量 (measure), /__api/app/shice/{role}/...
 * Records live in the table "measures". A record keeps ids only (worker, oversee, acceptor,
 * project, land, building, houses); names and phone numbers are read from the other tables when
 * it is sent. Status: 0 pending, 1 accepted, 2 rejected.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public final class MeasureRoutes {
    private MeasureRoutes() {
    }

    private static final String BASE = "/__api/app/shice/{role}";

    public static void register(BackendStandIn s) {
        Store store = s.store();

        s.get(BASE + "/index", r -> {
            int[] counts = new int[3];
            for (JsonObject m : visible(store, r)) {
                int status = Json.num(m, "status", 0);
                if (status != 0 || inDeal(m, r, 0)) {
                    counts[status]++;
                }
            }
            return Json.obj("waitCheckNum", counts[0], "alreadyCheckNum", counts[1], "alreadyRejectNum", counts[2]);
        });

        // project -> land -> building
        s.get(BASE + "/common/project/tree", r -> {
            List<JsonObject> projects = new ArrayList<>();
            for (JsonObject p : store.table("projects")) {
                JsonArray lands = new JsonArray();
                for (JsonObject l : store.find("lands", l -> Objects.equals(Json.str(l, "projectId"), Json.str(p, "id")))) {
                    JsonArray buildings = new JsonArray();
                    for (JsonObject b : store.find("buildings", b -> Objects.equals(Json.str(b, "landId"), Json.str(l, "id")))) {
                        buildings.add(node(b, null));
                    }
                    JsonObject land = node(l, null);
                    land.add("children", buildings);
                    lands.add(land);
                }
                JsonObject project = node(p, null);
                project.add("children", lands);
                projects.add(project);
            }
            return projects;
        });

        // The measure-item catalogue: group -> item (surveyNum areas of pointsNum points each).
        s.get(BASE + "/common/shice/tree", r -> store.table("measureItems"));

        // unit -> floor -> house of a building; a house's stageStatus is that of its latest record
        // for this measure item (-1: none).
        s.get(BASE + "/common/build/tree", r -> {
            JsonObject building = store.node(r.q("buildId"));
            if (building == null) {
                throw new Fail("楼栋不存在");
            }
            Function<String, Integer> houseStatus = houseStatus(store, r.q("unionId"));
            List<JsonObject> units = new ArrayList<>();
            for (JsonElement unit : Json.arr(building, "children")) {
                units.add(node(unit.getAsJsonObject(), houseStatus));
            }
            return units;
        });

        s.post(BASE + "/form/query/page", r -> {
            int status = r.num("status", 0);
            int deal = r.num("deal", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : visible(store, r)) {
                if (Json.num(m, "status", 0) == status && (status != 0 || inDeal(m, r, deal))
                        && Json.inDays(Json.str(m, "createTime"), r.str("startTime"), r.str("endTime"))) {
                    out.add(view(store, m));
                }
            }
            out.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "createTime")).reversed());
            return r.page(out);
        });

        s.get(BASE + "/form/detail", r -> view(store, store.need("measures", r.q("id"))));

        // The worker creates a record; oversee and acceptor post their result for one.
        s.post(BASE + "/form/save", r -> {
            JsonObject body = r.json();
            if ("worker".equals(r.param("role"))) {
                JsonObject item = item(store, r.str("stageUnionId"));
                List<String> houses = new ArrayList<>();
                for (JsonElement id : Json.arr(body, "buildIdList")) {
                    JsonObject house = store.node(id.getAsString());
                    if (house == null) {
                        throw new Fail("移交部位不存在");
                    }
                    houses.add(Json.str(house, "name"));
                }
                return store.add("measures", Json.obj("createTime", Json.now(), "status", 0,
                        "workerId", r.userId(), "overseeId", r.str("overseeId"), "acceptorId", r.str("acceptorId"),
                        "projectId", r.str("projectId"), "landId", r.str("landId"), "buildId", r.str("buildId"),
                        "buildIdList", Json.arr(body, "buildIdList"), "workerPartName", String.join(",", houses),
                        "stageId", r.str("stageUnionId"), "stageName", Json.str(item, "name"),
                        "stageType", Json.str(item, "partName"), "surveyNum", Json.num(item, "surveyNum", 0),
                        "pointsNum", Json.num(item, "pointsNum", 0),
                        "workerShicePicGlobalList", Json.arr(body, "shicePicGlobalList"),
                        "workerShiceAreaList", Json.arr(body, "shiceAreaList"))).get("id");
            }
            JsonObject m = store.need("measures", r.str("id"));
            String role = "oversee".equals(r.param("role")) ? "oversee" : "acceptor";
            if (Json.num(m, "status", 0) != 0 || Json.str(m, role + "ResultTime") != null) {
                throw new Fail("该记录已处理");
            }
            int result = r.num("result", 0);
            synchronized (store) {
                m.addProperty(role + "Result", result);
                m.addProperty(role + "ResultTime", Json.now());
                m.addProperty(role + "Remarks", r.str("remarks"));
                m.addProperty(role + "SignBase64", r.str("signBase64"));
                if (role.equals("oversee")) {
                    m.add("overseeShiceAreaDataList", Json.arr(body, "shiceAreaList"));
                }
                m.addProperty("status", result == 0 ? 2 : role.equals("acceptor") ? 1 : 0);
            }
            return null;
        });

        // Transfer: the oversee or acceptor hands the pending record to another user of that role.
        s.post(BASE + "/form/forward/other", r -> {
            JsonObject m = store.need("measures", r.str("id"));
            String role = r.param("role");
            if (!("oversee".equals(role) || "acceptor".equals(role)) || Json.num(m, "status", 0) != 0
                    || !Objects.equals(Json.str(m, role + "Id"), r.userId())
                    || !store.usersWithRole(role).contains(store.get("users", r.str("accountId")))) {
                throw new Fail("当前用户不能转办该记录");
            }
            synchronized (store) {
                m.addProperty(role + "Id", r.str("accountId"));
            }
            return null;
        });
    }

    /** Records of the request's land that the user takes part in under the path's role. */
    private static List<JsonObject> visible(Store store, Req r) {
        String key = "oversee".equals(r.param("role")) ? "overseeId"
                : "acceptor".equals(r.param("role")) ? "acceptorId" : "workerId";
        String landId = r.str("landId");
        return store.find("measures", m -> Objects.equals(Json.str(m, key), r.userId())
                && (landId == null || landId.isEmpty() || landId.equals(Json.str(m, "landId"))));
    }

    /** For the oversee, a pending record moves from deal 0 to deal 1 ("already handled") with the oversee's result. */
    private static boolean inDeal(JsonObject m, Req r, int deal) {
        return !"oversee".equals(r.param("role")) || (Json.str(m, "overseeResultTime") != null) == (deal == 1);
    }

    private static JsonObject item(Store store, String unionId) {
        for (JsonObject group : store.table("measureItems")) {
            for (JsonElement e : Json.arr(group, "children")) {
                if (Objects.equals(unionId, Json.str(e.getAsJsonObject(), "unionId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Fail("实测项不存在");
    }

    /** A tree node {id, name, nickName, unionId, children?, stageStatus?}; houseStatus null = no children. */
    private static JsonObject node(JsonObject o, Function<String, Integer> houseStatus) {
        JsonObject n = Json.obj("id", Json.str(o, "id"), "name", Json.str(o, "name"),
                "nickName", Json.str(o, "nickName") != null ? Json.str(o, "nickName") : Json.str(o, "name"),
                "unionId", Json.str(o, "unionId") != null ? Json.str(o, "unionId") : Json.str(o, "id"));
        if (houseStatus != null) {
            JsonArray children = Json.arr(o, "children");
            n.addProperty("stageStatus", children.size() == 0 ? houseStatus.apply(Json.str(o, "id")) : -1);
            JsonArray out = new JsonArray();
            for (JsonElement c : children) {
                out.add(node(c.getAsJsonObject(), houseStatus));
            }
            n.add("children", out);
        }
        return n;
    }

    private static Function<String, Integer> houseStatus(Store store, String itemUnionId) {
        List<JsonObject> records = store.find("measures", m -> Objects.equals(Json.str(m, "stageId"), itemUnionId));
        return houseId -> {
            int status = -1;
            for (JsonObject m : records) {
                for (JsonElement id : Json.arr(m, "buildIdList")) {
                    if (houseId.equals(id.getAsString())) {
                        status = Json.num(m, "status", 0);
                    }
                }
            }
            return status;
        };
    }

    /** The record as the app reads it (MeasureDetails): names and phone numbers filled in, lists never null. */
    private static JsonObject view(Store store, JsonObject m) {
        JsonObject v;
        synchronized (store) {
            v = m.deepCopy();
        }
        v.addProperty("projectName", name(store.get("projects", Json.str(m, "projectId")), "name"));
        v.addProperty("landName", name(store.get("lands", Json.str(m, "landId")), "name"));
        v.addProperty("buildName", name(store.node(Json.str(m, "buildId")), "name"));
        JsonObject worker = store.get("users", Json.str(m, "workerId"));
        v.addProperty("workerCorp", name(worker, "corpName"));
        v.addProperty("workerNickName", name(worker, "nickName"));
        v.addProperty("workerTelnum", name(worker, "telnum"));
        for (String role : new String[]{"oversee", "acceptor"}) {
            JsonObject u = store.get("users", Json.str(m, role + "Id"));
            v.addProperty(role + "NickName", name(u, "nickName"));
            v.addProperty(role + "Telnum", name(u, "telnum"));
        }
        v.add("overseeShiceAreaDataList", Json.arr(m, "overseeShiceAreaDataList"));
        return v;
    }

    private static String name(JsonObject o, String key) {
        return o == null ? null : Json.str(o, key);
    }
}
