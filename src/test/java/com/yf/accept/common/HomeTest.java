/*
 * Checks the main screen: which function tiles a user gets, what a tile does with and without a
 * matching role, pull to refresh, and the mine page's version and logout actions. Each test opens
 * the screen as a named user through the shared AppTest helpers, then uses waitFor until the
 * asynchronous requests have produced what it asserts.
 */
package com.yf.accept.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yf.accept.App;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.login.NewLoginActivity;
import com.yf.accept.common.update.AppUpdateActivity;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.home.AcceptanceHomeActivity;

import org.junit.Test;

public class HomeTest extends AppTest {
    /**
     * The tiles the oversee user is expected to see, in the order shown; the refresh test compares
     * the grid's item count with this array's length.
     */
    private static final String[] TILES = {"材料验收", "工序移交", "实测实量", "质量安全", "质量巡检", "日常巡检", "工地拍照"};

    @Test
    public void tileOpensItsPartForAMatchingRole() throws Exception {
        // Opening 材料验收 as worker must leave worker recorded as the current role.
        openPart("worker", "材料验收", AcceptanceHomeActivity.class);
        assertEquals("worker", LocalDataUtil.getCurrentRole());
    }

    @Test
    public void grantedFunctionsShowAsTilesAndPullToRefreshReloadsThem() throws Exception {
        Activity home = openHome("oversee");
        View root = home.getWindow().getDecorView();
        RecyclerView tiles = home.findViewById(R.id.rvFunction);
        waitFor("tiles", () -> tiles.getAdapter().getItemCount() == TILES.length);
        for (String tile : TILES) {
            assertTrue(tile, shows(root, tile));
        }

        // Clearing the cached function list first means the size check can only pass once the
        // refresh has fetched the functions again. The condition idles 100 ms per try so the
        // refresh can run between checks. The list ends with four entries while the grid keeps all
        // seven tiles.
        App.clearFunctionList();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.autoRefresh(0);
        waitFor("reloaded functions", () -> {
            idleFor(100);
            return App.getFunctionList().size() == 4;
        });
        assertEquals(TILES.length, tiles.getAdapter().getItemCount());
    }

    @Test
    public void tileWithoutAMatchingRoleShowsTheMessage() throws Exception {
        Activity home = openHome("worker");
        // The tap is retried inside the condition until tapTile reports it happened and the
        // permission message is the latest toast; no started activity afterwards shows that
        // nothing opened.
        waitFor("the refusal", () -> tapTile(home, "质量巡检") && "当前用户暂无使用该模块的权限".equals(lastToast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void mineShowsTheUserAndLogOutReturnsToLogin() throws Exception {
        Activity home = openHome("worker");
        home.findViewById(R.id.btnMine).performClick();
        // The mine page appears as the fragment tagged f1 only after the tap has been handled.
        waitFor("mine page", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("f1") != null);
        View mine = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("f1").requireView();
        waitFor("the user", () -> "张施工".equals(((TextView) mine.findViewById(R.id.tvName)).getText().toString()));
        assertTrue(home.findViewById(R.id.btnMine).isSelected());
        assertFalse(home.findViewById(R.id.btnHome).isSelected());
        assertEquals("手机号：13800000001", ((TextView) mine.findViewById(R.id.tvPhone)).getText().toString());

        mine.findViewById(R.id.tvVersion).performClick();
        next(home, AppUpdateActivity.class);

        mine.findViewById(R.id.btnLogout).performClick();
        next(home, NewLoginActivity.class);
        // Logging out leaves the stored account as an empty string and empties the function list.
        assertEquals("", LocalDataUtil.getUserAccount());
        assertTrue(App.getFunctionList().isEmpty());
    }
}
