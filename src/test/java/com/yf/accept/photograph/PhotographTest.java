/*
 * Drives the photograph part of the app under Robolectric, from the home screen through project,
 * building, stage and floor choice to uploads, history, remarks, summaries and the self-update.
 * Each test signs in a seeded account, walks the screens by tapping the texts they show, and then
 * checks both the UI and the rows held in the server's store. The static helpers build on one
 * another: tapTile leads to openProject, then openPhoto, then openStage, and each returns the
 * screen it reached for the next step. Waiting is done by polling, and until advances the app's
 * clock before each check. post seeds data over HTTP as another user before the app reaches it.
 */
package com.yf.accept.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yf.accept.App;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.graph.BottomDialog;
import com.yf.accept.photograph.activitys.graph.Photoraph2Activity;
import com.yf.accept.photograph.activitys.graph.StageActivity;
import com.yf.accept.photograph.activitys.graph.WriterActivity;
import com.yf.accept.photograph.activitys.graph.data.Node2ResponseBody;
import com.yf.accept.photograph.activitys.history.HistoryActivity;
import com.yf.accept.photograph.activitys.history.ManagerHistoryActivity;
import com.yf.accept.photograph.activitys.home.MainActivity;
import com.yf.accept.photograph.activitys.home.model.HomeViewModel;
import com.yf.accept.photograph.activitys.home.model.HomeViewModelFactory;
import com.yf.accept.photograph.activitys.login.EntranceActivity;
import com.yf.accept.photograph.activitys.summary.AddSummaryActivity;
import com.yf.accept.photograph.activitys.summary.SummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.Json;

/**
 * The server and the helpers openHome, waitFor, next, idleFor, shows, findText, lastToast, start
 * and recreate come from AppTest, and the static helpers below call them.
 */
public class PhotographTest extends AppTest {

