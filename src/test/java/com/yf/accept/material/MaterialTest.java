package com.yf.accept.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.widget.FunctionView;
import com.yf.accept.material.details.AcceptanceDetailActivity;
import com.yf.accept.material.home.AcceptanceHomeActivity;
import com.yf.accept.material.list.AcceptanceListActivity;
import com.yf.accept.material.supplier.SupplierManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.CommonRoutes;
import stub.Json;

/** Material acceptance (材料验收), each job from the home tile against the backend stand-in. */
public class MaterialTest extends AppTest {

    // ---- helpers ------------------------------------------------------------------------------

    /** The part's home for this user, once its counts have loaded. */
    static AcceptanceHomeActivity home(String user) throws Exception {
        AcceptanceHomeActivity home = openPart(user, "材料验收", AcceptanceHomeActivity.class);
        waitFor("the lands", () -> shows(root(home), "一期地块"));
        return home;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String count(Activity a, int card) {
        FunctionView view = a.findViewById(card);
        return ((TextView) view.findViewById(R.id.tvCount)).getText().toString();
    }

    static void tap(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        View item = view;
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    static void tapWhenShown(View root, String text) {
        waitFor(text, () -> shows(root, text));
        tap(root, text);
    }

    /** The home card's list, then the record whose row shows this text. */
    static AcceptanceDetailActivity openRecord(AcceptanceHomeActivity home, int card, String row) {
        home.findViewById(card).performClick();
        AcceptanceListActivity list = next(home, AcceptanceListActivity.class);
        tapWhenShown(root(list), row);
        AcceptanceDetailActivity detail = next(list, AcceptanceDetailActivity.class);
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        waitFor("the record", () -> pager.getAdapter() != null);
        return detail;
    }

    static void page(AcceptanceDetailActivity detail, int index) {
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        idleFor(100);
    }

    JsonObject record(String id) {
        return server.store().get("acceptances", id);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void dashboardCountsFollowProjectAndLand() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        waitFor("the counts", () -> "3".equals(count(home, R.id.cvNeed)));
        assertEquals("1", count(home, R.id.cvDone));
        assertEquals("1", count(home, R.id.cvBack));
        assertEquals("2", count(home, R.id.cvManage));
        assertTrue(shows(root(home), "项目名称：滨江花园"));
        assertTrue(home.findViewById(R.id.btnCreateNew).isShown());

        tap(root(home), "二期地块");
        waitFor("the second land's counts", () -> "1".equals(count(home, R.id.cvManage)));
        assertEquals("0", count(home, R.id.cvNeed));

        tap(root(home), "切换项目");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapWhenShown(dialog.getWindow().getDecorView(), "锦绣华庭");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor("the other project's land", () -> shows(root(home), "A地块"));
        assertTrue(shows(root(home), "项目名称：锦绣华庭"));
        waitFor("its counts", () -> "0".equals(count(home, R.id.cvManage)));
    }

    @Test
    public void engineerSeesCountsButNoCreateOrSuppliers() throws Exception {
        AcceptanceHomeActivity home = home("engineer");
        waitFor("the counts", () -> "3".equals(count(home, R.id.cvNeed)));
        assertFalse(home.findViewById(R.id.btnCreateNew).isShown());
        assertFalse(home.findViewById(R.id.cvManage).isShown());
    }

    @Test
    public void listByStatusAndDateRange() throws Exception {
        AcceptanceHomeActivity home = home("oversee");
        home.findViewById(R.id.cvNeed).performClick();
        AcceptanceListActivity list = next(home, AcceptanceListActivity.class);
        View root = root(list);
        waitFor("the rows", () -> shows(root, "材料名称：钢筋 HRB400"));
        assertTrue(shows(root, "材料名称：商品混凝土 C30"));
        assertTrue(shows(root, "供应商名称：华东钢材有限公司"));
        RecyclerView rows = list.findViewById(R.id.rvNeedList);
        assertEquals(2, rows.getAdapter().getItemCount()); // a5 is older than 30 days

        list.findViewById(R.id.tvStartDate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(2024, 1, 1);
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(shows(root, "2024-02-01"));
        waitFor("the older row", () -> rows.getAdapter().getItemCount() == 3);

        list.findViewById(R.id.tvEndDate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dpDate)).updateDate(2024, 0, 1);
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("截止日期不能早于开始日期", lastToast());

        list.onLoadMore(null);
        waitFor("the end of the list", () -> "没有更多数据".equals(lastToast()));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsStepsResultsDialsAndPreviews() throws Exception {
        JsonObject file = server.store().saveFile("check.png", "image/png", new byte[]{1, 2, 3});
        JsonArray pictures = new JsonArray();
        pictures.add(CommonRoutes.pictureInfo(file, "http://qua.example"));
        record("a3").add("overseePicPart1List", pictures);
        AcceptanceHomeActivity home = home("worker");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvDone, "材料名称：钢筋 HRB400");
        View root = root(detail);
        waitFor("step one", () -> shows(root, "华东钢材有限公司"));
        assertTrue(shows(root, "李监理"));
        assertFalse(detail.findViewById(R.id.btnSubmitAgain).isShown());

        page(detail, 2);
        waitFor("the results", () -> shows(root, "王甲方"));
        assertTrue(shows(root, "监理姓名："));
        assertTrue(shows(root, "建设单位："));
        assertNotNull(findText(root, "合格"));

        RecyclerView results = detail.findViewById(R.id.rvResult);
        View first = results.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.ivPhone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        RecyclerView photos = first.findViewById(R.id.rvParkPictures);
        photos.getLayoutManager().findViewByPosition(0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertNotNull(preview);
        assertTrue(preview.getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }

    @Test
    public void suppliersSearchAddRenameDelete() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        home.findViewById(R.id.cvManage).performClick();
        SupplierManageActivity manage = next(home, SupplierManageActivity.class);
        View root = root(manage);
        RecyclerView rows = manage.findViewById(R.id.rvSupplier);
        waitFor("the suppliers", () -> shows(root, "华东钢材有限公司"));
        assertEquals(2, rows.getAdapter().getItemCount());

        EditText search = manage.findViewById(R.id.editSearchName);
        search.setText("恒达");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shows(root, "恒达混凝土公司"));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        manage.findViewById(R.id.btnCreateNew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editContent)).setText("闽江建材");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor("the new supplier", () -> shows(root, "闽江建材"));
        assertEquals(3, rows.getAdapter().getItemCount());

        View row = rows.findContainingItemView(findText(root, "闽江建材"));
        row.findViewById(R.id.ivEdit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editContent);
        assertEquals("闽江建材", name.getText().toString());
        name.setText("闽江建材公司");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor("the new name", () -> shows(root, "闽江建材公司"));

        row = rows.findContainingItemView(findText(root, "闽江建材公司"));
        row.findViewById(R.id.ivDelete).performClick();
        waitFor("the deletion", () -> rows.getAdapter().getItemCount() == 2);
        assertFalse(shows(root, "闽江建材公司"));
        assertEquals(2, server.store().find("suppliers", s -> "l1".equals(Json.str(s, "landId"))).size());
    }
}
