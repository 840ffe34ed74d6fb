package com.yf.accept.check;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.check.details.QualityCheckDetailsActivity;
import com.yf.accept.check.home.CheckHomeActivity;
import com.yf.accept.check.list.QualityCheckListActivity;
import com.yf.accept.check.list.UncheckOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;

import stub.BackendStandIn;
import stub.Json;

/**
 * Shared steps of the 质量巡检 tests: the stand-in's own routes set up the orders a job starts
 * from, and the screens are driven as a user would.
 */
public abstract class CheckSteps extends AppTest {
    private static final AtomicInteger RX_WORK = new AtomicInteger();

    /** Counts the app's Rx work in flight, so that a test can wait for a screen's requests to settle. */
    @Before
    public void countRxWork() {
        RX_WORK.set(0);
        RxJavaPlugins.setScheduleHandler(task -> {
            RX_WORK.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    RX_WORK.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCounting() {
        RxJavaPlugins.reset();
    }

    protected static void settle() {
        waitFor("the requests to settle", () -> RX_WORK.get() == 0);
    }

    /** Calls the 质量巡检 server as this user; fails unless the answer is a success. */
    protected JsonObject api(String user, String method, String path, Object... body) throws IOException {
        JsonObject u = server.store().find("users", x -> user.equals(Json.str(x, "username"))).get(0);
        HttpURLConnection c = (HttpURLConnection) new URL("http://qc.example/__api/app/qc/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty(BackendStandIn.TOKEN_NAME, server.issueToken(u));
        if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(Json.obj(body).toString().getBytes(UTF_8));
        }
        JsonObject env = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
        assertEquals(env.toString(), 200, env.get("code").getAsInt());
        return env;
    }

    /** A new order of qc_consult in 一期地块 (1号楼 1单元 1层 101, 外墙), moved on to this status. */
    protected String order(int status, String remarks) throws IOException {
        api("qc_consult", "POST", "consult/form/save", "projectId", "p1", "landId", "l1", "buildId", "b1",
                "unitId", "b1-1", "floorId", "b1-1-1", "roomId", "b1-1-1-101", "checkPartId", "cp1",
                "questionRemarks", remarks, "questionPicList",
                List.of(Json.obj("fileName", "q.png", "previewUrl", "http://qc.example/__files/q.png")));
        String id = last("qcOrders");
        if (status >= 2) {
            api("qc_project", "POST", "project/handle/claim", "id", id, "headDeadline", day(3));
            api("qc_consult", "POST", "consult/audit/reserve/audit", "id", last("qcApplies"), "status", 1);
        }
        if (status >= 3) {
            api("qc_project", "POST", "project/under/complete", "id", id, "headRemarks", "已整改");
        }
        if (status >= 4) {
            api("qc_consult", "POST", "consult/verify/verify", "id", id, "status", 1);
        }
        return id;
    }

    protected String last(String table) {
        List<JsonObject> list = server.store().table(table);
        return Json.str(list.get(list.size() - 1), "id");
    }

    protected JsonObject stored(String table, String id) {
        return server.store().get(table, id);
    }

    /** yyyy-MM-dd, days from today. */
    protected static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The 质量巡检 home of this user, once its counts are shown. */
    protected CheckHomeActivity home(String user) throws Exception {
        CheckHomeActivity home = openPart(user, "质量巡检", CheckHomeActivity.class);
        waitFor("the counts", () -> findText(home.findViewById(R.id.rvFunction), "未处理") != null);
        return home;
    }

    /** Taps a home tile and starts the screen it asks for. */
    protected <T extends Activity> T tile(CheckHomeActivity home, String title, Class<T> type) {
        tileView(home, title).performClick();
        return next(home, type);
    }

    protected static String count(CheckHomeActivity home, String title) {
        return ((TextView) tileView(home, title).findViewById(R.id.tvCount)).getText().toString();
    }

    /** The home tile with this title, scrolled into view. */
    protected static View tileView(CheckHomeActivity home, String title) {
        RecyclerView tiles = home.findViewById(R.id.rvFunction);
        for (int i = 0; findText(tiles, title) == null && i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            idleFor(50);
        }
        return item(tiles, title);
    }

    /** The row of a RecyclerView under root that shows this text. */
    protected static View item(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no item " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The texts of a list's rows, one string per row (each scrolled into view). */
    protected static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(row(list, i));
        }
        return out;
    }

    protected static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : texts(holder.itemView);
    }

    protected static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The view of the fragment shown last in this activity. */
    protected static View top(FragmentActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; ; i--) {
            if (all.get(i).getView() != null && !all.get(i).isHidden()) {
                return all.get(i).getView();
            }
        }
    }