    /**
     * FileProvider keeps the roots of its paths in a static cache, while each test has storage
     * folders of its own: forgotten before and after these tests.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so it is read by reflection, and get(null) works because the field is
        // static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** From the app's start: home, the photo user's role loaded, then a tap on the 工地拍照 tile. */
    static Activity tapTile(String account) throws Exception {
        Activity home = openHome(account);
        // The tile is tapped only after the store holds the key manager, which
        // logoutThenPhoneLogin later reads as 0 for the worker account.
        waitFor("the photo user", () -> App.getKv().containsKey("manager"));
        View root = home.getWindow().getDecorView();
        // The condition both finds and taps, so the whole step repeats until a started activity is
        // recorded; a tap made before the tile's list is ready leaves no intent and is tried
        // again.
        waitFor("the tile", () -> {
            TextView name = findText(root, "工地拍照");
            if (name == null) {
                return false;
            }
            View item = name;
            // The click handler sits on the RecyclerView's item view rather than on the text, so
            // the loop climbs parents until it reaches the view whose parent is the RecyclerView.
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            item.performClick();
            // peek does not consume the intent, so next and opened can still take it afterwards.
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        return home;
    }

    /** The photo home of this user with project 滨江花园 chosen (non-managers: its first land opened). */
    static MainActivity openProject(String account) throws Exception {
        // next takes the intent that home started and builds that screen, as opened does after its
        // wait.
        MainActivity main = next(tapTile(account), MainActivity.class);
        // ViewModelProvider returns the instance already kept in main's ViewModelStore for this
        // class and factory, so its LiveData shows when the project list has arrived.
        HomeViewModel model = new ViewModelProvider(main, new HomeViewModelFactory()).get(HomeViewModel.class);
        waitFor("the projects", () -> model.getProjectResult2().getValue() != null);
        main.findViewById(R.id.change_project).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TabLayout tabs = dialog.findViewById(R.id.group_name_tb);
        assertEquals("城建集团", tabs.getTabAt(0).getText().toString());
        ExpandableListView list = dialog.findViewById(R.id.project_adpt);
        // Groups start collapsed; the first is expanded and the clock advanced so its children
        // exist before 滨江花园 is tapped.
        list.expandGroup(0);
        idleFor(100);
        tap(dialog.getWindow().getDecorView(), "滨江花园");
        confirm(DialogInterface.BUTTON_POSITIVE);
        until("the lands", () -> shows(main.getWindow().getDecorView(), "一期地块"));
        return main;
    }

    /** Waits for the condition while the app's clock runs on (its delayed work runs too). */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        // waitFor alone would recheck without moving time; idleFor(50) before each check lets
        // posted and delayed work, such as network answers, run in between.
        waitFor(what, () -> {
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * The latest dialog is either the androidx or the platform AlertDialog, which share no
     * getButton type, hence the two casts; button is a DialogInterface constant such as
     * BUTTON_POSITIVE, and the 100 ms idle lets the click's work run.
     */
    static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        idleFor(100);
    }

    /** Waits until from has asked for a screen of this type (answers arrive later), then starts it. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // The wait is satisfied only by an intent whose component names exactly this class; an
        // intent with no component, or one for another class, keeps it waiting.
        until(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
        });
        return next(from, type);
    }

    /**
     * The click goes to the TextView itself, so this suits views that handle their own clicks;
     * rows whose listener is on a parent use tapItem or the climb in tapTile.
     */
    static void tap(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        idleFor(100);
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Searches depth first and returns the first EditText in child order, or null; it is used on
     * dialog windows whose input field has no known id.
     */
    static EditText editIn(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of an AdapterView (e.g. a child of an ExpandableListView) showing this text. */
    static void tapItem(AdapterView<?> list, String text) {
        // getPositionForView and performItemClick work on the list's direct children, hence the
        // climb; performItemClick goes to the list's item handling (for an ExpandableListView, its
        // child click) instead of clicking the text.
        TextView view = findText(list, text);
        assertNotNull("no " + text, view);
        View row = view;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idleFor(100);
    }

    /** Lets the device's location service know where the phone is, with the permission given. */
    static void grantLocation() {
        Application app = ApplicationProvider.getApplicationContext();
        // Both location permissions are granted so that either permission check the app makes
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.230416);
        fix.setLongitude(121.473701);
        // Only the GPS provider's last known location is set; tests that skip grantLocation get
        // the failure text that submitRefusedWithoutLocationFix checks.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The floor photos of 1号楼 (land 一期地块), once the location service has answered. */
    static Photoraph2Activity openPhoto(String account) throws Exception {
        MainActivity main = openProject(account);
        until("the buildings", () -> shows(screen(main), "1号楼"));
        tap(screen(main), "1号楼");
        Photoraph2Activity photo = next(main, Photoraph2Activity.class);
        TextView location = photo.findViewById(R.id.location);
        // The location field starts empty and is filled once the answer comes, with a place or
        // with the failure text, so this wait suits tests with or without grantLocation.
        until("the location", () -> location.getText().length() > 0);
        return photo;
    }

    /** The same with the stage 基础施工 → 土方开挖 chosen. */
    static Photoraph2Activity openStage(String account) throws Exception {
        Photoraph2Activity photo = openPhoto(account);
        photo.findViewById(R.id.stage_area).performClick();
        // stage_area starts StageActivity for the photo screen; opened waits for that request and
        // then builds it.
        StageActivity stage = opened(photo, StageActivity.class);
        ExpandableListView stages = stage.findViewById(R.id.expandablelistview);
        stages.expandGroup(0);
        idleFor(100);
        // The stage chosen is 土方开挖 under the first group, whose child row has to be clicked
        // through the list's item handling.
        tapItem(stages, "土方开挖");
        stage.findViewById(R.id.submit).performClick();
        // Pressing submit must finish the stage screen; the photo screen then shows the items of
        // that stage.
        assertTrue(stage.isFinishing());
        until("the photo items", () -> shows(screen(photo), "开挖前"));
        return photo;
    }

    /** The row of a photo item on the photo screen. */
    static View item(Photoraph2Activity photo, int position) {
        RecyclerView rows = photo.findViewById(R.id.place_rcy);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only rows
        // on screen can be asked for.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A photo taken with the camera: the gallery the tile opened hands back this image file. */
    static void takePhoto(Activity activity, RecyclerView grid) throws Exception {
        // The count before the pick sets both the file name and the end of the wait: with 1 item,
        // the file is site1.png and the wait ends at 2.
        int before = grid.getAdapter().getItemCount();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        // getNextStartedActivity consumes the gallery intent, so later waits on started screens
        // don't see it.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture"));
        File file = new File(activity.getCacheDir(), "site" + before + ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The gallery screen is not run; the result listener kept in the selector's shared config
        // is called directly with one picked item, which needs the app to have set that listener
        // when it opened the gallery.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        until("the upload", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    /** Sends a request to the photo server as this user, as another phone would. */
    void post(String path, String json, String user) throws Exception {
        // path is appended to the server's fixed prefix, for example v2/app/form/photo/put.
        HttpURLConnection c = (HttpURLConnection) new URL("http://sps.photograph.example/__v2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token belongs to the first users row whose username equals user, so user must name
        // an existing account.
        c.setRequestProperty("yf-token", server.issueToken(server.store().find("users",
                u -> user.equals(Json.str(u, "username"))).get(0)));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // The seeding stops the test here unless the reply contains code 200.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    @Test
    public void logoutThenPhoneLogin() throws Exception {
        MainActivity main = next(tapTile("worker"), MainActivity.class);
        tap(screen(main), "退出登录");
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Logging out must remove the stored token before the entrance screen is checked.
        assertNull(App.getKv().decodeString("token"));
        EntranceActivity entrance = next(main, EntranceActivity.class);
        View login = screen(entrance);
        ((EditText) entrance.findViewById(R.id.tel)).setText("13800000001");
        tap(login, "获取验证码");
        waitFor("the SMS code", () -> "发送验证码成功！".equals(lastToast()));
        // The code the server stored for this number is read back so the test can send first a
        // wrong code and then the right one.
        String code = Json.str(server.store().get("smsCodes", "13800000001"), "code");
        ((EditText) entrance.findViewById(R.id.code)).setText("000000".equals(code) ? "111111" : "000000");
        tap(login, "登录");
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        ((EditText) entrance.findViewById(R.id.code)).setText(code);
        tap(login, "登录");
        opened(entrance, MainActivity.class);
        assertNotNull(App.getKv().decodeString("token"));
        // The default of -1 proves the key manager is present and 0, not merely absent.
        assertEquals(0, App.getKv().decodeInt("manager", -1));
    }

    @Test
    public void projectLandAndBuildings() throws Exception {
        MainActivity main = openProject("worker");
        View root = screen(main);
        until("the buildings", () -> shows(root, "1号楼") && shows(root, "2号楼"));
        // The app's store holds l1 under key L once the first land is opened for this non-manager.
        assertEquals("l1", App.getKv().decodeString("L"));
        tap(root, "2号楼");
        // 2号楼 leads to a toast, and no screen is started.
        assertEquals("项目暂未开始", lastToast());
        tap(root, "二期地块");
        // Requiring 1号楼 to be gone proves the building list was replaced for the second land
        // rather than appended to.
        until("the buildings of land 2", () -> shows(root, "3号楼") && !shows(root, "1号楼"));
        tap(root, "3号楼");
        Photoraph2Activity photo = next(main, Photoraph2Activity.class);
        // The photo screen's header joins project and land with an arrow.
        assertTrue(shows(screen(photo), "滨江花园 → 二期地块"));
        assertTrue(shows(screen(photo), "3号楼"));
    }

    @Test
    public void floorPhotosUploadedAndSubmitted() throws Exception {
        grantLocation();
        Photoraph2Activity photo = openStage("worker");
        photo.findViewById(R.id.lou_area).performClick();
        // The location tree dialog opens only after its data arrives, so the wait checks the
        // dialog's type rather than any latest dialog.
        until("the location tree", () -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        Dialog tree = ShadowDialog.getLatestDialog();
        tap(tree.getWindow().getDecorView(), "1号楼");
        tap(tree.getWindow().getDecorView(), "1单元");
        tap(tree.getWindow().getDecorView(), "2层");
        tree.findViewById(R.id.close_btn).performClick();
        // Each tap goes one level deeper, and the field joins the three choices with arrows.
        assertEquals("1号楼 → 1单元 → 2层", ((TextView) photo.findViewById(R.id.lou)).getText().toString());

        takePhoto(photo, item(photo, 0).findViewById(R.id.show_image_rcy));
        ((EditText) item(photo, 0).findViewById(R.id.notes)).setText("基坑开挖完成");
        ((RecyclerView) photo.findViewById(R.id.place_rcy)).getAdapter().notifyDataSetChanged(); // as a scroll redraws
        idleFor(100);
        photo.findViewById(R.id.submit).performClick();
        until("the submit", () -> "上传成功！".equals(lastToast()));

        // Exactly one record must exist, so a second submit or a duplicate upload would fail here.
        List<JsonObject> records = server.store().table("photoRecords");
        assertEquals(1, records.size());
        JsonObject record = records.get(0);
        // The record must carry the ids the chosen stage and floor have on the server.
        assertEquals("n111", Json.str(record, "projectNodeLv3Id"));
        assertEquals("b1-1-2", Json.str(record, "floorId"));
        assertEquals("基坑开挖完成", Json.str(record, "remarks"));
        // The stored address must equal the text the location field shows.
        assertEquals(((TextView) photo.findViewById(R.id.location)).getText().toString(), Json.str(record, "address"));
        String objectName = Json.str(Json.arr(record, "photos").get(0).getAsJsonObject(), "objectName");
        // The first photo's object name must lead to a stored file of 70 bytes.
        assertEquals(70, server.store().fileData(objectName).length);
    }

    @Test
    public void submitRefusedWithoutLocationFix() throws Exception {
        Photoraph2Activity photo = openPhoto("worker");
        // Without grantLocation the location service has no fix, so openPhoto ends with the
        // failure text in the field.
        assertEquals("定位失败，检查定位是否开启，点击重试", ((TextView) photo.findViewById(R.id.location)).getText().toString());
        photo.findViewById(R.id.submit).performClick();
        assertEquals("获取定位失败", lastToast());
    }

    @Test
    public void stagePickerWithoutStagesSaysSo() {
        Bundle node = new Bundle();
        node.putSerializable("data", new Node2ResponseBody()); // an answer without data
        // start builds StageActivity directly from this intent, skipping the photo screen, and one
        // 100 ms idle lets its toast appear.
        start(StageActivity.class, new Intent(App.getContextObject(), StageActivity.class).putExtra("node", node));
        idleFor(100);
        assertEquals("没有可选项", lastToast());
    }

    @Test
    public void photoHistoryAndRemark() throws Exception {
        // saveFile returns a row whose objectName the seeded record then lists as its photo.
        String file = Json.str(server.store().saveFile("1.jpeg", "image/jpeg", new byte[]{1}), "objectName");
        post("v2/app/form/photo/put", "{address:'上海', projectId:'p1', landId:'l1', projectNodeLv1Id:'n1',"
                + " projectNodeLv2Id:'n11', buildingId:'b1', photos:[{id:'n111', remarks:'基坑全景',"
                + " photoLists:[{objectName:'" + file + "'}]}]}", "oversee");
        grantLocation();
        Photoraph2Activity photo = openStage("worker");
        RecyclerView taken = item(photo, 0).findViewById(R.id.show_image_rcy);
        // The seeded record for stage n111 shows in item 0's grid, which counts 2 entries.
        assertEquals(2, taken.getAdapter().getItemCount());
        item(photo, 0).findViewById(R.id.history).performClick();
        HistoryActivity history = next(photo, HistoryActivity.class);
        View list = screen(history);
        until("the history", () -> shows(list, "基坑全景"));
        assertTrue(shows(list, "李监理"));
        remark(history, "注意边坡支护");
        // A remark shows below 批注 as the writer's user name, a colon and the text, each line
        // ending in a newline.
        until("the remark", () -> shows(list, "批注：\n张施工 : 注意边坡支护\n"));
        assertEquals("注意边坡支护", Json.str(Json.arr(server.store().table("photoRecords").get(0), "remarkList")
                .get(0).getAsJsonObject(), "remarks"));
        // the system builds the screen again while the writer is open (as after a rotation)
        tap(screen(history), "批注");
        // Taking the request with getNextStartedActivityForResult keeps its request code, so the
        // same result can be sent to the recreated screen.
        Intent asked = shadowOf(history).getNextStartedActivityForResult().intent;
        HistoryActivity again = recreate(history);
        until("the history again", () -> shows(screen(again), "基坑全景"));
        // The result reaches only the new instance, so the recreated screen must still turn it
        // into a second remark.
        shadowOf(again).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("respond", "边坡已加固"));
        // The screen's latest dialog must be dismissed before the server's remarks are read.
        until("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, Json.arr(server.store().table("photoRecords").get(0), "remarkList").size());
        assertEquals("边坡已加固", Json.str(Json.arr(server.store().table("photoRecords").get(0), "remarkList")
                .get(1).getAsJsonObject(), "remarks"));
        // a record gone from the server meanwhile: its message shows, and no remark is added
        server.store().table("photoRecords").clear();
        // After the table is cleared, the remark is sent for a record the server no longer has.
        remark(again, "再次检查");
        until("the refusal", () -> "数据不存在".equals(lastToast()));
        // The remark list still shows only the first remark, so nothing was added locally after
        // the refusal.
        assertTrue(shows(screen(again), "批注：\n张施工 : 注意边坡支护\n"));
    }

    /** 批注 on the first record: the writer screen returns the text once the keyboard closes. */
    static void remark(HistoryActivity history, String text) {
        tap(screen(history), "批注");
        // Both the intent and its component must exist before the writer can be built from it.
        until("the writer", () -> shadowOf(history).peekNextStartedActivity() != null
                && shadowOf(history).peekNextStartedActivity().getComponent() != null);
        Intent asked = shadowOf(history).getNextStartedActivityForResult().intent;
        // The writer is built by hand from the requested intent, because the history screen only
        // records the request.
        ActivityController<WriterActivity> writing = Robolectric.buildActivity(WriterActivity.class, asked).setup();
        WriterActivity writer = writing.get();
        ((EditText) writer.findViewById(R.id.writer)).setText(text);
        // the keyboard opens (the window shrinks), 提交 closes it: a layout pass each time
        View container = writer.findViewById(R.id.container);
        // bottom is saved so the second layout can restore the full height; the 10 px height
        // stands for the window shrinking under the keyboard.
        int bottom = container.getBottom();
        container.layout(container.getLeft(), container.getTop(), container.getRight(), container.getTop() + 10);
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        // Submit is pressed while the keyboard is open, and the result comes only when the next
        // layout pass shows it closed.
        writer.findViewById(R.id.btn_submit).performClick();
        container.layout(container.getLeft(), container.getTop(), container.getRight(), bottom);
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(writer.isFinishing());
        // The writer is destroyed before its result is delivered, as it would be after finishing.
        writing.pause().stop().destroy();
        // The code and intent the writer set are forwarded to the history screen under the
        // original request.
        shadowOf(history).receiveResult(asked, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
    }

    @Test
    public void managerHistoryFilteredPagedAndRemarked() throws Exception {
        String file = Json.str(server.store().saveFile("1.jpeg", "image/jpeg", new byte[]{1}), "objectName");
        // Twelve records are seeded: only the one with i equal to 0 lies under n2 and n21, and the
        // other eleven lie under n1 and n11.
        for (int i = 0; i < 12; i++) {
            post("v2/app/form/photo/put", "{address:'上海', projectId:'p1', landId:'l1', projectNodeLv1Id:'"
                    + (i == 0 ? "n2', projectNodeLv2Id:'n21'" : "n1', projectNodeLv2Id:'n11'") + ", buildingId:'b1',"
                    + " photos:[{id:'n111', remarks:'第" + i + "次', photoLists:[{objectName:'" + file + "'}]}]}", "worker");
        }
        MainActivity main = openProject("qc_leade");
        // For this manager the node list is hidden on the home screen.
        assertEquals(View.GONE, main.findViewById(R.id.node_rcy).getVisibility());
        tap(screen(main), "拍照历史");
        ManagerHistoryActivity history = next(main, ManagerHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_rcy);
        until("page 1", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Twelve rows after one load more means the first page held 10; RefreshState.None means
        // the load has finished.
        until("page 2", () -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);

        tap(screen(history), "筛选");
        Spinner stages = history.findViewById(R.id.spinner_1);
        until("the stages", () -> stages.getAdapter() != null && stages.getAdapter().getCount() == 3);
        // Index 2 of the three stages is the one under which, as the next wait checks, only the
        // record with i equal to 0 lies.
        stages.setSelection(2);
        idleFor(100);
        history.findViewById(R.id.submit).performClick();
        until("the filtered records", () -> list.getAdapter().getItemCount() == 1 && shows(list, "第0次"));

        // The first 批注 in the filtered list belongs to its single record.
        tap(list, "批注");
        editIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("请补拍钢筋间距");
        confirm(DialogInterface.BUTTON_POSITIVE);
        until("the remark", () -> shows(list, "请补拍钢筋间距"));
        // The remark must be stored under the manager's own username.
        assertEquals("郑领导", Json.str(Json.arr(server.store().table("photoRecords").get(0), "remarkList")
                .get(0).getAsJsonObject(), "username"));
    }

    @Test
    public void summariesListedByPageAndAdded() throws Exception {
        // Ten summaries seeded by another user fill the first page before the worker adds one.
        for (int i = 0; i < 10; i++) {
            post("v2/app/section/add", "{landId:'l1', content:'小结" + i + "'}", "oversee");
        }
        MainActivity main = openProject("worker");
        until("the land", () -> "l1".equals(App.getKv().decodeString("L")));
        tap(screen(main), "汇总");
        // The controller is kept so the screen can be paused and resumed after AddSummaryActivity
        // finishes.
        ActivityController<SummaryActivity> screen = Robolectric.buildActivity(SummaryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SummaryActivity summary = screen.get();
        RecyclerView list = summary.findViewById(R.id.content);
        until("the summaries", () -> list.getAdapter().getItemCount() == 10);
        tap(screen(summary), "添加汇总");
        AddSummaryActivity add = next(summary, AddSummaryActivity.class);
        ((EditText) add.findViewById(R.id.content)).setText("今日完成基坑开挖");
        tap(screen(add), "提交");
        until("the summary sent", add::isFinishing);
        // Pausing and resuming lets the screen run its resume work, after which the new summary
        // must show on the first page.
        screen.pause().resume();
        SmartRefreshLayout refresh = summary.findViewById(R.id.refreshLayout);
        until("page 1", () -> shows(list, "今日完成基坑开挖") && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // With ten seeded and one added, the second page brings the total to 11.
        until("page 2", () -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        // The remark button of the first row is hidden for this worker.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.pizhu_bt).getVisibility());
        // a day with no summaries yet
        summary.findViewById(R.id.start_time).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is the first month, as the field text asserted
        // below shows.
        picker.updateDate(2099, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("no summaries", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("2099-01-01", ((TextView) summary.findViewById(R.id.start_time)).getText().toString());
    }

    @Test
    public void managerRemarksSummary() throws Exception {
        // One summary by the worker is seeded on land l1.
        post("v2/app/section/add", "{landId:'l1', content:'今日完成基坑开挖'}", "worker");
        MainActivity main = openProject("qc_leade");
        tap(screen(main), "一期地块");
        tap(screen(main), "汇总");
        SummaryActivity summary = next(main, SummaryActivity.class);
        RecyclerView list = summary.findViewById(R.id.content);
        until("the summary", () -> shows(list, "今日完成基坑开挖"));
        // The add button is invisible for this manager rather than gone, so the layout keeps its
        // space.
        assertEquals(View.INVISIBLE, summary.findViewById(R.id.add_summary).getVisibility());
        tap(list, "批注");
        editIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("注意安全");
        confirm(DialogInterface.BUTTON_POSITIVE);
        until("the remark", () -> shows(list, "注意安全"));
        // The manager's remark is stored in the summary's pingRemarks field.
        assertEquals("注意安全", Json.str(server.store().table("summaries").get(0), "pingRemarks"));
    }

    @Test
    public void selfUpdateDownloadsThenOffersInstall() throws Exception {
        byte[] apk = "a newer build".getBytes(StandardCharsets.UTF_8);
        String file = Json.str(server.store().saveFile("accept.apk", "application/vnd.android.package-archive", apk), "objectName");
        // The version row names the stored package; the same versionCode is given to the
        // downloaded archive below.
        server.store().add("photoVersions", Json.obj("versionCode", 4015, "objectName", file));
        // the phone is online, and the manifest's start-up provider runs as Android runs it
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The network is reported connected over Wi-Fi, with internet and validated capabilities,
        // so online checks by either older or newer APIs pass.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // InitializationProvider is set up under the app's androidx-startup authority so the
        // initializers listed in the manifest run, as they do at app start.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.yf.accept.androidx-startup");
        Activity home = tapTile("worker");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        // Storage permission must be asked for first, before the download can start.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // the user allows it in the system's dialog, and the screen comes back
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pausing and resuming after the grant lets the screen continue with the permission in
        // place.
        screen.pause().resume();
        File downloaded = new File(Environment.getExternalStorageDirectory(), "TTT.APK");
        // The download is complete when the file's length equals the package's bytes and the store
        // holds false under key 111, whose default here is true.
        until("the download", () -> downloaded.length() == apk.length && !App.getKv().decodeBool("111", true));
        // the device reads the downloaded package's version; the next visit offers it
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionCode = 4015;
        // The package manager now reports the downloaded archive with the version from the
        // server's row.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(downloaded.getAbsolutePath(), info);
        // The next resume reads the archive's version and offers the update in a dialog.
        screen.pause().resume();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本建议升级"));
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at the file through the app's FileProvider content URI
        // with the package archive type.
        assertEquals("content://com.yf.accept.provider/external/TTT.APK", install.getData().toString());
    }
}
