package com.yf.accept.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.utils.CustomDateUtils;
import com.yf.accept.inspection.create.InspectionCreateActivity;
import com.yf.accept.inspection.details.InspectionTaskInfoActivity;
import com.yf.accept.inspection.home.InspectionHomeActivity;
import com.yf.accept.inspection.list.InspectionListActivity;
import com.yf.accept.inspection.question.InspectionQuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.BackendStandIn;
import stub.Json;

/**
 * 日常巡检 from the home tile: counts, create, list, carry out, report, verify.
 */
public class InspectionTest extends AppTest {

    // ---- job 1 ------------------------------------------------------------------------------

    @Test
    public void homeCountsTasksPerState() throws Exception {
        // The first task is reported, so it leaves the in-progress state. The other two stay in
        // progress, which is why the in-progress card should read 2 and the needs-check card 1.
        String reported = newTask("ln1");
        newTask("ln2");
        newTask("ln2");
        report(reported, "压力不足");
        InspectionHomeActivity home = openPart("group-leader", "日常巡检", InspectionHomeActivity.class);
        // The counts are filled in after the screen opens, so this polls on one card before the
        // remaining cards are read directly.
        waitFor("the counts", () -> "2".equals(count(home, R.id.cvInProgress)));
        assertEquals("1", count(home, R.id.cvNeedCheck));
        assertEquals("0", count(home, R.id.cvChecked));
        assertEquals("0", count(home, R.id.cvFinish));
        assertTrue(shows(home.getWindow().getDecorView(), "待整改"));
    }

    // ---- job 2 ------------------------------------------------------------------------------

    @Test
    public void createsTaskForCompanyAndLine() throws Exception {
        InspectionHomeActivity home = openPart("worker", "日常巡检", InspectionHomeActivity.class);
        home.findViewById(R.id.btnCreateNew).performClick();
        InspectionCreateActivity create = next(home, InspectionCreateActivity.class);
        // Each submit checks one field. With nothing chosen the company is asked for first; once a
        // company is chosen, the line is asked for next.
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择公司", lastToast());

        // pick keeps reopening the picker until the company list has arrived, then taps the
        // matching row.
        pick(create, R.id.tvCompanyName, "滨江花园服务中心");
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择条线", lastToast());
        pick(create, R.id.tvLineName, "电梯巡检线");
        assertEquals("滨江花园服务中心", ((TextView) create.findViewById(R.id.tvCompanyName)).getText().toString());
        create.findViewById(R.id.btnSubmit).performClick();
        waitFor("the task", create::isFinishing);

        JsonObject task = tasks().get(0);
        assertEquals("C00101", Json.str(task, "corpCode"));
        assertEquals("电梯巡检线", Json.str(task, "lineName"));
        assertEquals(1, Json.num(task, "status", 0));
        // A task on this line is created with two questions.
        assertEquals(2, Json.arr(task, "detailList").size());
    }

    // ---- job 3 ------------------------------------------------------------------------------

    @Test
    public void listsTasksByStateAndDatesWithLoadMore() throws Exception {
        // One reported task plus 101 in-progress ones. The first page fills with 100 rows and the
        // second adds a single row, so both the page boundary and the final page are exercised.
        report(newTask("ln1"), "压力不足");
        for (int i = 0; i < 101; i++) {
            newTask("ln2");
        }
        InspectionListActivity list = openList(R.id.cvInProgress);
        RecyclerView rv = list.findViewById(R.id.rvNeedList);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 100);
        assertTrue(shows(row(rv, 0), "条线名称：电梯巡检线"));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // loadMore always returns true, so only the item count decides. Each poll pulls again
        // until the second page has brought the total to 101.
        waitFor("the second page", () -> loadMore(refresh) && rv.getAdapter().getItemCount() == 101);
        // Clearing the toasts first keeps an earlier toast from satisfying the end-of-list check.
        ShadowToast.reset();
        waitFor("the end", () -> loadMore(refresh) && "没有更多数据".equals(lastToast()));
        assertEquals(101, rv.getAdapter().getItemCount());

        // Every task was created today, so an end date of yesterday must empty the list while the
        // picker still shows the chosen date.
        String yesterday = CustomDateUtils.getTheDayBefore(CustomDateUtils.getTodayDate(), 1);
        ShadowToast.reset();
        pickDate(list, R.id.tvEndDate, yesterday);
        waitFor("the empty range", () -> "没有更多数据".equals(lastToast()));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(yesterday, ((TextView) list.findViewById(R.id.tvEndDate)).getText().toString());

