/*
 * Backend stand-in (test server, not part of the app): JSON, paging and date helpers for routes.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class Json {
    private Json() {
    }

    /** obj("id", "1", "name", "x", ...): values go through Gson (null values are left out). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.add((String) keyValues[i], BackendStandIn.GSON.toJsonTree(keyValues[i + 1]));
            }
        }
        return o;
    }

    /** A field as a string (numbers too), or null if absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key, int def) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    /** A field as an array; an empty one if absent, so lists sent back are never null. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** {records, total, size, current, pages}; pageNum is 1-based. */
    public static JsonObject page(List<?> all, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1);
        int current = Math.max(pageNum, 1);
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return obj("records", all.subList(from, to), "total", all.size(), "size", size,
                "current", current, "pages", (all.size() + size - 1) / size);
    }

    /** "yyyy-MM-dd HH:mm:ss", the form the app shows. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether time's day lies in [start, end] (yyyy-MM-dd, either may be empty = open). */
    public static boolean inDays(String time, String start, String end) {
        String d = day(time);
        return (day(start).isEmpty() || d.compareTo(day(start)) >= 0)
                && (day(end).isEmpty() || d.compareTo(day(end)) <= 0);
    }

    private static String day(String time) {
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }
}
