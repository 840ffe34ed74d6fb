/*
 * Checks the home's per-land counts and cards, and the list screen's paging, refresh and date
 * filter. Seeding makes one pending, one accepted and one rejected handover in land l1, plus one
 * handover in building b3. That last one falls to land l2 under handover()'s land rule. Tapping a
 * land tab reloads the counts for that land. On the list, each answer to a load or a date change
 * is noticed through the row count or a new toast.
 */
package com.yf.accept.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yf.accept.R;
import com.yf.accept.stage.home.StageHomeActivity;
import com.yf.accept.stage.list.StageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class StageHomeListTest extends StageTest {

    @Test
    public void homeCountsEachLandsHandoversAndCardsOpenTheirLists() throws Exception {
        handover("101");
        JsonObject done = handover("102");
        judge("oversee", done, new String[]{"102"});
        judge("acceptor", done, new String[]{"102"});
        JsonObject back = handover("201");
        judge("oversee", back, new String[]{"201"});
        judge("acceptor", back, new String[0], "201");
        // An id starting with "b" is used as is; its building "b3" maps to land l2.
        handover("b3-1-1-101");

        StageHomeActivity home = home("worker");
        View root = screen(home);
        assertEquals("1", count(home, R.id.cvNeed));
        assertEquals("1", count(home, R.id.cvDone));
        assertEquals("1", count(home, R.id.cvBack));
        assertTrue(shows(root, "已验收"));
        // The create button shows for a worker; the oversee test below finds it invisible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnCreateNew).getVisibility());

        tap(root, "二期地块");
        // Land l2 has no accepted handover but does have the pending b3 one.
        waitFor("the counts of 二期地块", () -> "0".equals(count(home, R.id.cvDone)));
        assertEquals("1", count(home, R.id.cvNeed));
        tap(root, "一期地块");
        waitFor("the counts of 一期地块", () -> "1".equals(count(home, R.id.cvDone)));

        tap(home.findViewById(R.id.cvDone));
        StageListActivity list = next(home, StageListActivity.class);
        waitFor("the accepted handover", () -> shows(screen(list), "移交部位：102"));
        assertTrue(shows(screen(list), "工序移交已验收"));
        assertEquals(1, items(screen(list), R.id.rvNeedList));
        tap(home.findViewById(R.id.cvBack));
        StageListActivity rejected = next(home, StageListActivity.class);
        waitFor("the rejected handover", () -> shows(screen(rejected), "移交部位：201"));
    }

    @Test
    public void listFiltersByDateAndRefreshesAndLoadsMore() throws Exception {
        handover("101");
        handover("102");
        StageHomeActivity home = home("oversee");
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btnCreateNew).getVisibility());
        assertEquals("2", count(home, R.id.cvNeed));
        tap(home.findViewById(R.id.cvNeed));
        StageListActivity list = next(home, StageListActivity.class);
        View root = screen(list);
        waitFor("two handovers", () -> items(root, R.id.rvNeedList) == 2);
        assertTrue(shows(root, "工序名称：钢筋绑扎"));
        assertTrue(shows(root, "移交数量：1"));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Loading more past the two rows gets an empty page and its toast.
        pull(refresh, true);
        waitFor("the empty next page", () -> {
            idleFor(100);
            return "没有更多数据".equals(lastToast());
        });
        assertEquals(2, items(root, R.id.rvNeedList));
        // The new handover only shows after a refresh.
        handover("201");
        pull(refresh, false);
        waitFor("the new handover", () -> {
            idleFor(100);
            return items(root, R.id.rvNeedList) == 3;
        });

        LocalDate today = LocalDate.now();
        // The toast count is kept because the expected text matches an earlier toast, so only a
        // new toast proves a new answer.
        int toasts = ShadowToast.shownToastCount();
        pickDate(list.findViewById(R.id.tvEndDate), today.minusDays(1));
        waitFor("the answer up to yesterday", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("没有更多数据", lastToast());
        // Every seeded handover is made today, so an end date of yesterday leaves none.
        assertEquals(0, items(root, R.id.rvNeedList));
        assertEquals(today.minusDays(1).toString(), text(list, R.id.tvEndDate));
        pickDate(list.findViewById(R.id.tvStartDate), today);
        // A start date after the end date is refused.
        assertEquals("开始日期不能晚于截止日期", lastToast());
        // The start field keeps its default of 30 days back.
        assertEquals(today.minusDays(30).toString(), text(list, R.id.tvStartDate));
        pickDate(list.findViewById(R.id.tvEndDate), today);
        waitFor("today's handovers", () -> items(root, R.id.rvNeedList) == 3);
    }

    /** Pulls the list down (refresh) or up (load more) once it is at rest. */
    private static void pull(SmartRefreshLayout layout, boolean up) {
        // The assert below expects the trigger to be taken, so the layout must be idle first.
        waitFor("the list at rest", () -> {
            idleFor(100);
            return layout.getState() == RefreshState.None;
        });
        // true loads more, false refreshes.
        assertTrue(up ? layout.autoLoadMore() : layout.autoRefresh());
    }

    private static void pickDate(View field, LocalDate date) {
        tap(field);
        View dialog = dialog();
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth());
        tap(dialog.findViewById(R.id.btnConfirm));
    }
}
