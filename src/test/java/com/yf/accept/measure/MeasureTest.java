/*
 * Robolectric tests for the measurement screens: the home counts, the record lists, the create
 * form with its draft, the details pages for each role, forwarding and the results page. Each test
 * seeds records into the server's "measures" table through record() and then opens screens through
 * helpers that chain home, list and details. Every wait goes through until(), which moves the
 * clock on before each check. The static RX_TASKS counter is shared by all helpers: it is zeroed
 * and hooked into RxJavaPlugins before each test and unhooked after it, so "RX_TASKS is 0" means
 * no scheduled Rx work is still running.
 */
package com.yf.accept.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alvin.signlib.view.SignNameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;
import com.yf.accept.measure.create.MeasureCreateActivity;
import com.yf.accept.measure.details.MeasureDetailsActivity;
import com.yf.accept.measure.home.MeasureHomeActivity;
import com.yf.accept.measure.list.MeasureAlreadyActivity;
import com.yf.accept.measure.list.MeasureListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import stub.CommonRoutes;
import stub.Json;

/** 实测实量: each job from the home tile, against the backend stand-in. */
public class MeasureTest extends AppTest {
    /**
     * Label passed to openPart to reach the measurement home screen for a given user.
     */
    private static final String TILE = "实测实量";
    /**
     * Static so that the static helpers and the schedule hook can reach it; it holds the number of
     * Rx tasks that were scheduled but have not yet finished running.
     */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();