    /** Taps a button that opens a list dialog (once its data is there), picks a row and confirms. */
    protected static void pick(View button, String choice) {
        waitFor(choice, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                button.performClick();
                return false;
            }
            return findText(d.getWindow().getDecorView(), choice) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        item(d.getWindow().getDecorView(), choice).performClick();
        d.findViewById(R.id.btnConfirm).performClick();
    }

    /** Taps a date field and confirms this day in the date dialog. */
    protected static void date(View field, String day) {
        field.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        ((DatePicker) d.findViewById(R.id.dpDate)).updateDate(Integer.parseInt(ymd[0]),
                Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        d.findViewById(R.id.btnConfirm).performClick();
    }

    /** Types into the shown input dialog and confirms. */
    protected static void input(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.editInput)).setText(text);
        d.findViewById(R.id.btnConfirm).performClick();
    }

    /** Taps the add cell of a picture list and hands the gallery it opens a picture the user chose. */
    protected static void addPicture(RecyclerView pictures, String name) throws Exception {
        // The gallery's double-tap guard keeps the last tap time in a static that outlives the
        // clock of an earlier test.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -10000L);
        pictures.getChildAt(0).performClick();
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        waitFor("the upload", () -> pictures.getAdapter().getItemCount() == 2);
    }

    /** From this user's home, the details of the order showing these remarks in the tile's list. */
    protected QualityCheckDetailsActivity openOrder(String user, String tile, String remarks) throws Exception {
        QualityCheckListActivity list = tile(home(user), tile, QualityCheckListActivity.class);
        return open(list, () -> list.findViewById(R.id.rvList), remarks);
    }

    /** From this user's home, the details of an application in a tab of 待审核 or 已驳回. */
    protected QualityCheckDetailsActivity openApply(String user, String tile, int tab, String remarks)
            throws Exception {
        UncheckOrderListActivity list = tile(home(user), tile, UncheckOrderListActivity.class);
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        return open(list, () -> {
            Fragment f = list.getSupportFragmentManager().findFragmentByTag("f" + tab);
            return f == null || f.getView() == null ? null : f.requireView().findViewById(R.id.rvList);
        }, remarks);
    }

    /** Taps the row showing these remarks and waits for the details it opens. */
    protected static QualityCheckDetailsActivity open(Activity from, Supplier<RecyclerView> list, String remarks) {
        int[] at = {-1};
        waitFor(remarks, () -> {
            List<String> rows = list.get() == null ? new ArrayList<>() : rows(list.get());
            for (int i = 0; i < rows.size(); i++) {
                at[0] = rows.get(i).contains("问题描述：" + remarks) ? i : at[0];
            }
            return at[0] >= 0;
        });
        list.get().scrollToPosition(at[0]);
        idleFor(50);
        list.get().findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        QualityCheckDetailsActivity details = next(from, QualityCheckDetailsActivity.class);
        waitFor("the details", () -> shows(top(details), remarks));
        return details;
    }

    /** Taps the shown button with this text. */
    protected static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no button " + text, v);
        v.performClick();
    }

    protected static void assertShows(View root, String text) {
        assertTrue("not shown: " + text, shows(root, text));
    }
}
