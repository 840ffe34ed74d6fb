/*
 * Backend stand-in (test server, not part of the app): the stage-handover endpoints (工序移交,
 * app/stage/{role}/...) of the 移动质检 server. Handover records live in the table "stageForms"; a
 * house's stageStatus for a stage is the status of the latest record that handed it over (-1 if
 * none). The oversee and acceptor pickers of the form are the material routes'.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StageRoutes {
    private StageRoutes() {
    }

    private static final String FORMS = "stageForms";
    private static final String[] PIC_LISTS = {"workerPicList", "overseePassPicList", "overseeNoPassPartPicList",
            "acceptorPassPicList", "acceptorNoPassPartPicList"};

    public static void register(BackendStandIn s) {
        Store store = s.store();
        String base = "/__api/app/stage/{role}";

        s.get(base + "/index", r -> {
            int[] counts = new int[3];
            for (JsonObject f : visible(store, r)) {
                int status = Json.num(f, "status", 0);
                if (status >= 0 && status < 3) {
                    counts[status]++;
                }
            }
            return Json.obj("waitCheckNum", counts[0], "alreadyCheckNum", counts[1], "alreadyRejectNum", counts[2]);
        });
        s.get(base + "/common/stage/tree", r -> store.table("stages"));
        s.post(base + "/form/query/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : visible(store, r)) {
                if (Json.num(f, "status", 0) == r.num("status", 0)
                        && Json.inDays(Json.str(f, "createTime"), r.str("startTime"), r.str("endTime"))) {
                    list.add(f);
                }
            }
            Collections.reverse(list);
            return r.page(list);
        });
        // project -> land -> building, buildings without their units
        s.get(base + "/common/project/tree", r -> {
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.table("projects")) {
                JsonArray lands = new JsonArray();
                String projectId = Json.str(p, "id");
                for (JsonObject l : store.find("lands", l -> Objects.equals(Json.str(l, "projectId"), projectId))) {
                    JsonArray builds = new JsonArray();
                    String landId = Json.str(l, "id");
                    for (JsonObject b : store.find("buildings", b -> Objects.equals(Json.str(b, "landId"), landId))) {
                        builds.add(Json.obj("id", Json.str(b, "id"), "nickName", Json.str(b, "nickName"),
                                "unionId", Json.str(b, "unionId")));
                    }
                    lands.add(Json.obj("id", landId, "nickName", Json.str(l, "nickName"), "children", builds));
                }
                projects.add(Json.obj("id", projectId, "nickName", Json.str(p, "nickName"), "children", lands));
            }
            return projects;
        });
        // unit -> floor -> house of the building, each node with its stageStatus for this stage
        s.get(base + "/common/build/tree", r -> {
            JsonObject build = store.node(r.q("buildId"));
            if (build == null) {
                throw new Fail("楼栋不存在");
            }
            JsonArray units = Json.arr(build, "children").deepCopy();
            markStatus(store, units, r.q("unionId"));
            return units;
        });
        s.post(base + "/form/save", r -> {
            if ("worker".equals(r.param("role"))) {
                store.add(FORMS, newForm(store, r));
            } else {
                saveResult(store.need(FORMS, r.str("id")), r);
            }
            return null;
        });
        s.get(base + "/form/detail", r -> store.need(FORMS, r.q("id")));
        s.post(base + "/form/forward/other", r -> {
            JsonObject form = store.need(FORMS, r.str("id"));
            String role = r.param("role");
            JsonObject to = store.get("users", r.str("accountId"));
            if (!("oversee".equals(role) || "acceptor".equals(role)) || Json.num(form, "status", 0) != 0
                    || !Objects.equals(Json.str(form, role + "Id"), r.userId())
                    || to == null || !store.usersWithRole(role).contains(to)) {
                throw new Fail("当前用户不能转办该记录");
            }
            setPerson(form, role, to);
            return null;
        });
    }

    /** The records of the request's land that the user takes part in, by role. */
    private static List<JsonObject> visible(Store store, Req r) {
        String key = r.param("role") + "Id";
        return store.find(FORMS, f -> Objects.equals(Json.str(f, key), r.userId())
                && Objects.equals(Json.str(f, "landId"), r.str("landId")));
    }

    private static void markStatus(Store store, JsonArray nodes, String stageUnionId) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            int status = -1;
            for (JsonObject f : store.find(FORMS, f -> Objects.equals(Json.str(f, "stageId"), stageUnionId))) {
                for (JsonElement part : Json.arr(f, "workerFormDetailList")) {
                    if (Objects.equals(Json.str(part.getAsJsonObject(), "unionId"), Json.str(node, "unionId"))) {
                        status = Json.num(f, "status", 0);
                    }
                }
            }
            node.addProperty("stageStatus", status);
            markStatus(store, Json.arr(node, "children"), stageUnionId);
        }
    }

    private static JsonObject newForm(Store store, Req r) {
        JsonObject stage = stage(store.table("stages"), r.str("stageUnionId"));
        JsonObject build = store.node(r.str("buildId"));
        if (stage == null || build == null) {
            throw new Fail("工序或楼栋不存在");
        }
        JsonArray parts = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : Json.arr(r.json(), "buildIdList")) {
            JsonObject house = store.node(id.getAsString());
            if (house == null) {
                throw new Fail("部位不存在");
            }
            names.add(Json.str(house, "nickName"));
            parts.add(Json.obj("id", store.newId(), "unionId", Json.str(house, "unionId"),
                    "partName", Json.str(house, "nickName"), "status", 0, "overseeResult", 0));
        }
        JsonObject me = r.user();
        JsonObject form = Json.obj("status", 0, "createTime", Json.now(),
                "projectId", r.str("projectId"), "projectName", name(store.get("projects", r.str("projectId"))),
                "landId", r.str("landId"), "landName", name(store.get("lands", r.str("landId"))),
                "buildId", Json.str(build, "id"), "buildName", Json.str(build, "nickName"),
                "stageId", Json.str(stage, "unionId"), "stageName", Json.str(stage, "name"),
                "stageType", Json.str(stage, "partName"),
                "workerId", r.userId(), "workerCorp", Json.str(me, "corpName"), "workerName", Json.str(me, "nickName"),
                "workerPhone", Json.str(me, "telnum"), "workerPartName", String.join(",", names),
                "workerPartNum", names.size(), "workerFormDetailList", parts);
        setPerson(form, "oversee", store.need("users", r.str("overseeId")));
        setPerson(form, "acceptor", store.need("users", r.str("acceptorId")));
        for (String list : PIC_LISTS) {
            form.add(list, new JsonArray());
        }
        form.add("workerPicList", pictures(r.json(), "picList"));
        return form;
    }

    /** Oversee: marks each part's overseeResult; the record stays pending. Acceptor: ends it, 1 or 2. */
    private static void saveResult(JsonObject form, Req r) {
        String role = r.param("role");
        if (!"oversee".equals(role) && !"acceptor".equals(role)) {
            throw new Fail("当前角色不能验收");
        }
        if (Json.num(form, "status", 0) != 0 || Json.str(form, role + "ResultTime") != null
                || ("acceptor".equals(role) && Json.str(form, "overseeResultTime") == null)) {
            throw new Fail("当前状态不能提交验收结果");
        }
        JsonArray pass = Json.arr(r.json(), "passIdList");
        JsonArray noPass = Json.arr(r.json(), "noPassIdList");
        List<String> passNames = new ArrayList<>();
        List<String> noPassNames = new ArrayList<>();
        for (JsonElement e : Json.arr(form, "workerFormDetailList")) {
            JsonObject part = e.getAsJsonObject();
            boolean passed = pass.contains(part.get("id"));
            if (passed) {
                passNames.add(Json.str(part, "partName"));
            } else if (noPass.contains(part.get("id"))) {
                noPassNames.add(Json.str(part, "partName"));
            }
            if ("oversee".equals(role)) {
                part.addProperty("overseeResult", passed ? 1 : 0);
            }
        }
        form.addProperty(role + "PassPart", String.join(",", passNames));
        form.addProperty(role + "NoPassPart", String.join(",", noPassNames));
        form.addProperty(role + "PassNum", passNames.size());
        form.addProperty(role + "NoPassNum", noPassNames.size());
        form.add(role + "PassPicList", pictures(r.json(), "passPicList"));
        form.add(role + "NoPassPartPicList", pictures(r.json(), "noPassPicList"));
        form.addProperty(role + "Remarks", r.str("remarks"));
        form.addProperty(role + "SignBase64", r.str("signBase64"));
        form.addProperty(role + "ResultTime", Json.now());
        form.addProperty(role + "Result", noPassNames.isEmpty() ? 1 : 0);
        if ("acceptor".equals(role)) {
            // accepted only when neither step failed a part
            boolean ok = noPassNames.isEmpty() && Json.num(form, "overseeResult", 0) == 1;
            form.addProperty("status", ok ? 1 : 2);
        }
    }

    private static void setPerson(JsonObject form, String role, JsonObject user) {
        form.addProperty(role + "Id", Json.str(user, "id"));
        form.addProperty(role + "Name", Json.str(user, "nickName"));
        form.addProperty(role + "Phone", Json.str(user, "telnum"));
    }

    /** The posted PictureInfo list, keeping only the server's fields. */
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

    private static JsonObject stage(Iterable<JsonObject> groups, String unionId) {
        for (JsonObject g : groups) {
            for (JsonElement c : Json.arr(g, "children")) {
                if (Objects.equals(Json.str(c.getAsJsonObject(), "unionId"), unionId)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String name(JsonObject o) {
        return o == null ? null : Json.str(o, "nickName");
    }
}
