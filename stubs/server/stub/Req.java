/*
 * Backend stand-in (test server, not part of the app): one request as a route sees it: path
 * params, query, JSON body, multipart parts, the token's user, and the paging of a list.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    /** One multipart part. */
    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    public final BackendStandIn server;
    public final String method;
    public final String path;
    /** Host header, e.g. "qua.example": tells which server was meant. */
    public final String host;
    /** All request headers. */
    public com.sun.net.httpserver.Headers headers;
    final BackendStandIn.Handler handler;
    private final String mContentType;
    final byte[] mBody;
    private final Map<String, String> mParams;
    private final Map<String, String> mQuery = new HashMap<>();
    private final JsonObject mUser;
    private JsonObject mJson;

    Req(BackendStandIn server, BackendStandIn.Handler handler, String method, String path, String rawQuery,
        String contentType, byte[] body, Map<String, String> params, JsonObject user, String host) {
        this.server = server;
        this.handler = handler;
        this.method = method;
        this.path = path;
        this.mContentType = contentType == null ? "" : contentType;
        this.mBody = body;
        this.mParams = params;
        this.mUser = user;
        this.host = host;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                mQuery.put(decode(k), decode(v));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return mParams.get(name);
    }

    /** A query parameter, or null. */
    public String q(String name) {
        return mQuery.get(name);
    }

    /** The JSON body (an empty object if there is none). */
    public JsonObject json() {
        if (mJson == null) {
            String text = new String(mBody, StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                mJson = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new Fail(400, "请求体不是JSON");
            }
        }
        return mJson;
    }

    /** A body field, else the query parameter of that name, as a string (null if absent). */
    public String str(String name) {
        String v = Json.str(json(), name);
        return v != null ? v : q(name);
    }

    /** The same as an int. */
    public int num(String name, int def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    /** The token's user (a "users" record), or null on an open route without a token. */
    public JsonObject user() {
        return mUser;
    }

    public String userId() {
        return mUser == null ? null : Json.str(mUser, "id");
    }

    /** "http://host", for URLs that the device fetches back through the proxy. */
    public String baseUrl() {
        return "http://" + host;
    }

    /** One page of a list, {records,total,size,current,pages}, by the request's pageNum and pageSize. */
    public JsonObject page(List<?> all) {
        return Json.page(all, num("pageNum", 1), num("pageSize", 100));
    }

    /** The parts of a multipart body (form-data or mixed). */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(mContentType);
        if (!m.find()) {
            return parts;
        }
        // ISO-8859-1 keeps one char per byte, so string offsets are byte offsets.
        String all = new String(mBody, StandardCharsets.ISO_8859_1);
        String delim = "--" + m.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(all.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = header(head, "(?<!file)name=\"([^\"]*)\"");
            p.fileName = header(head, "filename=\"([^\"]*)\"");
            p.contentType = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            p.data = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
