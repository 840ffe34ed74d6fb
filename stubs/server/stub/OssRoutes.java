/*
 * Backend stand-in (test server, not part of the app): the Aliyun STS and OSS servers the app's
 * update screen talks to. The STS server (GET /sts on any host) hands out temporary credentials;
 * the OSS server (host oss.example, a CNAME of one bucket; object key <dir>/<file>) stores objects put to it
 * and answers HEAD and GET with them, to requests that carry a security token the STS handed out.
 */
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class OssRoutes {
    private OssRoutes() {
    }

    public static void register(BackendStandIn s) {
        Set<String> tokens = new HashSet<>();
        Map<String, byte[]> objects = new HashMap<>();

        s.route("GET", "/sts", true, r -> {
            String token = UUID.randomUUID().toString();
            synchronized (tokens) {
                tokens.add(token);
            }
            JsonObject sts = Json.obj("StatusCode", 200, "AccessKeyId", "STS." + UUID.randomUUID(),
                    "AccessKeySecret", UUID.randomUUID().toString(), "SecurityToken", token,
                    "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            return Reply.json(sts);
        });
        for (String method : new String[]{"PUT", "HEAD", "GET"}) {
            s.route(method, "/{dir}/{file}", true, r -> {
                String token = r.headers.getFirst("x-oss-security-token");
                synchronized (tokens) {
                    if (!r.host.matches("(.+\\.)?oss\\..*") || token == null || !tokens.contains(token)) {
                        return error(403, "AccessDenied");
                    }
                }
                String key = r.path; // the endpoint host stands for the one bucket (CNAME style)
                synchronized (objects) {
                    if ("PUT".equals(r.method)) {
                        objects.put(key, r.mBody);
                        return new Reply(200, new byte[0], "text/plain");
                    }
                    byte[] object = objects.get(key);
                    if (object == null) {
                        return error(404, "NoSuchKey");
                    }
                    return new Reply(200, "HEAD".equals(r.method) ? new byte[0] : object, "application/octet-stream");
                }
            });
        }
    }

    private static Reply error(int status, String code) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        return new Reply(status, xml.getBytes(StandardCharsets.UTF_8), "application/xml");
    }
}
