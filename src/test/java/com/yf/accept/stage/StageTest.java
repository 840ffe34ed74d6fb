/*
 * Shared helpers for the stage tests, built on AppTest's open, wait and find helpers. One group
 * finds views by their text, taps them only when enabled and shown, and reads pages, lists and
 * dialogs. The other seeds data as the devices would: it logs in as a user and posts JSON to the
 * backend, with photos sent as multipart uploads. handover() returns the stored form; judge()
 * posts a user's result on that form. partIds() maps part names to the form's detail ids.
 */
package com.yf.accept.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alvin.signlib.view.SignNameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.stage.home.StageHomeActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/**
 * Shared steps of the stage-handover tests: handovers made as the users' devices make them, and
 * taps on the screens.
 */
public abstract class StageTest extends AppTest {
    /**
     * Title of the part's tile that openPart taps on the app's home.
     */
    static final String TILE = "工序移交";
    /**
     * Bytes of a PNG image, used both for every upload and for every photo the gallery hands back.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The part's home as this user, once the counts of the first land have come. */
    static StageHomeActivity home(String user) throws Exception {
        StageHomeActivity home = openPart(user, TILE, StageHomeActivity.class);
        // The count text stays empty until the first land's counts have come.
        waitFor("the counts", () -> !count(home, R.id.cvNeed).isEmpty());
        return home;
    }

    static String count(Activity home, int card) {
        return text(home.findViewById(card), R.id.tvCount);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(screen(activity), id);
    }

    // ---- taps ---------------------------------------------------------------------------------

    /** The clickable row (or view) that shows this text under root. */
    static View row(View root, String text) {
        TextView label = findText(root, text);
        assertNotNull("not shown: " + text, label);
        View v = label;
        // Walks up from the label to the first ancestor with a click listener, so the tap reaches
        // the row's handler and not just the text.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View root, String text) {
        tap(row(root, text));
    }

    static void tap(View v) {
        // A disabled or hidden target fails the test instead of silently ignoring the tap.
        assertTrue("disabled", v.isEnabled() && v.isShown());
        v.performClick();
        waitFor("the tap", () -> true);
    }

