/*
 * Backend stand-in (test server, not part of the app): the site-photo server at
 * PhotographService.BASE_URL (http://sps.photograph.example/__v2/): SMS login, projects, lands and
 * buildings, the location and stage trees, photo upload and records, history with remarks, daily
 * summaries and the version check. Seed: photoNodes (stage tree, three levels), photoBuilds
 * (photo status of a building; absent = 0 not started). Made by requests: smsCodes, photoRecords,
 * summaries, photoVersions (a release: {versionCode, objectName of the stored APK}).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class PhotoRoutes {
    private PhotoRoutes() {
    }

    private static final String B = "/__v2/";
    private static final String[] PLACE = {"buildingId", "unitId", "floorId", "roomId"};
    private static final Random RANDOM = new Random();

    public static void register(BackendStandIn s) {
        Store store = s.store();

        // SMS code to a user's phone, then login with it
        s.route("POST", B + "app/v1/common/sms/send/bind", true, r -> {
            userByPhone(store, r.q("phone"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.remove("smsCodes", r.q("phone"));
            store.add("smsCodes", Json.obj("id", r.q("phone"), "code", code));
            System.out.println("stand-in SMS to " + r.q("phone") + ": " + code);
            return null;
        });
        s.route("POST", B + "login", true, r -> {
            JsonObject sms = store.get("smsCodes", r.str("username"));
            if (sms == null || !Objects.equals(Json.str(sms, "code"), r.str("password"))) {
                throw new Fail("验证码错误");
            }
            store.remove("smsCodes", r.str("username"));
            JsonObject user = userByPhone(store, r.str("username"));
            JsonObject env = BackendStandIn.ok(s.issueToken(user));
            env.add("exData", Json.obj("manage", Json.num(user, "manage", 0)));
            return Reply.json(env);
        });
        s.post(B + "app/v1/common/current/user", r -> Json.obj("username", Json.str(r.user(), "nickName"),
                "manage", Json.num(r.user(), "manage", 0)));

        // The newest release
        s.post(B + "app/v1/version/check", r -> {
            JsonObject latest = store.table("photoVersions").stream()
                    .max(Comparator.comparingInt(v -> Json.num(v, "versionCode", 0))).orElse(null);
            return latest == null ? Json.obj("versionCode", 0) : Json.obj("versionCode",
                    Json.num(latest, "versionCode", 0), "apkPath", fileUrl(r, Json.str(latest, "objectName")));
        });

        // Projects, grouped projects, lands, buildings with their photo status
        s.get(B + "v2/app/home/projects", r -> idNames(store.table("projects")));
        s.get(B + "v2/app/home/projects3", r -> {
            Map<String, Map<String, List<JsonObject>>> companies = new LinkedHashMap<>();
            for (JsonObject p : store.table("projects")) {
                companies.computeIfAbsent(Json.str(p, "company"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Json.str(p, "group"), k -> new ArrayList<>()).add(p);
            }
            List<JsonObject> out = new ArrayList<>();
            companies.forEach((company, groups) -> {
                List<JsonObject> children = new ArrayList<>();
                groups.forEach((group, list) -> children.add(Json.obj("name", group, "projectList", idNames(list))));
                out.add(Json.obj("name", company, "children", children));
            });
            return out;
        });
        s.get(B + "v2/app/home/lands",
                r -> idNames(store.find("lands", l -> Objects.equals(Json.str(l, "projectId"), r.q("id")))));
        s.get(B + "v2/app/home/builds", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.find("buildings", b -> Objects.equals(Json.str(b, "landId"), r.q("id")))) {
                out.add(Json.obj("id", Json.str(b, "id"), "name", Json.str(b, "name"),
                        "status", Json.num(store.get("photoBuilds", Json.str(b, "id")), "status", 0)));
            }
            return out;
        });

        // Location tree of a land, level 1 building .. 4 room; a leaf has no children
        s.post(B + "v2/app/form/lch/tree", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.find("buildings", b -> Objects.equals(Json.str(b, "landId"), r.str("landId")))) {
                out.add(place(b, 1));
            }
            return out;
        });
        // The stage tree, two levels
        s.post(B + "v2/app/form/nodes/tree", r -> stages(store));
        s.post(B + "v2/app/form/nodes/tree2", r -> stages(store));
        // Photo items of a stage with the photos already taken at this place
        s.get(B + "v2/app/form/nodes/lv3", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Json.arr(stageNode(store, r.q("nodeIdLv2")), "children")) {
                JsonObject lv3 = e.getAsJsonObject();
                List<String> photos = new ArrayList<>();
                for (JsonObject rec : store.find("photoRecords", rec -> Objects.equals(lastId(rec), r.q("lastId"))
                        && Objects.equals(Json.str(rec, "projectNodeLv3Id"), Json.str(lv3, "id")))) {
                    photos.addAll(urls(r, rec));
                }
                out.add(Json.obj("id", Json.str(lv3, "id"), "name", Json.str(lv3, "name"),
                        "remarks", Json.str(lv3, "remarks"), "photoList", photos));
            }
            return out;
        });

        // Photo files (multipart/mixed); delete is sent the photo's URL
        s.post(B + "app/v1/common/upload/batch", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Req.Part p : r.parts()) {
                if (p.fileName != null) {
                    JsonObject f = store.saveFile(p.fileName, p.contentType, p.data);
                    out.add(Json.obj("attachment", fileUrl(r, Json.str(f, "objectName")),
                            "objectName", Json.str(f, "objectName"), "fileName", p.fileName));
                }
            }
            if (out.isEmpty()) {
                throw new Fail("没有收到文件");
            }
            return out;
        });
        s.post(B + "app/v1/common/delete", r -> {
            String name = r.q("objectName");
            String objectName = name == null ? "" : name.substring(name.lastIndexOf('/') + 1);
            for (JsonObject f : store.find("files", f -> objectName.equals(Json.str(f, "objectName")))) {
                store.remove("files", Json.str(f, "id"));
            }
            return null;
        });

        // One record per photo item that has photos
        s.post(B + "v2/app/form/photo/put", r -> {
            JsonObject body = r.json();
            int added = 0;
            for (JsonElement e : Json.arr(body, "photos")) {
                JsonObject item = e.getAsJsonObject();
                JsonArray photos = Json.arr(item, "photoLists");
                if (photos.size() == 0) {
                    continue;
                }
                JsonObject rec = Json.obj("createTime", Json.now(), "userId", r.userId(),
                        "nickName", Json.str(r.user(), "nickName"), "address", Json.str(body, "address"),
                        "projectId", Json.str(body, "projectId"), "landId", Json.str(body, "landId"),
                        "projectNodeLv1Id", Json.str(body, "projectNodeLv1Id"),
                        "projectNodeLv2Id", Json.str(body, "projectNodeLv2Id"),
                        "projectNodeLv3Id", Json.str(item, "id"), "remarks", Json.str(item, "remarks"),
                        "photos", photos, "remarkList", new JsonArray());
                for (String k : PLACE) {
                    rec.addProperty(k, Json.str(body, k));
                }
                store.add("photoRecords", rec);
                added++;
            }
            if (added == 0) {
                throw new Fail("请先拍照");
            }
            return null;
        });

        // Records of one photo item at one place; exData: the user may add remarks
        s.post(B + "app/v1/photo/history/list", r -> {
            JsonObject q = r.json();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : newestFirst(store.find("photoRecords", rec -> Objects.equals(Json.str(rec, "landId"), Json.str(q, "landId"))
                    && Objects.equals(Json.str(rec, "projectNodeLv3Id"), Json.str(q, "nodeIdLv3"))
                    && Objects.equals(Json.str(rec, "buildingId"), Json.str(q, "buildId"))
                    && Objects.equals(Json.str(rec, "unitId"), Json.str(q, "unitId"))
                    && Objects.equals(Json.str(rec, "floorId"), Json.str(q, "floorId"))
                    && Objects.equals(Json.str(rec, "roomId"), Json.str(q, "roomId"))))) {
                JsonObject o = names(store, rec);
                o.addProperty("nickName", Json.str(rec, "nickName"));
                o.add("remarkList", Json.arr(rec, "remarkList"));
                JsonArray img = new JsonArray();
                urls(r, rec).forEach(u -> img.add(Json.obj("url", u)));
                o.add("imgPath", img);
                out.add(o);
            }
            JsonObject env = BackendStandIn.ok(out);
            env.addProperty("exData", true);
            return Reply.json(env);
        });
        // A remark on a record
        s.post(B + "app/v1/photo/remark/add", r -> {
            JsonObject rec = store.need("photoRecords", r.q("historyId"));
            if (r.q("remarks") == null || r.q("remarks").isEmpty()) {
                throw new Fail("批注内容为空");
            }
            synchronized (store) {
                Json.arr(rec, "remarkList").add(Json.obj("username", Json.str(r.user(), "nickName"), "remarks", r.q("remarks")));
            }
            return null;
        });
        // The manager's query over a land's records, by place, stage and days, 10 a page
        s.post(B + "v2/app/photo/query", r -> {
            JsonObject q = r.json();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : newestFirst(store.find("photoRecords", rec -> Objects.equals(Json.str(rec, "landId"), Json.str(q, "landId"))
                    && (empty(q, "lastId") || placeHas(rec, Json.str(q, "lastId")))
                    && (empty(q, "nodeId1") || Objects.equals(Json.str(rec, "projectNodeLv1Id"), Json.str(q, "nodeId1")))
                    && (empty(q, "nodeId2") || Objects.equals(Json.str(rec, "projectNodeLv2Id"), Json.str(q, "nodeId2")))
                    && Json.inDays(Json.str(rec, "createTime"), Json.str(q, "startDate"), Json.str(q, "endDate"))))) {
                JsonObject o = names(store, rec);
                o.addProperty("nickname", Json.str(rec, "nickName"));
                List<String> remarks = new ArrayList<>();
                Json.arr(rec, "remarkList").forEach(e -> remarks.add(Json.str(e.getAsJsonObject(), "remarks")));
                o.addProperty("pzRemarks", String.join("\n", remarks));
                o.add("photos", BackendStandIn.GSON.toJsonTree(urls(r, rec)));
                out.add(o);
            }
            return Json.page(out, r.num("pageNum", 1), 10);
        });

        // Daily summaries of a land, 10 a page, and the manager's remarks on them
        s.get(B + "v2/app/section/query", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sum : newestFirst(store.find("summaries", sum -> Objects.equals(Json.str(sum, "landId"), r.q("landId"))
                    && Json.inDays(Json.str(sum, "createTime"), r.q("startDate"), r.q("endDate"))))) {
                JsonObject land = store.get("lands", Json.str(sum, "landId"));
                JsonObject project = store.get("projects", Json.str(land, "projectId"));
                out.add(Json.obj("id", Json.str(sum, "id"), "createTime", Json.str(sum, "createTime"),
                        "projectName", Json.str(project, "name"), "landName", Json.str(land, "name"),
                        "userName", Json.str(sum, "userName"), "contents", Json.str(sum, "contents"),
                        "pingRemarks", Json.str(sum, "pingRemarks")));
            }
            return Json.page(out, r.num("pageNum", 1), 10);
        });
        s.post(B + "v2/app/section/add", r -> {
            if (store.get("lands", r.str("landId")) == null) {
                throw new Fail("请先选择地块");
            }
            if (r.str("content") == null || r.str("content").trim().isEmpty()) {
                throw new Fail("小结内容不能为空");
            }
            store.add("summaries", Json.obj("landId", r.str("landId"), "contents", r.str("content"),
                    "userId", r.userId(), "userName", Json.str(r.user(), "nickName"), "createTime", Json.now()));
            return null;
        });
        s.post(B + "v2/app/section/ping/add", r -> {
            JsonObject sum = store.need("summaries", r.str("id"));
            String old = Json.str(sum, "pingRemarks");
            sum.addProperty("pingRemarks", (old == null || old.isEmpty() ? "" : old + "\n") + r.str("content"));
            return null;
        });
    }

    private static JsonObject userByPhone(Store store, String phone) {
        List<JsonObject> users = store.find("users", u -> phone != null && phone.equals(Json.str(u, "telnum")));
        if (users.isEmpty()) {
            throw new Fail("该手机号未绑定账号");
        }
        return users.get(0);
    }

    private static List<JsonObject> idNames(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(Json.obj("id", Json.str(o, "id"), "name", Json.str(o, "name"))));
        return out;
    }

    private static JsonObject place(JsonObject node, int level) {
        JsonObject o = Json.obj("id", Json.str(node, "id"), "name", Json.str(node, "name"), "level", level);
        if (Json.arr(node, "children").size() > 0) {
            JsonArray children = new JsonArray();
            Json.arr(node, "children").forEach(c -> children.add(place(c.getAsJsonObject(), level + 1)));
            o.add("children", children);
        }
        return o;
    }

    private static List<JsonObject> stages(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lv1 : store.table("photoNodes")) {
            JsonArray children = new JsonArray();
            Json.arr(lv1, "children").forEach(c -> children.add(Json.obj("id", Json.str(c.getAsJsonObject(), "id"),
                    "name", Json.str(c.getAsJsonObject(), "name"), "status", Json.num(c.getAsJsonObject(), "status", 0))));
            out.add(Json.obj("id", Json.str(lv1, "id"), "name", Json.str(lv1, "name"),
                    "status", Json.num(lv1, "status", 0), "children", children));
        }
        return out;
    }

    /** A stage node of any level by id, or null. */
    private static JsonObject stageNode(Store store, String id) {
        List<JsonObject> level = new ArrayList<>(store.table("photoNodes"));
        while (!level.isEmpty()) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject n : level) {
                if (Objects.equals(Json.str(n, "id"), id)) {
                    return n;
                }
                Json.arr(n, "children").forEach(c -> next.add(c.getAsJsonObject()));
            }
            level = next;
        }
        return null;
    }

    /** The deepest place of a record: room, floor, unit, building, else its land. */
    private static String lastId(JsonObject rec) {
        for (int i = PLACE.length - 1; i >= 0; i--) {
            if (!empty(rec, PLACE[i])) {
                return Json.str(rec, PLACE[i]);
            }
        }
        return Json.str(rec, "landId");
    }

    private static boolean placeHas(JsonObject rec, String id) {
        for (String k : PLACE) {
            if (Objects.equals(Json.str(rec, k), id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null || v.isEmpty();
    }

    private static String fileUrl(Req r, String objectName) {
        return objectName == null ? null : r.baseUrl() + "/__files/" + objectName;
    }

    private static List<String> urls(Req r, JsonObject rec) {
        List<String> out = new ArrayList<>();
        Json.arr(rec, "photos").forEach(p -> out.add(fileUrl(r, Json.str(p.getAsJsonObject(), "objectName"))));
        return out;
    }

    /** Names shown with a record: project, land, stage levels 1 and 2, and its place. */
    private static JsonObject names(Store store, JsonObject rec) {
        JsonObject place = Json.obj("id", Json.str(rec, "id"), "createTime", Json.str(rec, "createTime"),
                "projectName", Json.str(store.get("projects", Json.str(rec, "projectId")), "name"),
                "landName", Json.str(store.get("lands", Json.str(rec, "landId")), "name"),
                "projectNodeLv1Name", Json.str(stageNode(store, Json.str(rec, "projectNodeLv1Id")), "name"),
                "projectNodeLv2Name", Json.str(stageNode(store, Json.str(rec, "projectNodeLv2Id")), "name"),
                "remarks", Json.str(rec, "remarks"));
        String[] keys = {"buildName", "unitName", "floorName", "roomNo"};
        for (int i = 0; i < PLACE.length; i++) {
            place.addProperty(keys[i], Json.str(store.node(Json.str(rec, PLACE[i])), "name"));
        }
        return place;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.str(o, "createTime")))
                .thenComparing(o -> Integer.parseInt(Json.str(o, "id"))).reversed());
        return list;
    }
}