    /** Counts the app's Rx work in flight, so that a test can wait for a screen's requests to settle. */
    @Before
    public void countRxWork() {
        // A static counter outlives the test, so a count left over from an earlier test would
        // otherwise keep every wait on zero from succeeding.
        RX_TASKS.set(0);
        // The hook wraps each Runnable handed to a scheduler: the count goes up when the task is
        // scheduled and down in a finally block after it runs, so a task that throws still brings
        // it back down. One request in flight reads 1 and reads 0 once it completes.
        RxJavaPlugins.setScheduleHandler(task -> {
            RX_TASKS.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    RX_TASKS.decrementAndGet();
                }
            };
        });
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void stopCounting() {
        // Clears every RxJavaPlugins hook, so code run outside this class is not counted or
        // wrapped.
        RxJavaPlugins.reset();
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void homeCountsPerLandAndCardsOpenTheirLists() throws Exception {
        // Worker u1 gets two pending records on the first land, one accepted record for part 102,
        // and one pending record on land l2. The rejected record belongs to u7 and must not be
        // counted, which is why the back count is 0.
        record(0);
        record(0);
        record(1, "workerPartName", "102");
        record(0, "landId", "l2");
        record(2, "workerId", "u7"); // another worker's
        MeasureHomeActivity home = openHome();
        assertEquals("2", count(home, R.id.cvNeed));
        assertEquals("1", count(home, R.id.cvDone));
        assertEquals("0", count(home, R.id.cvBack));

        // On the second land only the l2 record is pending, and nothing there is accepted.
        tap(root(home), "二期地块");
        // Switching land starts new requests, so the counts are polled until they change.
        until("the land's counts", () -> "1".equals(count(home, R.id.cvNeed)) && "0".equals(count(home, R.id.cvDone)));
        tap(root(home), "一期地块");
        until("the first land's counts", () -> "1".equals(count(home, R.id.cvDone)));

        // The accepted card opens a list with the accepted title that holds only the status-1
        // record.
        home.findViewById(R.id.cvDone).performClick();
        MeasureListActivity list = next(home, MeasureListActivity.class);
        assertEquals("实测实量已验收", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        until("the accepted record", () -> rows(list) == 1 && shows(root(list), "移交部位：102"));
    }

    @Test
    public void savedProjectThatIsGoneFallsBackToTheFirst() throws Exception {
        // A saved project id that matches no project makes home fall back to the first project,
        // whose one pending record is counted.
        record(0);
        LocalDataUtil.saveString("projectId", "gone");
        MeasureHomeActivity home = openHome();
        assertTrue(shows(root(home), "项目名称：滨江花园"));
        assertEquals("1", count(home, R.id.cvNeed));
    }

    @Test
    public void listFiltersByDateRefreshesAndLoadsMore() throws Exception {
        // There are 101 records inside the default date range plus one from 40 days ago outside
        // it. The first page therefore shows 100 rows, the second page adds the last in-range row
        // to make 101, and a third load finds nothing and shows the "no more data" toast.
        for (int i = 0; i < 101; i++) {
            record(0);
        }
        record(0, "createTime", daysAgo(40, " 09:00:00"), "workerPartName", "202");
        MeasureListActivity list = openList("worker", R.id.cvNeed);
        until("the first page", () -> rows(list) == 100);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts loading; the state going back to None means the
        // load has finished.
        assertTrue(refresh.autoLoadMore());
        until("the second page", () -> rows(list) == 101 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        until("no more", () -> "没有更多数据".equals(lastToast()) && refresh.getState() == RefreshState.None);
        // A refresh drops the extra row and loads page 1 again.
        assertTrue(refresh.autoRefresh());
        until("page 1 again", () -> rows(list) == 100);

        // With the start date 60 days back the old record is in range too, giving 102 records, but
        // the first page still holds 100 rows.
        pickDate(list, R.id.tvStartDate, 60);
        until("the wider range", () -> rows(list) == 100);
        // An end date 35 days back leaves only the record from 40 days ago.
        pickDate(list, R.id.tvEndDate, 35);
        until("the older record alone", () -> rows(list) == 1 && shows(root(list), "移交部位：202"));
        // Today as the start date would come after the end date, so the choice is refused with a
        // toast and the field keeps the earlier date.
        pickDate(list, R.id.tvStartDate, 0);
        assertEquals("开始日期不能晚于截止日期", lastToast());
        assertEquals(daysAgo(60, ""), ((TextView) list.findViewById(R.id.tvStartDate)).getText().toString());

        list.findViewById(R.id.btnBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void overseeSeesHandledRecordsApart() throws Exception {
        record(0, "workerPartName", "101");
        record(0, "workerPartName", "102", "overseeResult", 1, "overseeResultTime", Json.now());
        record(0, "workerPartName", "201", "overseeId", "u9");
        MeasureListActivity list = openList("oversee", R.id.cvNeed);
        until("the pending record", () -> rows(list) == 1 && shows(root(list), "移交部位：101"));
        list.findViewById(R.id.btnRight).performClick();
        MeasureAlreadyActivity done = next(list, MeasureAlreadyActivity.class);
        until("the handled record", () -> rows(done) == 1 && shows(root(done), "移交部位：102"));
    }

    @Test
    public void workerCreatesRecordKeepsDraftAndSubmitsIt() throws Exception {
        MeasureHomeActivity home = openHome();
        MeasureCreateActivity create = openCreate(home);
        choose(create, R.id.tvBuildName, "1号楼", "1号楼");
        choose(create, R.id.tvStageName, "截面尺寸(分户)", "截面尺寸");
        // Item 截面尺寸 gives four photo rows: the overall drawing row plus three areas. 表面平整度 gives
        // three rows: the overall row plus two areas.
        assertEquals(4, photoRows(create).getAdapter().getItemCount());
        choose(create, R.id.tvStageName, "表面平整度(分户)", "表面平整度");
        assertEquals(3, photoRows(create).getAdapter().getItemCount()); // the other item's areas are gone
        choose(create, R.id.tvTransferName, "101", "101");
        choose(create, R.id.tvOverSeeName, "李监理", "李监理");
        choose(create, R.id.tvAcceptorName, "王甲方", "王甲方");
        // Only row 0 has a photo, so submitting is refused because the areas have none.
        addPhoto(create, 0);
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("每个测区请至少上传一张照片", lastToast());
        // Saving as a draft closes the form, and the draft is kept for the first land.
        create.findViewById(R.id.btnTempSave).performClick();
        assertTrue(create.isFinishing());

        // On the second land a new form opens empty, so the draft is not shared across lands.
        tap(root(home), "二期地块"); // the draft belongs to the first land
        until("the land's counts", () -> RX_TASKS.get() == 0);
        MeasureCreateActivity other = openCreate(home);
        for (int field : new int[]{R.id.tvBuildName, R.id.tvTransferName, R.id.tvOverSeeName}) {
            assertEquals("", ((TextView) other.findViewById(field)).getText().toString());
        }
        other.finish();
        tap(root(home), "一期地块");
        until("the first land's counts", () -> RX_TASKS.get() == 0);

        // Back on the first land the form comes back filled from the draft, including the photo
        // already added to row 0.
        MeasureCreateActivity again = openCreate(home);
        for (String shown : new String[]{"1号楼", "表面平整度", "101", "李监理", "王甲方", "整体测量图", "测区2"}) {
            assertTrue(shown, shows(root(again), shown));
        }
        // Rows 1 and 2 are the two areas of 表面平整度; row 0 already has its photo from the draft.
        addPhoto(again, 1);
        addPhoto(again, 2);
        again.findViewById(R.id.btnSubmit).performClick();
        until("the answer", () -> again.isFinishing());
        assertEquals("提交成功", lastToast());
        // A successful submit clears the stored draft.
        assertEquals("", LocalDataUtil.getString("temp_measure"));
        JsonObject saved = server.store().table("measures").get(0);
        assertEquals("[\"b1-1-1-101\"]", Json.arr(saved, "buildIdList").toString());
        // The saved record carries the ids behind the choices made on the form: 表面平整度 is mi12 and
        // 李监理 is u2.
        assertEquals("mi12", Json.str(saved, "stageId"));
        assertEquals("u2", Json.str(saved, "overseeId"));
        assertEquals(1, Json.arr(saved, "workerShicePicGlobalList").size());
        JsonArray areas = Json.arr(saved, "workerShiceAreaList");
        assertEquals(2, areas.size());
        assertEquals("测区2", Json.str(areas.get(1).getAsJsonObject(), "name"));
        assertEquals(1, Json.arr(areas.get(1).getAsJsonObject(), "picList").size());
    }

    @Test
    public void workerResubmitsRejectedRecord() throws Exception {
        // House 102 has a pending record and house 101 has a rejected one; both use item 垂直度 with
        // two areas.
        record(0, "workerPartName", "102", "buildIdList", List.of("b1-1-1-102"), "stageId", "mi21",
                "stageName", "垂直度", "surveyNum", 2, "pointsNum", 2);
        record(2, "stageId", "mi21", "stageName", "垂直度", "surveyNum", 2, "pointsNum", 2,
                "overseeResult", 0, "overseeResultTime", Json.now());
        MeasureDetailsActivity details = openRecord("worker", R.id.cvBack, "移交部位：101");
        // Submitting again opens the create form already filled from the rejected record.
        details.findViewById(R.id.btnSubmitAgain).performClick();
        MeasureCreateActivity create = next(details, MeasureCreateActivity.class);
        assertTrue(shows(root(create), "1号楼") && shows(root(create), "垂直度") && shows(root(create), "李监理"));
        create.findViewById(R.id.tvTransferName).performClick();
        until("the houses", () -> shows(root(create), "102"));
        assertFalse(clickable(root(create), "102").isEnabled()); // pending: not open to another record
        tap(root(create), "101"); // rejected: open again
        until("the form", () -> ((TextView) create.findViewById(R.id.tvTransferName)).getText().toString().equals("101"));
        // Two areas plus the overall row make three photo rows.
        for (int i = 0; i < 3; i++) {
            addPhoto(create, i);
        }
        create.findViewById(R.id.btnSubmit).performClick();
        until("the answer", () -> create.isFinishing());
        // The resubmission is stored as a new pending record, the third in the table, not as a
        // change to the rejected one.
        JsonObject again = server.store().table("measures").get(2);
        assertEquals(0, Json.num(again, "status", -1));
        assertEquals("[\"b1-1-1-101\"]", Json.arr(again, "buildIdList").toString());
    }

    @Test
    public void detailsShowAreaPhotosAndDialTheOversee() throws Exception {
        // A one-byte file is stored and turned into picture info served from the given host.
        JsonObject picture = CommonRoutes.pictureInfo(server.store().saveFile("a.png", "image/png", new byte[]{1}), "http://qua.example");
        JsonObject m = record(0);
        // The picture is added to the overall list and to the third area; on the details page
        // these show as row 0 and row 3, since row 0 is the overall row.
        m.get("workerShicePicGlobalList").getAsJsonArray().add(picture);
        Json.arr(m, "workerShiceAreaList").get(2).getAsJsonObject().getAsJsonArray("picList").add(picture);
        MeasureDetailsActivity details = openRecord("worker", R.id.cvNeed, "移交部位：101");
        View page = page(details, 0).getView();
        for (String shown : new String[]{"滨江花园", "截面尺寸", "101", "中建一局", "张施工", "王甲方", "整体测量图", "测区3"}) {
            assertTrue(shown, shows(page, shown));
        }
        RecyclerView rows = page.findViewById(R.id.rvParkPictures);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(1, pictures(rows, 0));
        assertEquals(0, pictures(rows, 1));
        assertEquals(1, pictures(rows, 3));
        // A pending record offers no resubmit button.
        assertEquals(View.GONE, details.findViewById(R.id.btnSubmitAgain).getVisibility());

        // Tapping the supervisor's name dials the supervisor's number.
        tap(page, "李监理");
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // the system builds the screen again, as after a rotation: it stays open with the details
        MeasureDetailsActivity again = recreate(details);
        View restored = page(again, 0).getView();
        assertFalse(again.isFinishing());
        assertTrue(shows(restored, "张施工") && shows(restored, "测区3"));
    }

    @Test
    public void overseeEntersValuesSignsAndAgrees() throws Exception {
        // Item 垂直度 with two areas of two points each gives four inputs on the supervisor page.
        record(0, "stageId", "mi21", "stageName", "垂直度", "surveyNum", 2, "pointsNum", 2);
        MeasureDetailsActivity details = openRecord("oversee", R.id.cvNeed, "移交部位：101");
        View page = page(details, 1).getView();
        RecyclerView areas = page.findViewById(R.id.rvParkPictures);
        until("the areas", () -> areas.getChildCount() == 2);
        String[] values = {"3", "4", "5", "6"};
        // For i from 0 to 3, i / 2 picks the area and i % 2 picks the point, so area 1 gets 3 and
        // 4 and area 2 gets 5 and 6.
        for (int i = 0; i < 4; i++) {
            RecyclerView points = areas.getChildAt(i / 2).findViewById(R.id.rvMeasureList);
            ((EditText) points.getChildAt(i % 2).findViewById(R.id.editInput)).setText(values[i]);
        }
        ((EditText) page.findViewById(R.id.editNotice)).setText("平整");
        // Submitting before signing is refused.
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请手动签名", lastToast());
        sign(details, page);
        page.findViewById(R.id.btnSubmit).performClick();
        until("the answer", () -> details.isFinishing());

        JsonObject m = server.store().table("measures").get(0);
        // Agreeing sets the supervisor's result to 1 while the record stays pending (status 0) for
        // the acceptor.
        assertEquals(0, Json.num(m, "status", -1));
        assertEquals(1, Json.num(m, "overseeResult", -1));
        assertEquals("平整", Json.str(m, "overseeRemarks"));
        assertNotNull(Json.str(m, "overseeSignBase64"));
        JsonArray data = Json.arr(m, "overseeShiceAreaDataList");
        assertEquals("测区2", Json.str(data.get(1).getAsJsonObject(), "name"));
        assertEquals("[\"5\",\"6\"]", Json.arr(data.get(1).getAsJsonObject(), "dataList").toString());
    }

    @Test
    public void checkRefusedByServerKeepsThePageAndShowsWhy() throws Exception {
        // The returned record is kept so its status can be changed after the page has loaded.
        JsonObject m = record(0);
        MeasureDetailsActivity details = openRecord("oversee", R.id.cvNeed, "移交部位：101");
        View page = page(details, 1).getView();
        sign(details, page);
        // The record turns rejected after the details were loaded, so the server refuses the
        // supervisor's answer.
        m.addProperty("status", 2); // rejected meanwhile
        page.findViewById(R.id.btnDisagree).performClick();
        until("the answer", () -> "该记录已处理".equals(lastToast()));
        assertFalse(details.isFinishing());
    }

    @Test
    public void acceptorSignsAndDisagreesOnThirdPage() throws Exception {
        // A record the supervisor has already passed reaches the acceptor, who gets the third step
        // and its page.
        record(0, "overseeResult", 1, "overseeResultTime", Json.now());
        MeasureDetailsActivity details = openRecord("acceptor", R.id.cvNeed, "移交部位：101");
        assertTrue(details.findViewById(R.id.tvStepThree).isShown());
        assertEquals(3, ((ViewPager2) details.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        View page = page(details, 2).getView();
        // The acceptor's page hides the photo rows.
        assertEquals(View.GONE, page.findViewById(R.id.rvParkPictures).getVisibility());
        sign(details, page);
        page.findViewById(R.id.btnDisagree).performClick();
        until("the answer", () -> details.isFinishing());
        JsonObject m = server.store().table("measures").get(0);
        // When the acceptor disagrees, the record becomes rejected (status 2) with acceptor result
        // 0.
        assertEquals(2, Json.num(m, "status", -1));
        assertEquals(0, Json.num(m, "acceptorResult", -1));
    }

    @Test
    public void overseeForwardsRecordToAnotherSupervisor() throws Exception {
        // Forwarding opens the transfer screen; picking 钱监理 reassigns the record to u9 and closes
        // that screen.
        record(0);
        MeasureDetailsActivity details = openRecord("oversee", R.id.cvNeed, "移交部位：101");
        page(details, 1).getView().findViewById(R.id.btnToOther).performClick();
        AcceptanceTransferActivity transfer = next(details, AcceptanceTransferActivity.class);
        until("the supervisors", () -> shows(root(transfer), "钱监理"));
        tap(root(transfer), "钱监理");
        until("the answer", () -> transfer.isFinishing());
        assertEquals("u9", Json.str(server.store().table("measures").get(0), "overseeId"));
    }

    @Test
    public void resultsShowBothPartiesAndTheMeasuredValues() throws Exception {
        // Area i gets the values "1i" and "2i", so area 3 holds 13 and 23.
        JsonArray data = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            data.add(Json.obj("name", "测区" + i, "dataList", List.of("1" + i, "2" + i), "mCount", 2));
        }
        record(1, "overseeResult", 1, "overseeResultTime", "2024-05-01 10:00:00", "overseeShiceAreaDataList", data,
                "overseeRemarks", "平整", "acceptorResult", 1, "acceptorResultTime", "2024-05-02 11:00:00",
                "acceptorRemarks", "同意");
        // An accepted record carries both parties' results, times and remarks.
        MeasureDetailsActivity details = openRecord("worker", R.id.cvDone, "移交部位：101");
        View page = page(details, 1).getView();
        View oversee = page.findViewById(R.id.csOversee);
        View acceptor = page.findViewById(R.id.csAcceptor);
        assertTrue(shows(oversee, "监理") && shows(oversee, "李监理") && shows(oversee, "合格")
                && shows(oversee, "2024-05-01 10:00:00") && shows(oversee, "平整"));
        assertTrue(shows(acceptor, "王甲方") && shows(acceptor, "合格") && shows(acceptor, "2024-05-02 11:00:00")
                && shows(acceptor, "同意"));
        RecyclerView areas = page.findViewById(R.id.rvAcceptPictures);
        until("the values", () -> areas.getChildCount() == 3 && shows(areas, "测区3"));
        // findViewById returns the first input in the third area's row, so its value is 13. The
        // results page shows the values but does not let them be edited.
        EditText value = areas.getChildAt(2).findViewById(R.id.editInput);
        assertEquals("13", value.getText().toString());
        assertFalse(value.isEnabled());

        // The phone icon in the acceptor's section dials the acceptor's number.
        acceptor.findViewById(R.id.ivPhone).performClick();
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getDataString());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A record as the worker's save leaves it: worker 张施工, 李监理, 王甲方, house 101, item 截面尺寸. */
    private JsonObject record(int status, Object... changes) {
        // The areas are indexed 0 to 2 and named 测区1 to 测区3, each with an empty picture list.
        JsonArray areas = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            areas.add(Json.obj("index", i - 1, "name", "测区" + i, "picList", new JsonArray()));
        }
        // Default values for the record; changes are given as key, value pairs.
        JsonObject m = Json.obj("createTime", Json.now(), "status", status, "workerId", "u1", "overseeId", "u2",
                "acceptorId", "u3", "projectId", "p1", "landId", "l1", "buildId", "b1",
                "buildIdList", List.of("b1-1-1-101"), "workerPartName", "101", "stageId", "mi11",
                "stageName", "截面尺寸", "stageType", "分户", "surveyNum", 3, "pointsNum", 4,
                "workerShicePicGlobalList", new JsonArray(), "workerShiceAreaList", areas);
        // JsonObject.add replaces an existing key, so each pair in changes overrides the default
        // with the same name or adds a new field.
        Json.obj(changes).entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        // Returns the object handed to the store, which the tests then change further.
        return server.store().add("measures", m);
    }

    /**
     * Opens home as the worker.
     */
    private static MeasureHomeActivity openHome() throws Exception {
        MeasureHomeActivity home = openPart("worker", TILE, MeasureHomeActivity.class);
        // Waits both for no Rx task in flight and for the need count to have text, since the count
        // is empty until the response is shown.
        until("the counts", () -> RX_TASKS.get() == 0 && !count(home, R.id.cvNeed).isEmpty());
        return home;
    }

    /**
     * Opens home as the given user and taps the given card once that card's count has loaded.
     */
    private static MeasureListActivity openList(String user, int card) throws Exception {
        MeasureHomeActivity home = openPart(user, TILE, MeasureHomeActivity.class);
        until("the counts", () -> RX_TASKS.get() == 0 && !count(home, card).isEmpty());
        home.findViewById(card).performClick();
        return next(home, MeasureListActivity.class);
    }

    /**
     * Passes through home and the list, taps the row that shows the given text, and waits until
     * the details have been loaded.
     */
    private static MeasureDetailsActivity openRecord(String user, int card, String row) throws Exception {
        MeasureListActivity list = openList(user, card);
        until("the record", () -> shows(root(list), row));
        tap(root(list), row);
        MeasureDetailsActivity details = next(list, MeasureDetailsActivity.class);
        until("the details", () -> details.getMeasureDetails() != null);
        return details;
    }

    /**
     * Returns once the create form's requests have all finished.
     */
    private static MeasureCreateActivity openCreate(MeasureHomeActivity home) {
        home.findViewById(R.id.btnCreateNew).performClick();
        MeasureCreateActivity create = next(home, MeasureCreateActivity.class);
        until("the catalogues", () -> RX_TASKS.get() == 0);
        return create;
    }

    /** Taps a field of the create form, then the choice on the screen it opens. */
    private static void choose(MeasureCreateActivity create, int field, String choice, String shown) {
        create.findViewById(field).performClick();
        until(choice, () -> shows(root(create), choice));
        tap(root(create), choice);
        until("the form", () -> ((TextView) create.findViewById(field)).getText().toString().equals(shown));
    }

    /**
     * Row 0 holds the overall drawing photos and each following row holds one area's photos.
     */
    private static RecyclerView photoRows(Activity activity) {
        return activity.findViewById(R.id.rvParkPictures);
    }

    /**
     * getChildAt returns only rows that are laid out, so the row must already be on screen.
     */
    private static int pictures(RecyclerView rows, int row) {
        return ((RecyclerView) rows.getChildAt(row).findViewById(R.id.rvParkPictures)).getAdapter().getItemCount();
    }

    /** Taps a row's add slot and hands the gallery's result listener one image file. */
    private static void addPhoto(Activity create, int row) throws Exception {
        // The wait makes sure the row is laid out before getChildAt reads it.
        until("the photo rows", () -> photoRows(create).getChildCount() > row);
        int before = pictures(photoRows(create), row);
        // The gallery ignores taps within 600 ms of the last; Robolectric's clock restarts with each test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 600);
        ((RecyclerView) photoRows(create).getChildAt(row).findViewById(R.id.rvParkPictures)).getChildAt(0).performClick();
        // Each row gets its own file. The bytes start with the JPEG start-of-image marker and end
        // with the row number, so the files differ.
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "area" + row + ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) row});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>(List.of(media));
        // Passes the chosen file straight to the result listener that the selector registered when
        // the slot was tapped, in place of picking it through the gallery screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Counting one more picture than before means the upload has finished and the row shows
        // it.
        until("the upload", () -> pictures(photoRows(create), row) == before + 1);
    }

    /**
     * Shows the given page without animation and returns its fragment, relying on ViewPager2's "f"
     * + position fragment tags.
     */
    private static Fragment page(MeasureDetailsActivity details, int index) {
        ((ViewPager2) details.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // The fragment is created and laid out only after the page switch, so the wait covers
        // both.
        until("page " + index, () -> {
            Fragment f = details.getSupportFragmentManager().findFragmentByTag("f" + index);
            return f != null && f.getView() != null && f.getView().isShown();
        });
        return details.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Opens the signature pad, confirms the drawing and hands the result back. */
    private static void sign(MeasureDetailsActivity details, View page) {
        // The sign button starts the pad for a result; the request is taken from the shadow and
        // the pad is launched with the same intent.
        page.findViewById(R.id.btnSignName).performClick();
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        SignNameActivity pad = start(SignNameActivity.class, request);
        tap(root(pad), "确定");
        // The pad's result code and intent are handed back as the answer to the original request.
        shadowOf(details).receiveResult(request, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        until("the signature", () -> shows(page, "已签名"));
    }

    /**
     * Sets the date picker in the latest dialog to the given number of days before today and
     * confirms it.
     */
    private static void pickDate(Activity list, int field, int daysBack) {
        list.findViewById(field).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btnConfirm).performClick();
        idleFor(20);
    }

    /**
     * Returns today's date minus the given days as yyyy-MM-dd with the time appended; daysAgo(60,
     * "") matches the text shown in a date field.
     */
    private static String daysAgo(int days, String time) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + time;
    }

    /**
     * Reads the number shown inside a home card.
     */
    private static String count(Activity home, int card) {
        return ((TextView) home.findViewById(card).findViewById(R.id.tvCount)).getText().toString();
    }

    /**
     * The adapter count includes rows that are not laid out, unlike getChildCount.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter().getItemCount();
    }

    /**
     * Searches the whole window of the activity, not only its content view.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown text, or the nearest of its parents that listens for taps. */
    private static void tap(View root, String text) {
        // The view is checked for being enabled first, because performClick still runs the
        // listener on a disabled view.
        View view = clickable(root, text);
        assertTrue(text, view.isEnabled());
        view.performClick();
        idleFor(20);
    }

    /**
     * Climbs from the text's view up through its parents until it reaches one with a click
     * listener; tests also use this to check whether a choice is enabled without tapping it.
     */
    private static View clickable(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** waitFor, letting the clock move on so that layout passes and posted work run too. */
    private static void until(String what, java.util.function.BooleanSupplier condition) {
        // The clock is moved on before each check, so the condition sees the effect of work posted
        // before it.
        waitFor(what, () -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }
}