        // The current start date is kept, so the check can confirm that a start date of today,
        // later than the end of yesterday, is refused and leaves the field unchanged.
        String start = ((TextView) list.findViewById(R.id.tvStartDate)).getText().toString();
        pickDate(list, R.id.tvStartDate, CustomDateUtils.getTodayDate());
        assertEquals("开始日期不能晚于截止日期", lastToast());
        assertEquals(start, ((TextView) list.findViewById(R.id.tvStartDate)).getText().toString());
    }

    // ---- job 4 ------------------------------------------------------------------------------

    @Test
    public void carriesOutTaskWithRemarksPhotosAndNewQuestion() throws Exception {
        // A fresh task with two questions. It is the only in-progress task, so openTask's first
        // row is this one.
        String id = newTask("ln1");
        InspectionTaskInfoActivity info = openTask();
        RecyclerView rv = info.findViewById(R.id.rvTaskInfo);
        waitFor("the questions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Finishing is refused while any question has no answer.
        info.findViewById(R.id.btnFinish).performClick();
        assertEquals("请完成所有项目的检查", lastToast());

        View first = question(rv, "灭火器压力是否正常");
        // btnYes marks the question as a problem: the remark field appears, and the stored
        // checkResult later reads 1.
        first.findViewById(R.id.btnYes).performClick();
        EditText remark = first.findViewById(R.id.tv_remark);
        assertTrue(remark.isShown());
        remark.setText("压力不足");
        // Each photo goes through the add slot at position 0 of the question's own picture grid.
        openGallery(info, row(first.findViewById(R.id.rvPictures), 0));
        pickImages("a.jpg");
        // The row is looked up again with question() on every poll, because the adapter may rebind
        // rows after the upload.
        waitFor("the upload", () -> picturesOf(question(rv, "灭火器压力是否正常")) == 1);
        question(rv, "消防通道是否畅通").findViewById(R.id.btnNo).performClick();

        // btnRight opens the dialog for adding a question of the inspector's own.
        info.findViewById(R.id.btnRight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editContent)).setText("配电箱未上锁");
        openGallery(info, row(dialog.findViewById(R.id.rvPictures), 0));
        pickImages("b.jpg");
        // Confirming without a category is refused. The dialog stays open and keeps the typed
        // content, so only the category needs adding.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("问题分类不能为空", lastToast());
        assertTrue("the dialog stays open", dialog.isShowing());
        assertEquals("配电箱未上锁", ((EditText) dialog.findViewById(R.id.editContent)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editCateName)).setText("安全");
        dialog.findViewById(R.id.btnConfirm).performClick();
        // The new row counts as arrived only once it also shows its one uploaded picture.
        waitFor("the new question", () -> {
            View row = question(rv, "配电箱未上锁");
            return row != null && picturesOf(row) == 1;
        });
        View added = question(rv, "配电箱未上锁");
        assertTrue(shows(added, "安全"));
        added.findViewById(R.id.btnYes).performClick();
        View again = question(rv, "灭火器压力是否正常");
        assertTrue("an unsaved answer stays", again.findViewById(R.id.btnYes).isSelected());
        assertEquals("压力不足", ((EditText) again.findViewById(R.id.tv_remark)).getText().toString());

        // Finishing saves every answer and switches the same screen to the report view, hiding the
        // question list.
        info.findViewById(R.id.btnFinish).performClick();
        waitFor("the report screen", () -> shows(info.getWindow().getDecorView(), "巡检上报"));
        assertFalse(rv.isShown());
        // In the stored answers, checkResult is 1 for a btnYes tap and 0 for btnNo. Each answer's
        // picture keeps its file name.
        JsonObject checked = questionOf(id, "灭火器压力是否正常");
        assertEquals(1, Json.num(checked, "checkResult", -1));
        assertEquals("压力不足", Json.str(checked, "questionRemarks"));
        assertEquals("a.jpg", Json.str(Json.arr(checked, "checkImageList").get(0).getAsJsonObject(), "fileName"));
        assertEquals(0, Json.num(questionOf(id, "消防通道是否畅通"), "checkResult", -1));
        JsonObject created = questionOf(id, "配电箱未上锁");
        assertEquals("安全", Json.str(created, "cateName"));
        assertEquals(1, Json.num(created, "checkResult", -1));
        assertEquals("b.jpg", Json.str(Json.arr(created, "checkImageList").get(0).getAsJsonObject(), "fileName"));
    }

    // ---- job 5 ------------------------------------------------------------------------------

    @Test
    public void reportsProblemsToDepartments() throws Exception {
        // save stores 运行抖动 as a problem on the first question without reporting it, so the task
        // stays in progress and openTask reaches it.
        String id = newTask("ln2");
        save(id, "运行抖动");
        InspectionTaskInfoActivity info = openTask();
        View root = info.getWindow().getDecorView();
        RecyclerView rv = info.findViewById(R.id.rvTaskInfo);
        waitFor("the saved answers", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        info.findViewById(R.id.btnFinish).performClick();
        // The idle inside the poll lets the main looper deliver responses between checks.
        waitFor("the problems", () -> {
            idleFor(20);
            return shows(root, "运行抖动") && info.findViewById(R.id.btnReport) != null;
        });
        // A tap on 上报 followed by a back press must lead back to the problem list, with its report
        // button still there.
        info.findViewById(R.id.btnReport).performClick();
        info.onBackPressed();
        waitFor("the problems again", () -> {
            idleFor(20);
            return shows(root, "运行抖动") && info.findViewById(R.id.btnReport) != null;
        });
        for (int i = 0; i < 20; i++) { // the report screen asks for the departments again: let it answer
            Thread.sleep(50);
            idleFor(20);
        }
        // Two taps with no department chosen must end in the prompt for one.
        info.findViewById(R.id.btnReport).performClick();
        info.findViewById(R.id.btnReport).performClick();
        assertEquals("请选择涉及部门", lastToast());

        // The first department row opens a chooser dialog, and picking 安全部 there puts it on the
        // report screen.
        row(info.findViewById(R.id.rvDeptList), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        item(dialog.findViewById(R.id.rvHouseList), "安全部").performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor("the department", () -> {
            idleFor(20);
            return shows(root, "安全部");
        });
        // These choices are stored as urgentLevel 2 and ccKongGu 0, and 安全部 is sent as department
        // code D002.
        info.findViewById(R.id.rb_urgent).performClick();
        info.findViewById(R.id.rb_no).performClick();
        info.findViewById(R.id.btnReport).performClick();
        waitFor("the report", info::isFinishing);

        // Reporting moves the task to status 2 and stores the sent form under "report".
        JsonObject task = server.store().get("inspectionTasks", id);
        assertEquals(2, Json.num(task, "status", 0));
        JsonObject sent = task.getAsJsonObject("report");
        assertEquals(2, Json.num(sent, "urgentLevel", -1));
        assertEquals(0, Json.num(sent, "ccKongGu", -1));
        assertEquals("[\"D002\"]", Json.arr(sent, "deptCodeList").toString());
    }

    // ---- job 6 ------------------------------------------------------------------------------

    @Test
    public void verifiesRectificationThenClosesAll() throws Exception {
        String id = newTask("ln1");
        // Both questions are reported as problems, so the task waits for rectification.
        report(id, "压力不足", "通道堵塞");
        InspectionHomeActivity home = openPart("worker", "日常巡检", InspectionHomeActivity.class);
        InspectionQuestionActivity view = openQuestions(home, R.id.cvNeedCheck);
        // From the needs-check card the questions are read only, and the action buttons are
        // hidden.
        assertFalse("待整改 is view only", view.findViewById(R.id.layoutButton).isShown());

        // This is the maintenance unit's own rectification, posted directly with the remark 已整改
        // for every question. It moves the task under the checked card.
        JsonArray answers = new JsonArray();
        for (JsonElement q : Json.arr(server.store().get("inspectionTasks", id), "detailList")) {
            answers.add(Json.obj("id", Json.str(q.getAsJsonObject(), "id"), "rebackRemarks", "已整改"));
        }
        call("app/check/reback/save", Json.obj("id", id, "answerList", answers));
        InspectionQuestionActivity verify = openQuestions(home, R.id.cvChecked);
        assertTrue(verify.findViewById(R.id.layoutButton).isShown());
        assertTrue(shows(verify.getWindow().getDecorView(), "整改说明：已整改"));
        // A temporary save with no question marked done is refused.
        verify.findViewById(R.id.btnTempSave).performClick();
        assertEquals("请先选择完成了的问题", lastToast());
        RecyclerView rv = verify.findViewById(R.id.rvQuestionList);
        // Marking only the first question and saving stores recheckResult 1 for it and moves the
        // task to status 3, while the second question stays open.
        row(rv, 0).findViewById(R.id.btnComplete).performClick();
        waitFor("the mark", () -> {
            idleFor(20);
            return shows(row(rv, 0), "已完成");
        });
        verify.findViewById(R.id.btnTempSave).performClick();
        waitFor("the recheck", verify::isFinishing);
        assertEquals(1, Json.num(questionOf(id, "灭火器压力是否正常"), "recheckResult", 0));
        assertEquals(3, Json.num(server.store().get("inspectionTasks", id), "status", 0));

        InspectionQuestionActivity rest = openQuestions(home, R.id.cvChecked);
        // Closing everything from a second visit sets status 4 and marks the remaining question as
        // rechecked.
        rest.findViewById(R.id.btnAllComplete).performClick();
        waitFor("closing all", rest::isFinishing);
        assertEquals(4, Json.num(server.store().get("inspectionTasks", id), "status", 0));
        assertEquals(1, Json.num(questionOf(id, "消防通道是否畅通"), "recheckResult", 0));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A request of the 日常巡检 server made outside the app (setup, or the maintenance unit's own call). */
    private JsonObject call(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://security.example/__api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty(BackendStandIn.TOKEN_NAME, server.issueToken(server.store().get("users", "u1")));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is a JSON envelope. Any code other than 200 fails the test, with the whole
        // envelope as the message.
        JsonObject env = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        assertEquals(env.toString(), 200, env.get("code").getAsInt());
        return env;
    }

    private String newTask(String lineId) throws Exception {
        // The create call returns the new task's id as its data. The company code is fixed at
        // C001, so only the line varies.
        return call("app/task/create", Json.obj("corpCode", "C001", "lineId", lineId)).get("data").getAsString();
    }

    /** Saves the answers: the first questions are problems with these remarks, the rest are fine. */
    private void save(String id, String... problems) throws Exception {
        // The answers go by position. For example, save(id, "运行抖动") on a two-question task sends
        // result 1 with that remark for the first question and result 0 with an empty remark for
        // the second. Problems beyond the number of questions are ignored.
        JsonArray answers = new JsonArray();
        JsonArray questions = Json.arr(server.store().get("inspectionTasks", id), "detailList");
        for (int i = 0; i < questions.size(); i++) {
            answers.add(Json.obj("id", Json.str(questions.get(i).getAsJsonObject(), "id"),
                    "result", i < problems.length ? 1 : 0, "questionRemarks", i < problems.length ? problems[i] : ""));
        }
        call("app/check/progress/save", Json.obj("id", id, "answerList", answers));
    }

    private void report(String id, String... problems) throws Exception {
        // The report always uses urgency 0, department D001 and ccKongGu 1. Only the problem
        // remarks vary between tests.
        save(id, problems);
        call("app/check/report/send", Json.obj("id", id, "urgentLevel", 0, "deptCodeList", new String[]{"D001"},
                "ccKongGu", 1));
    }

    private List<JsonObject> tasks() {
        return server.store().table("inspectionTasks");
    }

    /**
     * Returns the first stored question whose questionName matches. If none matches, the test
     * fails with an AssertionError.
     */
    private JsonObject questionOf(String taskId, String name) {
        for (JsonElement q : Json.arr(server.store().get("inspectionTasks", taskId), "detailList")) {
            if (name.equals(Json.str(q.getAsJsonObject(), "questionName"))) {
                return q.getAsJsonObject();
            }
        }
        throw new AssertionError("no question " + name);
    }

    private static String count(Activity home, int card) {
        // Each card has its own tvCount, so the search starts from the card view rather than from
        // the whole screen.
        return ((TextView) home.findViewById(card).findViewById(R.id.tvCount)).getText().toString();
    }

    private static InspectionListActivity openList(int card) throws Exception {
        InspectionHomeActivity home = openPart("worker", "日常巡检", InspectionHomeActivity.class);
        home.findViewById(card).performClick();
        return next(home, InspectionListActivity.class);
    }

    /** The first task in progress, from the list. */
    private static InspectionTaskInfoActivity openTask() throws Exception {
        InspectionListActivity list = openList(R.id.cvInProgress);
        row(list.findViewById(R.id.rvNeedList), 0).performClick();
        return next(list, InspectionTaskInfoActivity.class);
    }

    private static InspectionQuestionActivity openQuestions(Activity home, int card) {
        // Always opens the first row of the card's list. The list must therefore hold at least one
        // task in that state. Row 0 is also laid out before returning, so callers can query its
        // buttons at once.
        home.findViewById(card).performClick();
        InspectionListActivity list = next(home, InspectionListActivity.class);
        row(list.findViewById(R.id.rvNeedList), 0).performClick();
        InspectionQuestionActivity questions = next(list, InspectionQuestionActivity.class);
        RecyclerView rv = questions.findViewById(R.id.rvQuestionList);
        waitFor("the questions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        row(rv, 0);
        return questions;
    }

    /** The row view at this adapter position, once laid out. */
    private static View row(RecyclerView rv, int position) {
        // A RecyclerView only has view holders for laid-out rows. The position is therefore
        // scrolled into view and checked again on each poll until a holder exists, and the holder
        // is fetched once more after the wait.
        waitFor("row " + position, () -> {
            idleFor(20);
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) {
                return false;
            }
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View item(RecyclerView rv, String text) {
        // Each row is scrolled into view in turn. If no row holds the text, the test fails with an
        // AssertionError.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (findText(row(rv, i), text) != null) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The row of a question in the task screen, by its name after the number, or null. */
    private static View question(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView subtitle = row(rv, i).findViewById(R.id.tvSubtitle);
            // The subtitle carries a number before "、", so only the suffix is compared. Null lets
            // callers poll until a row appears.
            if (subtitle.getText().toString().endsWith("、" + name)) {
                return row(rv, i);
            }
        }
        return null;
    }

    /** Pictures shown in a question row (without the add slot). */
    private static int picturesOf(View questionRow) {
        // The grid always ends with one add slot, so a grid showing only that slot gives 0.
        return ((RecyclerView) questionRow.findViewById(R.id.rvPictures)).getAdapter().getItemCount() - 1;
    }

    /** Opens a picker of the create screen (retrying until its list has arrived) and taps a name. */
    private static void pick(Activity create, int label, String name) {
        View root = create.getWindow().getDecorView();
        waitFor(name, () -> {
            // If the name is not shown after the picker opens, the back press closes the picker so
            // that the next poll can open it afresh.
            create.findViewById(label).performClick();
            idleFor(50);
            TextView found = findText(root, name);
            if (found == null) {
                create.onBackPressed();
                return false;
            }
            View row = found;
            // The climb stops at the direct child of the list, which is the row that carries the
            // click.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            idleFor(20);
            return true;
        });
    }

    /** Pulls up for more (again once the last pull has settled). */
    private static boolean loadMore(SmartRefreshLayout refresh) {
        // A new pull starts only when the layout is idle, so a load still in flight is not
        // restarted. The true result leaves the decision to the caller's other condition.
        if (refresh.getState() == RefreshState.None) {
            refresh.autoLoadMore();
        }
        idleFor(50);
        return true;
    }

    private static void pickDate(Activity list, int label, String date) {
        list.findViewById(label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The date is split on "-" as year, month, day, and the month is made zero-based for
        // DatePicker. For example, "2024-03-05" becomes updateDate(2024, 2, 5).
        String[] ymd = date.split("-");
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(Integer.parseInt(ymd[0]),
                Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    /** Taps a picture grid's add slot; the gallery (the device's) is asked for. */
    private static void openGallery(Activity activity, View addSlot) throws Exception {
        // PictureSelector ignores a second open within 600 ms of the clock; the clock restarts per test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -100000L);
        // Robolectric records the started activity instead of showing it, and the picker's own
        // screen is expected to be started.
        addSlot.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gallery's answer: image files written here. */
    private static void pickImages(String... names) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a small file in the app's cache dir, and that path and name go
            // into the LocalMedia.
            File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia item = new LocalMedia();
            item.setPath(file.getAbsolutePath());
            item.setFileName(name);
            media.add(item);
        }
        // The listener is set when the gallery opens, so this assertion fails if openGallery was
        // not called first.
        assertNotNull(SelectorProviders.getInstance().getSelectorConfig().onResultCallListener);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(media);
    }
}
