/*
 * Drives the quality-and-safety screens under Robolectric for each role. Each test seeds hazard
 * records, delay applications and rectification rounds into the server store, then opens the home
 * tile, taps through the screens and reads the results back from that store. Background loads are
 * awaited with waitFor before each assertion. The row helper scrolls a RecyclerView one position
 * at a time and underlies most lookups by visible text, so finding a row also moves its list. The
 * objects returned by the seed helpers are what later assertions read for ids and changed fields.
 */
package com.yf.accept.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.quality.create.CreateQualitySafetyActivity;
import com.yf.accept.quality.delay.SafetyDelayActivity;
import com.yf.accept.quality.details.SafetyDetailsActivity;
import com.yf.accept.quality.details.SafetyDetailsFragment;
import com.yf.accept.quality.details.SafetyResultFragment;
import com.yf.accept.quality.history.RepairHistoryActivity;
import com.yf.accept.quality.home.SafetyHomeActivity;
import com.yf.accept.quality.list.QualitySafetyListActivity;
import com.yf.accept.quality.repair.SafetyRepairActivity;
import com.yf.accept.quality.selection.BuildingSelectionFragment;
import com.yf.accept.quality.selection.SelectionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.Json;

/** 质量安全: every job from the home tile, against the backend stand-in. */
public class QualitySafetyTest extends AppTest {

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void homeCountsTheRolesTilesAndOpensTheirLists() throws Exception {
        // Four records belong to supervisor u2 and one to u9. The expected counts have 进行中 taking
        // u2's status 1 and status 2 records (two), 待审批 the status 2 one and 已完成 the status 3 one,
        // while the u9 record counts nowhere.
        JsonObject repairing = form(1);
        form(2, "remarks", "临边防护缺失");
        form(3);
        form(2, "overseeId", "u9"); // another supervisor's
        // One application on the status 1 record gives 延期处理 its count of 1.
        delay(repairing, LocalDate.now().plusDays(9));

        SafetyHomeActivity home = openPart("oversee", "质量安全", SafetyHomeActivity.class);
        // The counts load in the background, so the first one is polled and the rest are read once
        // it has arrived.
        waitFor("the counts", () -> "2".equals(count(home, "进行中")));
        assertEquals("1", count(home, "待审批"));
        assertEquals("1", count(home, "延期处理"));
        assertEquals("1", count(home, "已完成"));
        assertTrue(home.findViewById(R.id.btnCreateNew).isShown());

        // Only u2's record awaiting approval may reach this list, hence exactly one row, found by
        // its description.
        row(home.findViewById(R.id.rvFunction), "待审批").performClick();
        QualitySafetyListActivity list = next(home, QualitySafetyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitFor("the awaiting record", () -> row(rows, "隐患描述：临边防护缺失") != null);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void supervisorCreatesAHazardRecord() throws Exception {
        // Submitting the empty form shows that location is the first field validated.
        CreateQualitySafetyActivity create = openCreate();
        View form = root(create);
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择所在位置", lastToast());

        // Building and unit are chosen in a BuildingSelectionFragment, each level through its own
        // dialog; the field then shows both joined by a space.
        form.findViewById(R.id.tvBuildName).performClick();
        View building = fragment(create, BuildingSelectionFragment.class).requireView();
        pick(building.findViewById(R.id.tvBuildName), "1号楼");
        pick(building.findViewById(R.id.tvUnitName), "1单元");
        building.findViewById(R.id.btnSubmit).performClick();
        assertEquals("1号楼 1单元", text(form, R.id.tvBuildName));

        form.findViewById(R.id.tvPartName).performClick();
        choose(create, "主体结构");
        assertEquals("新建质量安全", text(form, R.id.tvTitle));
        form.findViewById(R.id.tvWorkerCrop).performClick();
        choose(create, "张施工");
        ((TextView) form.findViewById(R.id.editQuestionDesc)).setText("脚手架未挂安全网");
        ((TextView) form.findViewById(R.id.editRepairContent)).setText("三日内挂网");
        // The deadline set here is expected verbatim as repairDeadline in the saved row.
        form.findViewById(R.id.tvRepairTime).performClick();
        pickDate(LocalDate.now().plusDays(7));
        // With every text field filled, the photo list is the one check left to fail.
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传照片", lastToast());

        addPhoto(create, form.findViewById(R.id.rvParkPictures));
        create.findViewById(R.id.btnSubmit).performClick();
        waitFor("the record saved", create::isFinishing);
        assertEquals("提交成功", lastToast());

        // The test seeds no records, so row 0 of safetyForms is the one just created; it must
        // carry status 1 and the supervisor's id u2.
        JsonObject saved = server.store().table("safetyForms").get(0);
        assertEquals("1号楼 1单元 主体结构 张施工 u2 1", String.join(" ", Json.str(saved, "buildName"),
                Json.str(saved, "unitName"), Json.str(saved, "partName"), Json.str(saved, "workerName"),
                Json.str(saved, "overseeId"), Json.str(saved, "status")));
        assertEquals(LocalDate.now().plusDays(7).toString(), Json.str(saved, "repairDeadline"));
        assertEquals(1, Json.arr(saved, "questionPictureList").size());
    }

    @Test
    public void aPickerTheSystemBuildsAgainKeepsItsKind() throws Exception {
        CreateQualitySafetyActivity create = openCreate();
        root(create).findViewById(R.id.tvPartName).performClick();
        // as after a rotation: the part picker comes back with the parts
        CreateQualitySafetyActivity again = recreate(create);
        waitFor("the parts", () -> fragment(again, SelectionFragment.class) != null
                && row(fragment(again, SelectionFragment.class).requireView().findViewById(R.id.rvSelector), "主体结构") != null);
    }

    @Test
    public void listsByStateAndDateRangeAndTheDelayList() throws Exception {
        // Three status 1 records: one created now and due in three days, one created 40 days ago
        // and overdue by three days, and one carrying a delay application.
        form(1, "remarks", "新问题");
        form(1, "remarks", "旧问题", "createTime", LocalDate.now().minusDays(40) + " 09:00:00",
                "repairDeadline", LocalDate.now().minusDays(3).toString());
        JsonObject delay = delay(form(1, "remarks", "待延期"), LocalDate.now().plusDays(9));

        SafetyHomeActivity home = openPart("oversee", "质量安全", SafetyHomeActivity.class);
        // All three count as 进行中 whatever their creation date.
        waitFor("the counts", () -> "3".equals(count(home, "进行中")));
        row(home.findViewById(R.id.rvFunction), "进行中").performClick();
        QualitySafetyListActivity list = next(home, QualitySafetyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitFor("this month's records", () -> row(rows, "隐患描述：新问题") != null);
        // The default date range leaves out the record created 40 days ago, giving two rows; a
        // deadline three days ahead shows as 3天 remaining.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shows(row(rows, "隐患描述：新问题"), "距到期：3天"));

        // Moving the start date 45 days back takes in the 40-day-old record; its deadline, three
        // days past, shows under the overdue label with the same 3天.
        list.findViewById(R.id.tvStartDate).performClick();
        pickDate(LocalDate.now().minusDays(45));
        waitFor("the older record", () -> row(rows, "隐患描述：旧问题") != null);
        assertTrue(shows(row(rows, "隐患描述：旧问题"), "距到期（已超期）：3天"));
        assertEquals(3, rows.getAdapter().getItemCount());

        // The home activity is still alive under the list, so its 延期处理 tile can be tapped
        // directly.
        row(home.findViewById(R.id.rvFunction), "延期处理").performClick();
        QualitySafetyListActivity delays = next(home, QualitySafetyListActivity.class);
        RecyclerView delayRows = delays.findViewById(R.id.rvList);
        waitFor("the delay application", () -> row(delayRows, "隐患描述：待延期") != null);
        row(delayRows, "隐患描述：待延期").performClick();
        SafetyDetailsActivity details = next(delays, SafetyDetailsActivity.class);
        // The delay list opens details with the application's own id rather than the record's, and
        // with delay set to true.
        assertEquals(Json.str(delay, "id"), details.getIntent().getStringExtra("id"));
        assertTrue(details.getIntent().getBooleanExtra("delay", false));
    }

    @Test
    public void detailsAndResultsInTheStepPager() throws Exception {
        // A status 2 record already passed by the supervisor, with owner unit u3 still to decide,
        // is viewed here as the acceptor.
        form(2, "acceptorId", "u3", "acceptorName", "王甲方", "overseeResult", 1,
                "overseeResultTime", Json.now(), "workerRepairRemarks", "已挂网");
        SafetyDetailsActivity details = openDetails("acceptor", "待审批");
        View root = root(details);
        waitFor("the details page", () -> shows(root, "滨江花园-一期地块"));
        assertTrue(shows(root, "脚手架未挂安全网") && shows(root, "已挂网") && shows(root, "王甲方"));
        // The pager starts on the details page, so step one is selected; the acceptor gets the
        // approval button but not the worker's repair button.
        assertTrue(details.findViewById(R.id.tvStepOne).isSelected());
        assertTrue(details.findViewById(R.id.btnPass).isShown());
        assertFalse(details.findViewById(R.id.btnRepair).isShown());

        ((ViewPager2) details.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Jumping to page 1 without animation brings up the results fragment and selects step two.
        waitFor("the results page", () -> fragment(details, SafetyResultFragment.class) != null);
        assertTrue(details.findViewById(R.id.tvStepTwo).isSelected());
        RecyclerView results = fragment(details, SafetyResultFragment.class).requireView().findViewById(R.id.rvResult);
        waitFor("the results", () -> row(results, "未审核") != null);
        // Each reviewer's row is found by its label; the supervisor's shows passed and the owner
        // unit's shows not yet reviewed.
        View oversee = row(results, "监理姓名：");
        assertTrue(shows(oversee, "李监理") && shows(oversee, "通过"));
        View acceptor = row(results, "建设单位：");
        assertTrue(shows(acceptor, "王甲方") && shows(acceptor, "未审核"));
    }

    @Test
    public void reviewersApproveInTurnUntilDone() throws Exception {
        // A status 2 record with all three reviewers (u2, u3, u5) and one round, whose results the
        // approvals fill in.
        JsonObject f = form(2, "acceptorId", "u3", "groupLeaderId", "u5");
        round(f);
        // The order matters: each reviewer sees btnPass only on their turn. The record stays at
        // status 2 until the group leader's approval moves it to 3.
        for (String user : new String[]{"oversee", "acceptor", "group-leader"}) {
            SafetyDetailsActivity details = openDetails(user, "待审批");
            waitFor(user + "'s turn", () -> details.findViewById(R.id.btnPass).isShown());
            details.findViewById(R.id.btnPass).performClick();
            waitFor(user + "'s approval", details::isFinishing);
            assertEquals("操作成功", lastToast());
            assertEquals(user.equals("group-leader") ? 3 : 2, Json.num(f, "status", 0));
        }
        // Each approval is also written to the round, so all three results end true.
        JsonObject round = server.store().table("safetyHistory").get(0);
        assertEquals("true true true", Json.str(round, "overseeResult") + " "
                + Json.str(round, "acceptorResult") + " " + Json.str(round, "groupLeaderResult"));
    }

    @Test
    public void rollbackSendsTheRecordBackToTheWorker() throws Exception {
        // The supervisor has already passed, so it is the acceptor's turn.
        JsonObject f = form(2, "acceptorId", "u3", "overseeResult", 1, "overseeResultTime", Json.now());
        round(f);
        SafetyDetailsActivity details = openDetails("acceptor", "待审批");
        waitFor("the acceptor's turn", () -> details.findViewById(R.id.btnRollback).isShown());
        details.findViewById(R.id.btnRollback).performClick();
        waitFor("the rollback", details::isFinishing);
        // Rollback returns the record to status 1 and stores the acceptor's result as 0.
        assertEquals(1, Json.num(f, "status", 0));
        assertEquals("0", Json.str(f, "acceptorResult"));
    }

    @Test
    public void supervisorDecidesADelayApplication() throws Exception {
        JsonObject f = form(1);
        JsonObject delay = delay(f, LocalDate.now().plusDays(9));
        // The details page shows the seeded application's date, nine days ahead, and its fixed
        // reason.
        SafetyDetailsActivity details = openDetails("oversee", "延期处理");
        waitFor("the application", () -> shows(root(details), LocalDate.now().plusDays(9).toString()));
        assertTrue(shows(root(details), "工期不足"));
        // Passing the application copies its date into the record's repairDelayTime and sets the
        // application's status to 1.
        details.findViewById(R.id.btnPass).performClick();
        waitFor("the decision", details::isFinishing);
        assertEquals(LocalDate.now().plusDays(9).toString(), Json.str(f, "repairDelayTime"));
        assertEquals(1, Json.num(delay, "status", 0));
    }

    @Test
    public void workerRectifiesWithPhotosAndRemarks() throws Exception {
        JsonObject f = form(1);
        SafetyHomeActivity home = openPart("worker", "质量安全", SafetyHomeActivity.class);
        // The worker's home shows 待处理 and 待验证 instead of 进行中 and has no create button; the single
        // status 1 record counts as 待处理.
        waitFor("the counts", () -> "1".equals(count(home, "待处理")));
        assertEquals("0", count(home, "待验证"));
        assertNull(count(home, "进行中"));
        assertFalse(home.findViewById(R.id.btnCreateNew).isShown());
        SafetyDetailsActivity details = openDetails(home, "待处理");
        // The worker gets the repair button but no approval button.
        waitFor("the worker's buttons", () -> details.findViewById(R.id.btnRepair).isShown());
        assertFalse(details.findViewById(R.id.btnPass).isShown());
        details.findViewById(R.id.btnRepair).performClick();
        SafetyRepairActivity repair = next(details, SafetyRepairActivity.class);

        // Submitting without photos is refused first; the remark is only set after the photo.
        repair.findViewById(R.id.btnRepair).performClick();
        assertEquals("请上传整改后的照片", lastToast());
        addPhoto(repair, repair.findViewById(R.id.rvParkPictures));
        ((TextView) repair.findViewById(R.id.editNotice)).setText("已挂网");
        repair.findViewById(R.id.btnRepair).performClick();
        waitFor("the rectification", repair::isFinishing);
        assertEquals("提交成功", lastToast());
        // Rectifying moves the record to status 2, saves the remark and one picture, and writes a
        // history round under the worker's name.
        assertEquals("2 已挂网 1", Json.str(f, "status") + " " + Json.str(f, "workerRepairRemarks") + " "
                + Json.arr(f, "workerRepairPictureList").size());
        assertEquals("张施工", Json.str(server.store().table("safetyHistory").get(0), "workerName"));
    }

    @Test
    public void workerAppliesForADelay() throws Exception {
        JsonObject f = form(1);
        SafetyDetailsActivity details = openDetails("worker", "待处理");
        waitFor("the worker's buttons", () -> details.findViewById(R.id.btnApplyDelay).isShown());
        details.findViewById(R.id.btnApplyDelay).performClick();
        SafetyDelayActivity delay = next(details, SafetyDelayActivity.class);

        // Validation runs date first, then reason; the chosen date, ten days ahead, must be saved
        // unchanged.
        delay.findViewById(R.id.btnRepair).performClick();
        assertEquals("请选择延期日期", lastToast());
        delay.findViewById(R.id.tvDelayDate).performClick();
        LocalDate date = LocalDate.now().plusDays(10);
        pickDate(date);
        delay.findViewById(R.id.btnRepair).performClick();
        assertEquals("请填写延期原因", lastToast());
        ((TextView) delay.findViewById(R.id.editRemark)).setText("材料未到场");
        delay.findViewById(R.id.btnRepair).performClick();
        waitFor("the application", delay::isFinishing);
        // The new application points at the record's id and starts at status 0, the same state the
        // delay helper seeds.
        JsonObject saved = server.store().table("safetyDelays").get(0);
        assertEquals(Json.str(f, "id") + " " + date + " 材料未到场 0", Json.str(saved, "formId") + " "
                + Json.str(saved, "delayDate") + " " + Json.str(saved, "delayReason") + " " + Json.str(saved, "status"));
    }

    @Test
    public void rectificationHistoryFromTheDetailsPageAndResultsWithoutOwnerUnit() throws Exception {
        // Two rounds on one status 2 record: the first rejected by the supervisor, the second
        // still open.
        JsonObject f = form(2);
        JsonObject first = round(f);
        first.addProperty("overseeResult", false);
        first.addProperty("overseeResultTime", Json.now());
        round(f);
        SafetyDetailsActivity details = openDetails("oversee", "待审批");
        // The 整改记录 link only appears once the details fragment has loaded.
        waitFor("the details page", () -> fragment(details, SafetyDetailsFragment.class) != null
                && shows(root(details), "整改记录"));
        findText(root(details), "整改记录").performClick();
        RepairHistoryActivity history = next(details, RepairHistoryActivity.class);
        // The rejected round shows 驳回 as its result, and both rounds appear as rows.
        waitFor("the rounds", () -> shows(root(history), "处理结果：驳回"));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        assertTrue(shows(root(history), "处理人：张施工"));

        // Without an owner unit on the record, the results page lists the supervisor alone.
        ((ViewPager2) details.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor("the results page", () -> fragment(details, SafetyResultFragment.class) != null);
        RecyclerView results = fragment(details, SafetyResultFragment.class).requireView().findViewById(R.id.rvResult);
        assertEquals(1, results.getAdapter().getItemCount());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A hazard record on 滨江花园/一期地块 as the create form leaves it: worker u1, supervisor u2. */
    private JsonObject form(int status, Object... fields) {
        // The base record is due three days ahead and has an empty question picture list; callers
        // override any field by name.
        JsonObject f = Json.obj("projectId", "p1", "landId", "l1", "projectName", "滨江花园", "landName", "一期地块",
                "buildName", "1号楼", "partName", "主体结构", "remarks", "脚手架未挂安全网", "requireRemarks", "三日内挂网",
                "repairDeadline", LocalDate.now().plusDays(3).toString(), "workerId", "u1", "workerName", "张施工",
                "overseeId", "u2", "overseeName", "李监理", "createTime", Json.now(), "status", status,
                "questionPictureList", new JsonArray());
        // Extra fields come as name/value pairs, and the bound i + 1 < length drops a trailing
        // name that has no value. Each value goes through Json.obj, so it is converted the way the
        // base record's values are. Example: form(2, "overseeId", "u9") runs once, with i = 0, and
        // replaces overseeId.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            f.add((String) fields[i], Json.obj("v", fields[i + 1]).get("v"));
        }
        // Status 2 records also get one repair picture, as a worker's rectification would leave.
        if (status == 2) {
            JsonArray pictures = new JsonArray();
            pictures.add(Json.obj("id", "x1", "fileName", "a.png", "previewUrl", "http://qua.example/__files/a.png"));
            f.add("workerRepairPictureList", pictures);
        }
        // Callers take the record's id from the returned object.
        return server.store().add("safetyForms", f);
    }

    private JsonObject delay(JsonObject form, LocalDate date) {
        // A pending application at status 0, with a fixed reason that the supervisor's delay test
        // expects to see.
        return server.store().add("safetyDelays", Json.obj("formId", Json.str(form, "id"),
                "delayDate", date.toString(), "delayReason", "工期不足", "createTime", Json.now(), "status", 0));
    }

    /** A rectification round of the record, as the worker's repair leaves it. */
    private JsonObject round(JsonObject form) {
        // Linked to the record by formId; the worker name is what the history screen shows as 处理人.
        return server.store().add("safetyHistory", Json.obj("formId", Json.str(form, "id"), "status", 2,
                "workerName", "张施工", "workerRepairTime", Json.now()));
    }

    /** From the app's start as this user: the tile, then the first record of its list. */
    /** 新建 from the supervisor's home, once its counts have loaded. */
    private static CreateQualitySafetyActivity openCreate() throws Exception {
        // Opens as the supervisor, the role these tests show with the create button.
        SafetyHomeActivity home = openPart("oversee", "质量安全", SafetyHomeActivity.class);
        // Any loaded 进行中 count means the home has finished its first load before the button is
        // tapped.
        waitFor("the counts", () -> count(home, "进行中") != null);
        home.findViewById(R.id.btnCreateNew).performClick();
        return next(home, CreateQualitySafetyActivity.class);
    }

    private static SafetyDetailsActivity openDetails(String user, String tile) throws Exception {
        // Starts the app as this user and opens the first record under the tile.
        return openDetails(openPart(user, "质量安全", SafetyHomeActivity.class), tile);
    }

    private static SafetyDetailsActivity openDetails(SafetyHomeActivity home, String tile) {
        waitFor("the tiles", () -> row(home.findViewById(R.id.rvFunction), tile) != null);
        row(home.findViewById(R.id.rvFunction), tile).performClick();
        QualitySafetyListActivity list = next(home, QualitySafetyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvList);
        // getChildAt(0) is the first laid-out row, so the record opened is whichever the list
        // shows first; every test using this seeds one matching record.
        waitFor("the list", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        return next(list, SafetyDetailsActivity.class);
    }

    private static View root(Activity activity) {
        // Searches from the decor view cover the whole window, fragments included.
        return activity.getWindow().getDecorView();
    }

    /** The row of a RecyclerView that holds this view. */
    private static View item(View view) {
        // Climbs to the child directly under the RecyclerView. A view outside any RecyclerView
        // reaches the window root, whose parent is not a View, and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list through its rows as a user would; the row showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        // An empty adapter returns null at once. Each position is scrolled into view and given 50
        // ms to bind, then the whole list is searched, so a match may come from any bound row.
        // Example: text on row 5 of 8 is found by i = 5 at the latest.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(50);
            TextView found = findText(list, text);
            if (found != null) {
                return item(found);
            }
        }
        return null;
    }

    /** The count shown on a home tile, or null without that tile. */
    private static String count(SafetyHomeActivity home, String tile) {
        View item = row(home.findViewById(R.id.rvFunction), tile);
        // tvCount holds the count as text, so callers compare strings such as "2".
        return item == null ? null : ((TextView) item.findViewById(R.id.tvCount)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not created or already gone are skipped, so null means the
            // activity's manager holds no fragment of that type with a view.
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
        }
        return null;
    }

    /** Opens a building level's dialog (once its data is there), picks the row and confirms. */
    private static void pick(View field, String name) {
        // While no dialog is showing, each poll taps the field again, so a tap made before the
        // level's data loaded is retried until the dialog opens. The wait ends only once the named
        // row is in the dialog's list.
        waitFor("the " + name + " dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                field.performClick();
                return false;
            }
            return row(dialog.findViewById(R.id.rvHouseList), name) != null;
        });
        // The latest dialog is the one the wait found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rvHouseList), name).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    /** Picks a row of the open selection screen and confirms. */
    private static void choose(CreateQualitySafetyActivity create, String name) {
        waitFor(name, () -> fragment(create, SelectionFragment.class) != null
                && row(fragment(create, SelectionFragment.class).requireView().findViewById(R.id.rvSelector), name) != null);
        View screen = fragment(create, SelectionFragment.class).requireView();
        row(screen.findViewById(R.id.rvSelector), name).performClick();
        screen.findViewById(R.id.btnConfirm).performClick();
    }

    /** Sets the open date dialog to this day and confirms. */
    private static void pickDate(LocalDate date) {
        // Precondition: the date dialog was just opened, so it is the latest dialog. DatePicker
        // counts months from 0, hence getMonthValue() - 1; July is set as 6.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth());
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    /** Taps the add slot and hands the gallery's result listener a picture file; waits for its upload. */
    private static void addPhoto(Activity activity, RecyclerView pictures) throws Exception {
        // The gallery's double-tap guard keeps its last tap time across tests, while each test's
        // clock starts anew.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Long.MIN_VALUE / 2 keeps a current time minus this value far above zero without
        // overflowing, so the tap below is not taken as a double tap.
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        // While the list holds no picture, child 0 is the add slot.
        pictures.getChildAt(0).performClick();
        File file = new File(activity.getCacheDir(), "hazard.png");
        // Eight fixed bytes in the cache directory serve as the picked picture's content.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // The selector's stored result listener is called directly with the file, skipping the
        // gallery screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Two items are the uploaded picture plus the add slot.
        waitFor("the upload", () -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("图片上传成功", lastToast());
    }
}
