/*
 * Backend stand-in (test server, not part of the app): the platform (login, granted functions) and
 * the common endpoints of every module server (current user, projects, lands, building tree,
 * picture upload), plus the download of stored files at their previewUrl.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers the login, function-list and common routes against the server's Store. Login checks
 * the username and password and issues a token, and later routes take the caller from r.user().
 * Each uploaded part is saved as a file, and pictureInfo builds its previewUrl from the request's
 * base URL so that it points at the /__files/{name} route, which returns the bytes with the saved
 * content type.
 */
public final class CommonRoutes {
    private CommonRoutes() {
    }

    private static final String[][] ROLE_NAMES = {
            {"worker", "施工单位"}, {"oversee", "监理单位"}, {"acceptor", "建设单位"}, {"engineer", "工程师"},
            {"group-leader", "组长"}, {"qc_consult", "服务顾问"}, {"qc_project", "项目责任人"}, {"qc_leade", "领导"}};

    public static void register(BackendStandIn s) {
        Store store = s.store();

        // Platform: BuildConfig.BASE_URL = http://cloud.example/__api/
        s.route("POST", "/__api/auth/login", true, r -> {
            String username = r.str("username");
            List<JsonObject> users = store.find("users", u -> Objects.equals(Json.str(u, "username"), username));
            if (users.isEmpty() || !Objects.equals(Json.str(users.get(0), "password"), r.str("password"))) {
                throw new Fail("用户名或密码错误");
            }
            return Json.obj("tokenName", BackendStandIn.TOKEN_NAME, "tokenValue", s.issueToken(users.get(0)));
        });
        // Every user is granted every function of the seed; each entry carries a fresh token.
        s.get("/__api/token/app/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : store.table("functions")) {
                JsonObject info = f.deepCopy();
                info.addProperty("tokenName", BackendStandIn.TOKEN_NAME);
                info.addProperty("tokenValue", s.issueToken(r.user()));
                list.add(info);
            }
            return list;
        });

        // Common endpoints (module servers)
        s.get("/__api/auth/user", r -> {
            JsonObject u = r.user();
            JsonArray roles = new JsonArray();
            for (JsonElement code : Json.arr(u, "roles")) {
                roles.add(Json.obj("code", code.getAsString(), "name", roleName(code.getAsString())));
            }
            return Json.obj("id", Json.str(u, "id"), "userName", Json.str(u, "username"),
                    "nickName", Json.str(u, "nickName"), "avatar", Json.str(u, "avatar"),
                    "telnum", Json.str(u, "telnum"), "corpName", Json.str(u, "corpName"), "roleList", roles);
        });
        s.get("/__api/app/raw/worker/form/common/project/list", r -> store.table("projects"));
        s.get("/__api/app/raw/worker/form/common/land/list",
                r -> store.find("lands", l -> Objects.equals(Json.str(l, "projectId"), r.q("id"))));
        s.get("/__api/app/common/build/tree",
                r -> store.find("buildings", b -> Objects.equals(Json.str(b, "landId"), r.q("id"))));
        s.post("/__api/minio/upload/batch", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Req.Part p : r.parts()) {
                if (p.fileName == null) {
                    continue;
                }
                JsonObject f = store.saveFile(p.fileName, p.contentType, p.data);
                out.add(pictureInfo(f, r.baseUrl()));
            }
            if (out.isEmpty()) {
                throw new Fail("没有收到文件");
            }
            return out;
        });
        // Stored files, at the previewUrl handed out above (any host).
        s.route("GET", "/__files/{name}", true, r -> {
            byte[] data = store.fileData(r.param("name"));
            if (data == null) {
                throw new Fail(404, "文件不存在");
            }
            JsonObject f = store.find("files", o -> r.param("name").equals(Json.str(o, "objectName"))).get(0);
            return new Reply(data, Json.str(f, "contentType"));
        });
    }

    /** PictureInfo for a stored file: {id, fileName, objectName, previewUrl, fileMbSize}. */
    public static JsonObject pictureInfo(JsonObject file, String baseUrl) {
        String objectName = Json.str(file, "objectName");
        return Json.obj("id", Json.str(file, "id"), "fileName", Json.str(file, "fileName"),
                "objectName", objectName, "previewUrl", baseUrl + "/__files/" + objectName,
                "fileMbSize", Json.num(file, "size", 0) / 1048576f);
    }

    public static String roleName(String code) {
        for (String[] pair : ROLE_NAMES) {
            if (pair[0].equals(code)) {
                return pair[1];
            }
        }
        return code;
    }
}
