/*
 * Takes single quality-check orders through the details screen as each role and checks both the UI
 * and the records the server keeps. Orders are seeded with order(status, remarks), and
 * applications through api calls as qc_project or qc_consult. Each test opens an order or
 * application from a list and acts through the topmost view. It then waits for the details
 * activity to finish before reading the stored records, using last(...) for the newest id in a
 * store.
 */
package com.yf.accept.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yf.accept.R;
import com.yf.accept.check.details.GetOrderFragment;
import com.yf.accept.check.details.QualityCheckDetailsActivity;
import com.yf.accept.check.history.OrderHistoryActivity;
import com.yf.accept.check.history.RecordListFragment;

import org.junit.Test;

import java.util.List;

import stub.Json;

/** Jobs 5-13 of 质量巡检: an order's details and what each role does with it. */
public class CheckOrderTest extends CheckSteps {

    /**
     * Reads a stored application by id. kind, state, deadline, reason and orderId are the fields
     * these tests check.
     */
    private JsonObject apply(String id) {
        return stored("qcApplies", id);
    }

    @Test
    public void leaderSeesTheDetailsWithoutActions() throws Exception {
        order(3, "外墙空鼓");
        // qc_leade opens a status 3 order from the 待验证 list.
        QualityCheckDetailsActivity details = openOrder("qc_leade", "待验证", "外墙空鼓");
        View view = top(details);
        // The location joins project, land, building, unit, floor and room with hyphens.
        assertShows(view, "滨江花园-一期地块-1号楼-1单元-1层-101");
        assertShows(view, "外墙");
        assertShows(view, "吴项目");
        assertShows(view, day(3));
        assertShows(view, "已整改");
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rvParkPictures)).getAdapter().getItemCount());
        // The bottom action bar is hidden for this role.
        assertFalse(view.findViewById(R.id.layoutBottom).isShown());
    }

    @Test
    public void projectClaimsWithACompletionDate() throws Exception {
        String id = order(1, "外墙空鼓");
        QualityCheckDetailsActivity details = openOrder("qc_project", "未处理", "外墙空鼓");
        tap(top(details), "认领");
        View form = top(details);
        // Submitting without a date only shows a toast.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请先选择完成时间", lastToast());
        date(form.findViewById(R.id.tvDelayTime), day(7));
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor("the claim", details::isFinishing);

        // A claim is stored as an application of kind complete with the chosen date, and the order
        // already names the claimant as its head user.
        JsonObject claim = apply(last("qcApplies"));
        assertEquals(id, Json.str(claim, "orderId"));
        assertEquals("complete", Json.str(claim, "kind"));
        assertEquals(day(7), Json.str(claim, "deadline"));
        assertEquals("吴项目", Json.str(stored("qcOrders", id), "headUserName"));
    }

    @Test
    public void aClaimTheServerRefusesShowsItsMessageAndStays() throws Exception {
        String id = order(1, "外墙空鼓");
        QualityCheckDetailsActivity details = openOrder("qc_project", "未处理", "外墙空鼓");
        // Another claim is filed through the API after the screen opened, so the screen's own
        // claim reaches an order that is already taken.
        api("qc_project", "POST", "project/handle/claim", "id", id, "headDeadline", day(2));
        tap(top(details), "认领");
        View form = top(details);
        date(form.findViewById(R.id.tvDelayTime), day(7));
        form.findViewById(R.id.btnSubmit).performClick();
        // The server's message becomes the toast, and the screen stays open.
        waitFor("the refusal", () -> "工单已被认领".equals(lastToast()));
        assertFalse(details.isFinishing());
        // The newest application is still the day(2) one, so the refused claim stored nothing.
        assertEquals(day(2), Json.str(apply(last("qcApplies")), "deadline"));
    }

    @Test
    public void projectCannotRectifyAtStatesOneAndTwo() throws Exception {
        String waiting = order(1, "外墙空鼓");
        String working = order(2, "门窗渗水");
        QualityCheckDetailsActivity details = openOrder("qc_project", "未处理", "外墙空鼓");
        tap(top(details), "无法整改");
        // An empty reason gives a toast; the next input goes through.
        input("");
        assertEquals("请输入无法整改的原因", lastToast());
        input("不属于本标段");
        waitFor("the refusal", details::isFinishing);
        assertEquals(waiting, Json.str(apply(last("qcApplies")), "orderId"));
        assertEquals("不属于本标段", Json.str(apply(last("qcApplies")), "reason"));

        // The same action from the 进行中 list stores a refuse application for the status 2 order.
        details = openOrder("qc_project", "进行中", "门窗渗水");
        tap(top(details), "无法整改");
        input("需要甲方协调");
        waitFor("the refusal", details::isFinishing);
        JsonObject refusal = apply(last("qcApplies"));
        assertEquals(working, Json.str(refusal, "orderId"));
        assertEquals("refuse", Json.str(refusal, "kind"));
    }

    @Test
    public void projectAppliesForADelay() throws Exception {
        String id = order(2, "外墙空鼓");
        QualityCheckDetailsActivity details = openOrder("qc_project", "进行中", "外墙空鼓");
        tap(top(details), "申请延期");
        View form = top(details);
        // The checks come in order: first the new date, then the reason.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请先选择延期完成时间", lastToast());
        date(form.findViewById(R.id.tvDelayTime), day(9));
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入延期原因", lastToast());
        ((EditText) form.findViewById(R.id.editRemark)).setText("雨季停工");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor("the application", details::isFinishing);

        JsonObject delay = apply(last("qcApplies"));
        assertEquals(id, Json.str(delay, "orderId"));
        assertEquals("delay", Json.str(delay, "kind"));
        assertEquals(day(9), Json.str(delay, "deadline"));
        assertEquals("雨季停工", Json.str(delay, "reason"));
    }

    @Test
    public void projectRectifiesWithRemarksAndPhotos() throws Exception {
        String id = order(2, "外墙空鼓");
        QualityCheckDetailsActivity details = openOrder("qc_project", "进行中", "外墙空鼓");
        View view = top(details);
        tap(view, "整改完成");
        // Remarks are checked before photos.
        assertEquals("请填写整改说明", lastToast());
        ((EditText) view.findViewById(R.id.editRepairRemark)).setText("已重新抹灰");
        tap(view, "整改完成");
        assertEquals("请至少上传一张整改图片", lastToast());
        RecyclerView pictures = view.findViewById(R.id.rvRepairPictures);
        addPicture(pictures, "wall.png");
        tap(view, "整改完成");
        waitFor("the completion", details::isFinishing);

        JsonObject order = stored("qcOrders", id);
        // Completing moves the order to status 3, the 待验证 state, and stores the remarks and
        // picture names on the order itself.
        assertEquals(3, Json.num(order, "status", 0));
        assertEquals("已重新抹灰", Json.str(order, "headRemarks"));
        assertEquals("wall.png", Json.str(Json.arr(order, "headPicList").get(0).getAsJsonObject(), "fileName"));
    }

    /** A completion date of qc_project that qc_consult sent back; returns the application. */
    private String rejectedClaim(String remarks) throws Exception {
        String id = order(1, remarks);
        // Claims 30 days ahead; then qc_consult rejects that claim with status 0 and the reason
        // 期限太长.
        api("qc_project", "POST", "project/handle/claim", "id", id, "headDeadline", day(30));
        String claim = last("qcApplies");
        api("qc_consult", "POST", "consult/audit/reserve/audit", "id", claim, "status", 0, "reason", "期限太长");
        return claim;
    }

    @Test
    public void rejectedCompletionDateIsClaimedAgain() throws Exception {
        String claim = rejectedClaim("外墙空鼓");
        // The third argument is 0 for a claim and 2 for a delay in these tests.
        QualityCheckDetailsActivity details = openApply("qc_project", "已驳回", 0, "外墙空鼓");
        View view = top(details);
        assertShows(view, "驳回");
        assertShows(view, "期限太长");
        assertShows(view, "周顾问");
        tap(view, "认领工单");
        // the form the system restores after a rotation still claims the date again
        QualityCheckDetailsActivity restored = recreate(details);
        View form = null;
        // The restored GetOrderFragment is found among the new activity's fragments, because the
        // old view belongs to the destroyed activity.
        for (Fragment f : restored.getSupportFragmentManager().getFragments()) {
            form = f instanceof GetOrderFragment ? f.requireView() : form;
        }
        date(form.findViewById(R.id.tvDelayTime), day(6));
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor("the new claim", restored::isFinishing);

        // Claiming again closes the rejected application as done and files a new one in audit
        // state with the new date.
        assertEquals("done", Json.str(apply(claim), "state"));
        JsonObject again = apply(last("qcApplies"));
        assertEquals("audit", Json.str(again, "state"));
        assertEquals(day(6), Json.str(again, "deadline"));
    }

    @Test
    public void rejectedCompletionDateIsReleasedOrRefused() throws Exception {
        String released = rejectedClaim("外墙空鼓");
        String refused = rejectedClaim("门窗渗水");
        QualityCheckDetailsActivity details = openApply("qc_project", "已驳回", 0, "外墙空鼓");
        tap(top(details), "释放工单");
        waitFor("the release", details::isFinishing);
        JsonObject order = stored("qcOrders", Json.str(apply(released), "orderId"));
        // Releasing returns the order to status 1 and removes its head user.
        assertEquals(1, Json.num(order, "status", 0));
        assertFalse(order.has("headUserId"));

        details = openApply("qc_project", "已驳回", 0, "门窗渗水");
        tap(top(details), "无法整改");
        input("工期冲突");
        waitFor("the refusal", details::isFinishing);
        // Refusing also closes the rejected claim, and files an application of kind refuse.
        assertEquals("done", Json.str(apply(refused), "state"));
        JsonObject refusal = apply(last("qcApplies"));
        assertEquals("refuse", Json.str(refusal, "kind"));
        assertEquals("工期冲突", Json.str(refusal, "reason"));
    }

    @Test
    public void consultVerifiesOrRejectsARectification() throws Exception {
        String rejected = order(3, "外墙空鼓");
        String passed = order(3, "门窗渗水");
        QualityCheckDetailsActivity details = openOrder("qc_consult", "待验证", "外墙空鼓");
        tap(top(details), "驳回");
        input("");
        assertEquals("请输入驳回理由", lastToast());
        input("仍有空鼓");
        waitFor("the rejection", details::isFinishing);
        // Rejecting a rectification sends the order back from status 3 to 2.
        assertEquals(2, Json.num(stored("qcOrders", rejected), "status", 0));

        details = openOrder("qc_consult", "待验证", "门窗渗水");
        tap(top(details), "通过");
        waitFor("the verification", details::isFinishing);
        // Passing moves it to status 4.
        assertEquals(4, Json.num(stored("qcOrders", passed), "status", 0));
    }

    @Test
    public void consultReviewsApplications() throws Exception {
        String claimed = order(1, "外墙空鼓");
        api("qc_project", "POST", "project/handle/claim", "id", claimed, "headDeadline", day(5));
        String delayed = order(2, "门窗渗水");
        api("qc_project", "POST", "project/under/delay", "id", delayed, "headDeadline", day(10), "delayRemarks", "材料未到");
        String delay = last("qcApplies");

        QualityCheckDetailsActivity details = openApply("qc_consult", "待审核", 0, "外墙空鼓");
        assertShows(top(details), day(5));
        tap(top(details), "通过");
        waitFor("the approval", details::isFinishing);
        // Approving a claim puts the order in progress, status 2, with the claimed date as its
        // deadline.
        assertEquals(2, Json.num(stored("qcOrders", claimed), "status", 0));
        assertEquals(day(5), Json.str(stored("qcOrders", claimed), "headDeadline"));

        details = openApply("qc_consult", "待审核", 2, "门窗渗水");
        assertShows(top(details), "材料未到");
        tap(top(details), "驳回");
        input("理由不充分");
        waitFor("the rejection", details::isFinishing);
        // A rejected delay ends in state back with the remark. The order keeps its seeded deadline
        // day(3) instead of the requested day(10).
        assertEquals("back", Json.str(apply(delay), "state"));
        assertEquals("理由不充分", Json.str(apply(delay), "approveRemark"));
        assertEquals(day(3), Json.str(stored("qcOrders", delayed), "headDeadline"));
    }

    @Test
    public void consultChangesThePersonResponsible() throws Exception {
        // A second qc_project user gives the pick list someone else to choose.
        server.store().add("users", Json.obj("id", "u11", "username", "qc_project2", "nickName", "冯项目",
                "roles", List.of("qc_project")));
        String id = order(2, "外墙空鼓");
        QualityCheckDetailsActivity details = openOrder("qc_consult", "进行中", "外墙空鼓");
        View view = top(details);
        stored("qcOrders", id).addProperty("status", 3); // changed meanwhile: the server refuses once
        pick(findText(view, "更换责任人"), "冯项目");
        // While the order is at status 3 the server refuses the change with this message. Setting
        // it back to 2 lets the same pick succeed.
        waitFor("the refusal", () -> "工单状态已变更，请刷新".equals(lastToast()));
        stored("qcOrders", id).addProperty("status", 2);
        pick(findText(view, "更换责任人"), "冯项目");
        waitFor("the change", () -> "更换成功".equals(lastToast()));
        assertShows(view, "冯项目");
        // The stored order now names the new user as head.
        assertEquals("u11", Json.str(stored("qcOrders", id), "headUserId"));
    }

    @Test
    public void historyShowsTheProcessAndDelayRecords() throws Exception {
        String id = order(2, "外墙空鼓");
        api("qc_project", "POST", "project/under/delay", "id", id, "headDeadline", day(10), "delayRemarks", "材料未到");
        QualityCheckDetailsActivity details = openOrder("qc_project", "进行中", "外墙空鼓");
        top(details).findViewById(R.id.tvRepairHistory).performClick();
        OrderHistoryActivity history = next(details, OrderHistoryActivity.class);
        tap(top(history), "工单记录");
        RecyclerView records = top(history).findViewById(R.id.rvList);
        // The process record holds four rows. Row 0 is the creation by 周顾问, row 1 the claim by
        // 吴项目, row 3 the delay with its reason, and row 2 is not checked.
        waitFor("the process record", () -> records.getAdapter().getItemCount() == 4);
        List<String> rows = rows(records);
        assertTrue(rows.get(0), rows.get(0).contains("创建工单") && rows.get(0).contains("操作人：周顾问"));
        assertTrue(rows.get(1), rows.get(1).contains("认领工单") && rows.get(1).contains("操作人：吴项目"));
        assertTrue(rows.get(3), rows.get(3).contains("申请延期") && rows.get(3).contains("操作记录：材料未到"));

        // Back leaves the process record, so the 延期记录 choice can be tapped.
        history.onBackPressed();
        tap(top(history), "延期记录");
        RecyclerView delays = top(history).findViewById(R.id.rvList);
        waitFor("the delay record", () -> delays.getAdapter().getItemCount() == 1 && rows(delays).get(0).contains("延期原因：材料未到"));

        // the system builds the screen again, as after a rotation, and the delay records come back
        OrderHistoryActivity again = recreate(history);
        // After recreate, the RecordListFragment is found by type and must show the single delay
        // record again.
        waitFor("the restored delay record", () -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RecordListFragment && rows(f.requireView().findViewById(R.id.rvList)).size() == 1));
    }
}
