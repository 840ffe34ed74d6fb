/*
 * Drives the 质量巡检 home, creation form, order lists, review tabs and analysis screens through the
 * UI against the test backend. Data is seeded with order(status, remarks) or through api calls
 * made as a named user. Each test opens the home screen as a role, reads tile counts, taps tiles
 * to reach lists and waits on RecyclerView contents, because answers arrive asynchronously. Rows
 * are compared as joined texts, each followed by "|", so assertions can match substrings such as
 * 问题描述：屋面积水.
 */
package com.yf.accept.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yf.accept.R;
import com.yf.accept.check.analysis.CheckAnalysisActivity;
import com.yf.accept.check.create.CreateQualityCheckActivity;
import com.yf.accept.check.home.CheckHomeActivity;
import com.yf.accept.check.list.QualityCheckListActivity;
import com.yf.accept.check.list.UncheckListFragment;
import com.yf.accept.check.list.UncheckOrderListActivity;

import org.junit.Test;

import java.util.List;

import stub.Json;

/** Jobs 1-4 and 14 of 质量巡检: home counts, creating an order, the lists and the analysis. */
public class CheckListsTest extends CheckSteps {

    @Test
    public void homeCountsPerLandAndTilesOpenTheirLists() throws Exception {
        // The three order(...) calls fall in the default project's first land: two at status 1
        // count as 未处理, and one at status 3 as 待验证.
        order(1, "外墙空鼓");
        order(1, "门窗渗水");
        order(3, "地面开裂");
        // Created through the API on land l2 of p1. It counts only once 二期地块 is picked, as the one
        // 未处理 order there.
        api("qc_consult", "POST", "consult/form/save", "projectId", "p1", "landId", "l2", "questionRemarks", "屋面积水");
        // The two orders in p2 show only after switching to 锦绣华庭, where A地块 then reads 2 under
        // 未处理.
        for (String remarks : new String[]{"楼梯裂缝", "栏杆松动"}) {
            api("qc_consult", "POST", "consult/form/save", "projectId", "p2", "landId", "l3", "questionRemarks", remarks);
        }
        CheckHomeActivity home = home("qc_consult");
        assertEquals("2", count(home, "未处理"));
        assertEquals("1", count(home, "待验证"));
        assertEquals("0", count(home, "已完成"));
        // Only qc_consult sees the create button; the next test checks that the other roles do
        // not.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnCreateNew).getVisibility());

        item(home.findViewById(R.id.rvTerritoryList), "二期地块").performClick();
        // The counts reload asynchronously after a land is chosen, so the test waits for 未处理 to
        // drop from 2 to 1.
        waitFor("the counts of 二期地块", () -> "1".equals(count(home, "未处理")));
        assertEquals("0", count(home, "待验证"));
        // The list opens scoped to the chosen land, so its single row is the order created through
        // the API.
        QualityCheckListActivity list = tile(home, "未处理", QualityCheckListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitFor("the list", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rows(rv).get(0), rows(rv).get(0).contains("问题描述：屋面积水"));

        // Opening these two screens is all this test checks of them.
        tile(home, "待审核", UncheckOrderListActivity.class);
        tile(home, "数据分析", CheckAnalysisActivity.class);

        pick(home.findViewById(R.id.btnChange), "锦绣华庭");
        // Switching project replaces the land list, so the wait needs both the new land's name and
        // its count.
        waitFor("the counts of A地块", () -> shows(home.findViewById(R.id.rvTerritoryList), "A地块")
                && "2".equals(count(home, "未处理")));
        assertShows(home.findViewById(R.id.tvProjectName), "项目名称：锦绣华庭");
    }

    @Test
    public void onlyTheConsultCreatesAndTheProjectSeesNoAnalysis() throws Exception {
        CheckHomeActivity project = home("qc_project");
        assertEquals(View.GONE, project.findViewById(R.id.btnCreateNew).getVisibility());
        // The project role's home offers six function tiles.
        assertEquals(6, ((RecyclerView) project.findViewById(R.id.rvFunction)).getAdapter().getItemCount());
        CheckHomeActivity leader = home("qc_leade");
        // qc_leade gets no create button but does get the 数据分析 tile.
        assertEquals(View.GONE, leader.findViewById(R.id.btnCreateNew).getVisibility());
        tileView(leader, "数据分析"); // fails if the tile is missing
    }

    @Test
    public void consultCreatesAnOrderThatShowsUnderUntreated() throws Exception {
        CheckHomeActivity home = home("qc_consult");
        home.findViewById(R.id.btnCreateNew).performClick();
        CreateQualityCheckActivity create = next(home, CreateQualityCheckActivity.class);
        // The form header already names the project and land, 滨江花园-一期地块.
        View form = top(create);
        assertShows(form, "滨江花园-一期地块");
        // Validation follows the form order, so each submit with one more field filled shows the
        // next missing-field toast: location, part, description, photo.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择所在位置", lastToast());

        form.findViewById(R.id.tvBuildName).performClick();
        // The building picker becomes the top view. Its submit writes the four choices back to the
        // form, joined with spaces.
        View building = top(create);
        pick(building.findViewById(R.id.tvBuildName), "1号楼");
        pick(building.findViewById(R.id.tvUnitName), "1单元");
        pick(building.findViewById(R.id.tvFloorName), "2层");
        pick(building.findViewById(R.id.tvHouseName), "202");
        building.findViewById(R.id.btnSubmit).performClick();
        assertShows(form, "1号楼 1单元 2层 202");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择巡检部位", lastToast());

        form.findViewById(R.id.tvPartName).performClick();
        View parts = top(create);
        // Parts come from the server, so the test waits for the list before tapping 门窗.
        waitFor("the parts", () -> shows(parts, "门窗"));
        item(parts, "门窗").performClick();
        parts.findViewById(R.id.btnConfirm).performClick();
        assertShows(form, "门窗");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请填写问题描述", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.editQuestionDesc)).setText("窗框渗水");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传照片", lastToast());

        RecyclerView pictures = form.findViewById(R.id.rvParkPictures);
        addPicture(pictures, "window.png");
        form.findViewById(R.id.btnSubmit).performClick();
        // A successful submit finishes the activity; the success toast is checked once that has
        // happened.
        waitFor("the order", () -> create.isFinishing());
        assertEquals("提交成功", lastToast());

        // last("qcOrders") is the newest stored order id. The stored order keeps the room, the
        // part name and the uploaded file's name.
        JsonObject saved = stored("qcOrders", last("qcOrders"));
        assertEquals("202", Json.str(saved, "roomName"));
        assertEquals("门窗", Json.str(saved, "checkPartName"));
        assertEquals("window.png", Json.str(Json.arr(saved, "questionPicList").get(0).getAsJsonObject(), "fileName"));
        QualityCheckListActivity list = tile(home, "未处理", QualityCheckListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitFor("the list", () -> rv.getAdapter().getItemCount() == 1);
        String row = rows(rv).get(0);
        // The list row joins the location parts with hyphens, not the spaces the form showed.
        assertTrue(row, row.contains("楼栋名称：1号楼-1单元-2层-202|") && row.contains("巡检部位：门窗|")
                && row.contains("问题描述：窗框渗水|"));
    }

    @Test
    public void listByDateRangeRefreshesAndLoadsMore() throws Exception {
        // 101 orders fill the first page of 100 and leave one for the second, as the waits below
        // show.
        for (int i = 1; i <= 101; i++) {
            order(1, "问题" + i);
        }
        String old = order(1, "旧问题");
        // Backdating one order by 40 days puts it outside the list's default date range. That is
        // why the first load totals 101, not 102.
        stored("qcOrders", old).addProperty("createTime", day(-40) + " 09:00:00");
        // A status 2 order never appears under 未处理.
        order(2, "进行中的问题");
        QualityCheckListActivity list = tile(home("qc_consult"), "未处理", QualityCheckListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 100);
        // Newest first: the last order created heads the list.
        assertTrue(row(rv, 0).contains("问题描述：问题101"));
        list.onLoadMore(refresh);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 101);

        order(1, "新问题");
        // Refresh goes back to page 1 and drops the loaded second page: 100 rows again, now with
        // 新问题 first.
        list.onRefresh(refresh);
        waitFor("page 1 again", () -> rv.getAdapter().getItemCount() == 100 && row(rv, 0).contains("新问题"));

        date(list.findViewById(R.id.tvStartDate), day(-60));
        // From 60 days ago the range holds 103 orders: the 101, 旧问题 and 新问题.
        waitFor("the wider range", () -> rv.getAdapter().getItemCount() == 100);
        list.onLoadMore(refresh);
        waitFor("its second page", () -> rv.getAdapter().getItemCount() == 103);
        // An end 31 days ago leaves only the order dated 40 days ago.
        date(list.findViewById(R.id.tvEndDate), day(-31));
        waitFor("the old order alone", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(row(rv, 0).contains("问题描述：旧问题"));
        // A start 20 days ago would fall after the end 31 days ago, so the choice is rejected with
        // a toast.
        date(list.findViewById(R.id.tvStartDate), day(-20));
        assertEquals("开始日期不能晚于截止日期", lastToast());
    }

    @Test
    public void applicationsAwaitingReviewByKind() throws Exception {
        String claimed = order(1, "外墙空鼓");
        // Three calls as qc_project each file one application: a claim with a deadline, a refusal
        // with a reason, and a delay on an in-progress order. Together they make 待审核 read 3.
        api("qc_project", "POST", "project/handle/claim", "id", claimed, "headDeadline", day(5));
        String refused = order(1, "门窗渗水");
        api("qc_project", "POST", "project/handle/refuse", "id", refused, "refuseRemarks", "不属于本标段");
        String delayed = order(2, "地面开裂");
        api("qc_project", "POST", "project/under/delay", "id", delayed, "headDeadline", day(10), "delayRemarks", "材料未到");
        CheckHomeActivity home = home("qc_consult");
        assertEquals("3", count(home, "待审核"));
        UncheckOrderListActivity list = tile(home, "待审核", UncheckOrderListActivity.class);
        assertShows(list.getWindow().getDecorView(), "待审核");

        // Per tab, the first and last strings must both appear in its only row. The delay row
        // shows the order's existing completion date, day(3), next to the requested day(10).
        String[][] expected = {{"整改时间：" + day(5)}, {"问题描述：门窗渗水\n申请理由：不属于本标段"},
                {"完成时间：" + day(3) + "|", "问题描述：地面开裂\n延期时间：" + day(10) + "\n延期理由：材料未到"}};
        for (int tab = 0; tab < 3; tab++) {
            androidx.viewpager2.widget.ViewPager2 pager = list.findViewById(R.id.viewPager);
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its position,
            // which is how each tab is found below.
            pager.setCurrentItem(tab, false);
            // Copied because the lambda needs an effectively final value.
            int at = tab;
            waitFor("tab " + tab, () -> {
                androidx.fragment.app.Fragment f = list.getSupportFragmentManager().findFragmentByTag("f" + at);
                // The page fragment, or its view, may not exist yet while the pager settles.
                if (f == null || f.getView() == null) {
                    return false;
                }
                List<String> rows = rows(f.requireView().findViewById(R.id.rvList));
                return rows.size() == 1 && rows.get(0).contains(expected[at][0])
                        && rows.get(0).contains(expected[at][expected[at].length - 1]);
            });
        }

        // the system builds the screen again, as after a rotation, and the open tab keeps its kind
        UncheckOrderListActivity again = recreate(list);
        // f2 is the delay tab, the one the loop left open. After recreate it must load its row
        // again.
        waitFor("the restored tab", () -> {
            androidx.fragment.app.Fragment f = again.getSupportFragmentManager().findFragmentByTag("f2");
            return f != null && f.getView() != null
                    && rows(f.requireView().findViewById(R.id.rvList)).toString().contains("延期理由：材料未到");
        });
    }

    @Test
    public void applicationsLoadTheirNextPage() throws Exception {
        // Each claim creates an order and an application, so the first review tab needs two pages.
        for (int i = 1; i <= 101; i++) {
            api("qc_project", "POST", "project/handle/claim", "id", order(1, "问题" + i), "headDeadline", day(5));
        }
        UncheckOrderListActivity list = tile(home("qc_consult"), "待审核", UncheckOrderListActivity.class);
        waitFor("the first page", () -> {
            androidx.fragment.app.Fragment f = list.getSupportFragmentManager().findFragmentByTag("f0");
            return f != null && f.getView() != null
                    && ((RecyclerView) f.requireView().findViewById(R.id.rvList)).getAdapter().getItemCount() == 100;
        });
        settle(); // the tab asks for its first page more than once
        UncheckListFragment tab = (UncheckListFragment) list.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView rv = tab.requireView().findViewById(R.id.rvList);
        // onLoadMore is called directly with the tab's refresh layout, as a pull-up would call it.
        tab.onLoadMore(tab.requireView().findViewById(R.id.refreshLayout));
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 101);
        // Applications come newest first, so row 100 is the first one filed, 问题1. The trailing |
        // keeps 问题10 and 问题100 from matching.
        assertTrue(row(rv, 100).contains("问题描述：问题1|"));
    }

    @Test
    public void analysisCountsAndRates() throws Exception {
        // One order at each status from 1 to 4 makes a total of 4. Only status 4 counts as 已完成.
        for (int status = 1; status <= 4; status++) {
            order(status, "问题" + status);
        }
        CheckAnalysisActivity analysis = tile(home("qc_consult"), "数据分析", CheckAnalysisActivity.class);
        RecyclerView rv = analysis.findViewById(R.id.rvAnalysis);
        // The analysis shows eight cells; the cells at 3, 5 and 6 are not checked here.
        waitFor("the analysis", () -> rv.getAdapter().getItemCount() == 8);
        List<String> rows = rows(rv);
        assertEquals("4单|总工单|", rows.get(0));
        // Rates are taken against the total: 1 of 4 is 25%, 3 of 4 is 75%, and 2 of 4 is 50%.
        assertEquals("1单    25%|已完成|", rows.get(1));
        assertEquals("3单    75%|未完成|", rows.get(2));
        assertEquals("2单    50%|期限内未完成|", rows.get(4));
        assertEquals("1单    25%|未处理工单|", rows.get(7));
    }
}