    static void tapWhenShown(View root, String text) {
        waitFor(text, () -> shows(root, text));
        tap(root, text);
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Page of the details pager, swiped to. */
    static View page(FragmentActivity details, int index) {
        ViewPager2 pager = details.findViewById(R.id.viewPager);
        // Jumping without smooth scrolling lets the page show at once.
        pager.setCurrentItem(index, false);
        waitFor("page " + index, () -> {
            // The pager's fragment adapter tags each page "f" plus its item id, which equals the
            // position here.
            Fragment f = details.getSupportFragmentManager().findFragmentByTag("f" + index);
            return f != null && f.getView() != null && f.getView().isShown();
        });
        return details.getSupportFragmentManager().findFragmentByTag("f" + index).getView();
    }

    static int items(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        // A list without an adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the add slot of a picture list; the gallery hands back an image file the test wrote. */
    static void addPhoto(Activity activity, View root, int recyclerId, String name) throws Exception {
        RecyclerView list = root.findViewById(recyclerId);
        int before = list.getAdapter().getItemCount();
        // The gallery opens once in 600 ms of SystemClock, which starts anew with each test.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        // Putting the last open far in the past lets the gallery open; Long.MIN_VALUE itself would
        // overflow when subtracted from the current time.
        lastOpen.setLong(null, Long.MIN_VALUE / 2);
        // Child 0 of the picture list is the add slot.
        tap(list.getChildAt(0));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture"));
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The gallery never runs; the picker's result listener is called with the one written
        // file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        // The picture list grows by one once the upload has answered.
        waitFor("the upload", () -> list.getAdapter().getItemCount() == before + 1);
    }

    /** Signs on the signature pad that the check page opens. */
    static void sign(FragmentActivity activity, View root) {
        tap(root.findViewById(R.id.btnSignName));
        Intent pad = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Runs the signature screen from the intent the check page started for a result.
        SignNameActivity signing = start(SignNameActivity.class, pad);
        tap(screen(signing), "确定");
        // Hands the pad's result back to the check page as an OK result.
        shadowOf(activity).receiveResult(pad, Activity.RESULT_OK, shadowOf(signing).getResultIntent());
        waitFor("the signature", () -> shows(root, "已签名"));
    }

    // ---- what the devices send ----------------------------------------------------------------

    static String house(String name) {
        // The first character of the name becomes the third segment, e.g. "101" gives
        // "b1-1-1-101".
        return "b1-1-" + name.charAt(0) + "-" + name;
    }

    /** The worker hands over these houses of 1号楼 (land l1) for 钢筋绑扎, to 李监理 and 王甲方. */
    JsonObject handover(String... houses) throws IOException {
        JsonArray ids = new JsonArray();
        for (String h : houses) {
            ids.add(h.startsWith("b") ? h : house(h));
        }
        // The building is read from the first id, e.g. "b1", so every house in one call should
        // share a building.
        String build = ids.get(0).getAsString().substring(0, 2);
        // Buildings b1 and b2 belong to land l1, all others to l2.
        String land = "b1".equals(build) || "b2".equals(build) ? "l1" : "l2";
        // Every handover uses the same stage and the same oversee and acceptor ids, u2 and u3.
        api("worker", "/__api/app/stage/worker/form/save", json("buildId", build, "stageUnionId", "sg11",
                "buildIdList", ids, "overseeId", "u2", "acceptorId", "u3", "picList", upload("worker"),
                "projectId", "p1", "landId", land));
        // The form just saved is the newest row of the table.
        java.util.List<JsonObject> forms = server.store().table("stageForms");
        return forms.get(forms.size() - 1);
    }

    /** The oversee's or acceptor's result on these parts, with a photo for each side. */
    void judge(String user, JsonObject form, String[] pass, String... noPass) throws IOException {
        // The path is built from the user name, so user must be one of the two reviewer roles the
        // endpoint knows.
        api(user, "/__api/app/stage/" + user + "/form/save", json("id", form.get("id").getAsString(),
                "passIdList", partIds(form, pass), "noPassIdList", partIds(form, noPass),
                "passPicList", upload(user), "noPassPicList", noPass.length > 0 ? upload(user) : new JsonArray(),
                "signBase64", "c2lnbg==", "remarks", user + "的意见", "projectId", "p1", "landId", "l1"));
    }

    static JsonArray partIds(JsonObject form, String... names) {
        JsonArray ids = new JsonArray();
        // Ids follow the order of names; a name with no matching part adds nothing.
        for (String n : names) {
            for (JsonElement p : form.getAsJsonArray("workerFormDetailList")) {
                if (n.equals(p.getAsJsonObject().get("partName").getAsString())) {
                    ids.add(p.getAsJsonObject().get("id"));
                }
            }
        }
        return ids;
    }

    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        // kv alternates keys and values, and each value is turned into JSON by the shared GSON
        // instance.
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], stub.BackendStandIn.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonElement upload(String user) throws IOException {
        // One-file multipart body with boundary "b", matching the content type sent below.
        String head = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + user
                + ".png\"\r\nContent-Type: image/png\r\n\r\n";
        byte[] body = concat(head.getBytes(StandardCharsets.UTF_8), PNG,
                "\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        return send("/__api/minio/upload/batch", token(user), "multipart/form-data; boundary=b", body);
    }

    private static JsonElement api(String user, String path, JsonObject body) throws IOException {
        return send(path, token(user), "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String token(String user) throws IOException {
        // Each call logs in again and takes the token from the login answer.
        return send("/__api/auth/login", null, "application/json",
                json("username", user, "password", PASSWORD).toString().getBytes(StandardCharsets.UTF_8))
                .getAsJsonObject().get("tokenValue").getAsString();
    }

    private static JsonElement send(String path, String token, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://qua.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (token != null) {
            c.setRequestProperty(stub.BackendStandIn.TOKEN_NAME, token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            // Any answer code other than 200 fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            // Callers get only the answer's data field.
            return answer.get("data");
        }
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }
}
