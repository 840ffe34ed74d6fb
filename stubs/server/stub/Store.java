/*
 * Backend stand-in (test server, not part of the app): the in-memory data. It starts from the seed
 * file (stubs/server/seed.json, or -Dstub.seed=FILE): every top-level array there is a table of
 * JSON records with a string "id". Everything else is added by requests and lost at stop.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>(); // objectName -> bytes
    private int mNextId = 10001;

    Store() {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(item.getAsJsonObject());
                }
            }
        }
        for (String kind : new String[]{"projects", "lands", "buildings", "stages", "measureItems"}) {
            for (JsonObject o : table(kind)) {
                fillNames(o);
            }
        }
    }

    private static String readSeed() {
        try {
            String prop = System.getProperty("stub.seed");
            Path path = Paths.get(prop != null ? prop : "stubs/server/seed.json");
            if (Files.exists(path)) {
                return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            }
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("seed not found: " + path.toAbsolutePath());
                }
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed nodes of projects, lands, buildings, stages and measure items may leave out unionId and nickName. */
    private static void fillNames(JsonObject node) {
        if (!node.has("unionId")) {
            node.addProperty("unionId", Json.str(node, "id"));
        }
        if (!node.has("nickName")) {
            node.addProperty("nickName", Json.str(node, "name"));
        }
        for (JsonElement child : Json.arr(node, "children")) {
            fillNames(child.getAsJsonObject());
        }
    }

    /** The live list of a table (created empty on first use). */
    public synchronized List<JsonObject> table(String kind) {
        return mTables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(kind)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The record with this id, or null. */
    public synchronized JsonObject get(String kind, String id) {
        for (JsonObject o : table(kind)) {
            if (id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** The record with this id, or a failure answer "数据不存在". */
    public JsonObject need(String kind, String id) {
        JsonObject o = get(kind, id);
        if (o == null) {
            throw new Fail("数据不存在");
        }
        return o;
    }

    /** Adds a record, giving it a new id if it has none; returns it. */
    public synchronized JsonObject add(String kind, JsonObject o) {
        if (Json.str(o, "id") == null) {
            o.addProperty("id", newId());
        }
        table(kind).add(o);
        return o;
    }

    public synchronized boolean remove(String kind, String id) {
        return table(kind).remove(get(kind, id));
    }

    public synchronized String newId() {
        return String.valueOf(mNextId++);
    }

    /** Users having this role code. */
    public List<JsonObject> usersWithRole(String role) {
        return find("users", u -> Json.arr(u, "roles").contains(new JsonPrimitive(role)));
    }

    /** A node of any land's building tree (building, unit, floor or room) by id or unionId. */
    public synchronized JsonObject node(String idOrUnionId) {
        return idOrUnionId == null ? null : findNode(table("buildings"), idOrUnionId);
    }

    private static JsonObject findNode(Iterable<?> nodes, String key) {
        for (Object n : nodes) {
            JsonObject o = n instanceof JsonObject ? (JsonObject) n : ((JsonElement) n).getAsJsonObject();
            if (key.equals(Json.str(o, "id")) || key.equals(Json.str(o, "unionId"))) {
                return o;
            }
            JsonObject hit = findNode(Json.arr(o, "children"), key);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Stores an uploaded file; returns its "files" record {id, fileName, objectName, contentType, size}. */
    public synchronized JsonObject saveFile(String fileName, String contentType, byte[] data) {
        String id = newId();
        String name = fileName == null ? "file" : fileName;
        int dot = name.lastIndexOf('.');
        String objectName = "f" + id + (dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "");
        mFiles.put(objectName, data);
        return add("files", Json.obj("id", id, "fileName", name, "objectName", objectName,
                "contentType", contentType == null || contentType.contains("*")
                        ? String.valueOf(URLConnection.guessContentTypeFromName(name)) : contentType,
                "size", data.length));
    }

    /** The bytes of a stored file by objectName, or null. */
    public synchronized byte[] fileData(String objectName) {
        return mFiles.get(objectName);
    }
}
