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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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
import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.widget.FunctionView;
import com.yf.accept.material.create.AcceptanceCreateActivity;
import com.yf.accept.material.details.AcceptanceDetailActivity;
import com.yf.accept.material.home.AcceptanceHomeActivity;
import com.yf.accept.material.list.AcceptanceListActivity;
import com.yf.accept.material.supplier.SupplierManageActivity;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import stub.CommonRoutes;
import stub.Json;

/** Material acceptance (材料验收), each job from the home tile against the backend stand-in. */
public class MaterialTest extends AppTest {

    // ---- helpers ------------------------------------------------------------------------------

    /** The part's home for this user, once its counts have loaded. */
    static AcceptanceHomeActivity home(String user) throws Exception {
        // Waits until the first land's name is shown, so every caller starts from a home with its
        // project and land loaded.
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
        // The lookup fails at once if no view shows the text.
        TextView view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        View item = view;
        // Climbs to the nearest ancestor with a click listener, since the text is often inside a
        // clickable row. If none has one, the climb ends at the top view and the click does
        // nothing.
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
        // tapWhenShown waits for the row before tapping. The pager's adapter, set once the record
        // has loaded, signals that the detail is ready.
        AcceptanceListActivity list = next(home, AcceptanceListActivity.class);
        tapWhenShown(root(list), row);
        AcceptanceDetailActivity detail = next(list, AcceptanceDetailActivity.class);
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        waitFor("the record", () -> pager.getAdapter() != null);
        return detail;
    }

    static void page(AcceptanceDetailActivity detail, int index) {
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        // Switching without smooth scrolling changes the page at once, and the idle lets the new
        // page lay out before callers search it.
        pager.setCurrentItem(index, false);
        idleFor(100);
    }

    /** Finishes the signature pad that the screen started for a result, with a stroke drawn. */
    static void sign(Activity host) {
        // The host must just have started the pad for a result; otherwise the class name check
        // fails.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SignNameActivity.class.getName(), asked.intent.getComponent().getClassName());
        SignNameActivity pad = start(SignNameActivity.class, asked.intent);
        // The drawing panel is the first child of the content root's first child. The stroke from
        // (10,10) to (90,40) gives it a signature before 确定 is tapped.
        View panel = ((ViewGroup) ((ViewGroup) pad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 90, 40, 0));
        tap(root(pad), "确定");
        // The pad's result code and intent are handed back to the host as if the pad had finished
        // normally.
        shadowOf(host).receiveResult(asked.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    /** The gallery and preview ignore a call within 600 ms of the last one, whichever test made it. */
    static void allowGallery() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A large negative stored time makes any current clock reading count as long past.
        last.setLong(null, -100000L);
    }

    /** Taps the add slot of a photo group and hands the gallery's listener image files. */
    static void pickPhotos(RecyclerView group, String... names) throws Exception {
        allowGallery();
        // The add slot sits at position 0. The item count before the tap is kept, so the wait ends
        // once the group has grown by exactly the number of names; for example, an add slot alone
        // plus two photos gives 3.
        waitFor("the add slot", () -> group.getLayoutManager().findViewByPosition(0) != null);
        int before = group.getAdapter().getItemCount();
        group.getLayoutManager().findViewByPosition(0).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
            // Each file is an 8×8 green PNG in the cache dir, given a matching path, real path,
            // name and mime type.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setFileName(name);
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The listener is only set once the add slot tap has opened the gallery, which is why the
        // tap comes first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        waitFor("the upload of " + names[0], () -> group.getAdapter().getItemCount() == before + names.length);
    }

    /** Types the count of a chosen material in step one. */
    static void typeCount(Activity create, String material, String count) {
        RecyclerView rows = create.findViewById(R.id.rvNameList);
        // findContainingItemView climbs from the material's shown name to its row in the
        // chosen-materials list, so the count goes into that material's own field.
        View row = rows.findContainingItemView(findText(root(create), material));
        ((EditText) row.findViewById(R.id.editCount)).setText(count);
    }

    /** Opens a picker of step one, taps the entry and confirms. */
    static void choose(Activity create, int field, String entry) {
        create.findViewById(field).performClick();
        tapWhenShown(root(create), entry);
        tap(root(create), "确定");
        // The wait ends only when the field shows the entry, which confirms that the dialog has
        // closed and the value has reached the form.
        waitFor(entry + " in the form", () -> ((TextView) create.findViewById(field)).getText().toString().equals(entry));
    }

    /** Types into the screen's own field of that id (not one of a list's rows). */
    static void type(Activity a, int field, String text) {
        ((EditText) own(a.findViewById(android.R.id.content), field)).setText(text);
    }

    static View own(View view, int id) {
        // The search is depth first and skips RecyclerView subtrees, so a list row using the same
        // id is never matched. It returns null if no view has the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Step one's 下一步 (a second tap when the first only hid the keyboard), then step two. */
    static void nextStep(Activity create) {
        tap(root(create), "下一步");
        // Step two is recognised by its 进场车辆照片 label. The assertion fails if two taps do not reach
        // it.
        if (!shows(root(create), "进场车辆照片")) {
            tap(root(create), "下一步");
        }
        assertTrue(shows(root(create), "进场车辆照片"));
    }

    /** Step two: the four photo groups, then 提交. */
    static void submitStepTwo(Activity create) throws Exception {
        tap(root(create), "提交");
        // Submitting without photos is refused first. The four groups then get one, two, one and
        // one photo, each pickPhotos call waiting for its own upload.
        assertEquals("请上传进场车辆照片后再提交", lastToast());
        pickPhotos(create.findViewById(R.id.rvParkPictures), "car.png");
        pickPhotos(create.findViewById(R.id.rvPictures2), "material.png", "test.png");
        pickPhotos(create.findViewById(R.id.rvPictures3), "certificate.png");
        pickPhotos(create.findViewById(R.id.rvPictures4), "count.png");
        tap(root(create), "提交");
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertTrue(create.isFinishing());
    }

    JsonObject record(String id) {
        return server.store().get("acceptances", id);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void dashboardCountsFollowProjectAndLand() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        // On the first land the worker sees 3 to check, 1 done, 1 sent back and 2 suppliers on the
        // manage card.
        waitFor("the counts", () -> "3".equals(count(home, R.id.cvNeed)));
        assertEquals("1", count(home, R.id.cvDone));
        assertEquals("1", count(home, R.id.cvBack));
        assertEquals("2", count(home, R.id.cvManage));
        assertTrue(shows(root(home), "项目名称：滨江花园"));
        assertTrue(home.findViewById(R.id.btnCreateNew).isShown());

        // Changing the land reloads the counts: the second land has 1 supplier and nothing to
        // check.
        tap(root(home), "二期地块");
        waitFor("the second land's counts", () -> "1".equals(count(home, R.id.cvManage)));
        assertEquals("0", count(home, R.id.cvNeed));

        tap(root(home), "切换项目");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The project chooser is a dialog. After it is confirmed, the home shows the other
        // project's land A地块 and a supplier count of 0.
        tapWhenShown(dialog.getWindow().getDecorView(), "锦绣华庭");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor("the other project's land", () -> shows(root(home), "A地块"));
        assertTrue(shows(root(home), "项目名称：锦绣华庭"));
        waitFor("its counts", () -> "0".equals(count(home, R.id.cvManage)));
    }

    @Test
    public void engineerSeesCountsButNoCreateOrSuppliers() throws Exception {
        // The engineer gets the same counts as the worker, but the create button and the supplier
        // card are hidden.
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
        // Only two records fall in the list's default date range.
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

        // A load-more call with no more records must show the end toast and keep the three rows.
        list.onLoadMore(null);
        waitFor("the end of the list", () -> "没有更多数据".equals(lastToast()));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsStepsResultsDialsAndPreviews() throws Exception {
        // A stored file is attached to a3 as an oversee photo, so the results page has a picture
        // to open for preview.
        JsonObject file = server.store().saveFile("check.png", "image/png", new byte[]{1, 2, 3});
        JsonArray pictures = new JsonArray();
        pictures.add(CommonRoutes.pictureInfo(file, "http://qua.example"));
        record("a3").add("overseePicPart1List", pictures);
        AcceptanceHomeActivity home = home("worker");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvDone, "材料名称：钢筋 HRB400");
        View root = root(detail);
        waitFor("step one", () -> shows(root, "华东钢材有限公司"));
        assertTrue(shows(root, "李监理"));
        // A finished record offers no resubmit button.
        assertFalse(detail.findViewById(R.id.btnSubmitAgain).isShown());

        // Page index 2 is the third step, which holds the review results.
        page(detail, 2);
        waitFor("the results", () -> shows(root, "王甲方"));
        assertTrue(shows(root, "监理姓名："));
        assertTrue(shows(root, "建设单位："));
        assertNotNull(findText(root, "合格"));

        RecyclerView results = detail.findViewById(R.id.rvResult);
        View first = results.getLayoutManager().findViewByPosition(0);
        // The phone icon starts a dial intent with the reviewer's number, without placing the
        // call.
        first.findViewById(R.id.ivPhone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        RecyclerView photos = first.findViewById(R.id.rvParkPictures);
        // The preview shares the gallery's 600 ms guard, so the guard is cleared before the tap.
        allowGallery();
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

        // The search runs on the keyboard's search action, not on each typed character.
        EditText search = manage.findViewById(R.id.editSearchName);
        search.setText("恒达");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shows(root, "恒达混凝土公司"));

        // An empty search restores the full list before a supplier is added.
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

    @Test
    public void workerCreatesAcceptanceThatAwaitsReview() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        waitFor("the counts", () -> "3".equals(count(home, R.id.cvNeed)));
        home.findViewById(R.id.btnCreateNew).performClick();
        AcceptanceCreateActivity create = next(home, AcceptanceCreateActivity.class);
        View root = root(create);
        assertTrue(shows(root, "滨江花园"));
        assertTrue(shows(root, "中建一局"));
        // Each 下一步 tap checks one rule, in this order: materials, each material's count, supplier,
        // signature, use location, oversee and acceptor. A lone "." is not accepted as a count.
        tap(root, "下一步");
        assertEquals("请选择材料", lastToast());

        tap(root, "材料名称");
        tapWhenShown(root, "钢筋 HRB400");
        tap(root, "防水卷材");
        tap(root, "确定");
        waitFor("the chosen materials", () -> shows(root, "防水卷材"));
        typeCount(create, "钢筋 HRB400", ".");
        tap(root, "下一步");
        assertEquals("请填写钢筋 HRB400的数量", lastToast());
        typeCount(create, "钢筋 HRB400", "20");
        tap(root, "下一步");
        assertEquals("请填写防水卷材的数量", lastToast());
        typeCount(create, "防水卷材", "150.5");
        tap(root, "下一步");
        assertEquals("请选择供应商", lastToast());
        choose(create, R.id.tvSupplierName, "华东钢材有限公司");
        tap(root, "下一步");
        assertEquals("请施工单位负责人签字", lastToast());
        tap(root, "施工单位负责人签字");
        sign(create);
        assertTrue(shows(root, "已签名"));
        tap(root, "下一步");
        assertEquals("请输入使用部位", lastToast());
        type(create, R.id.editPart, "3号楼主体");
        type(create, R.id.editCarNumber, "闽A88888");
        type(create, R.id.editCount, "两车");
        tap(root, "下一步");
        assertEquals("请选择监理", lastToast());
        choose(create, R.id.tvOverSeeName, "李监理");
        tap(root, "下一步");
        assertEquals("请选择建设单位", lastToast());
        choose(create, R.id.tvAcceptorName, "王甲方");
        type(create, R.id.editNotice, "按计划进场");
        ((SwitchCompat) create.findViewById(R.id.switch_type)).setChecked(true);
        nextStep(create);
        submitStepTwo(create);

        // The new record is found by the car number typed in step one.
        JsonObject made = server.store().find("acceptances", a -> "闽A88888".equals(Json.str(a, "v2CarNumber"))).get(0);
        assertEquals(0, Json.num(made, "status", -1));
        assertEquals("u1", Json.str(made, "workerId"));
        assertEquals("u2", Json.str(made, "overseeId"));
        assertEquals("u3", Json.str(made, "acceptorId"));
        assertEquals("s1", Json.str(made, "rawSupplierId"));
        assertEquals("l1", Json.str(made, "landId"));
        assertEquals(1, Json.num(made, "inspectionEnable", 0));
        assertEquals("按计划进场", Json.str(made, "workerRemarks"));
        // rawList keeps the order of choosing, so index 1 is 防水卷材 with its decimal count.
        assertEquals(150.5, made.getAsJsonArray("rawList").get(1).getAsJsonObject().get("totalNum").getAsDouble(), 0.001);
        assertFalse(Json.str(made, "workerSignBase64").isEmpty());
        assertEquals(2, made.getAsJsonArray("workerPicPart2List").size());
        assertEquals("car.png", Json.str(made.getAsJsonArray("workerPicPart1List").get(0).getAsJsonObject(), "fileName"));

        home.findViewById(R.id.cvNeed).performClick();
        AcceptanceListActivity list = next(home, AcceptanceListActivity.class);
        // A record with several materials lists their names joined with 、 in one row.
        waitFor("the new record in the list", () -> shows(root(list), "材料名称：钢筋 HRB400、防水卷材"));
    }

    @Test
    public void eShopOrderFillsTheMaterials() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        home.findViewById(R.id.btnCreateNew).performClick();
        AcceptanceCreateActivity create = next(home, AcceptanceCreateActivity.class);
        View root = root(create);
        ((SwitchCompat) create.findViewById(R.id.switch_provide)).setChecked(true);
        tap(root, "材料名称");
        assertTrue(shows(root, "采购列表"));
        tapWhenShown(root, "订单号：FJ20240001");
        assertTrue(shows(root, "进场数量：12.5"));
        tap(root, "查看更多");
        assertTrue(shows(root, "订单详情"));
        // The third fragment holds the order's items. Writing its arguments to a parcel, as saving
        // the screen's state does, must succeed before its items are shown.
        Fragment items = create.getSupportFragmentManager().getFragments().get(2);
        Parcel parcel = Parcel.obtain();
        items.requireArguments().writeToParcel(parcel, 0); // what saving the screen's state does
        parcel.recycle();
        waitFor("the order's items", () -> shows(root, "材料名称：钢筋 HRB400"));
        tap(root, "确定");
        waitFor("the form", () -> shows(root, "新建材料验收"));
        RecyclerView rows = create.findViewById(R.id.rvNameList);
        View row = rows.findContainingItemView(findText(root, "钢筋 HRB400"));
        // The count comes from the order and cannot be edited.
        assertEquals("12.5", ((EditText) row.findViewById(R.id.editCount)).getText().toString());
        assertFalse(row.findViewById(R.id.editCount).isEnabled());
        tap(root, "下一步");
        assertEquals("请选择供应商", lastToast());
    }

    @Test
    public void workerResubmitsRejectedRecord() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        // Record a4 was sent back, so its detail offers resubmitting.
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvBack, "材料名称：防水卷材");
        waitFor("the resubmit button", () -> detail.findViewById(R.id.btnSubmitAgain).isShown());
        page(detail, 2);
        waitFor("the oversee's result", () -> shows(root(detail), "数量不符"));
        assertTrue(shows(root(detail), "不合格"));
        detail.findViewById(R.id.btnSubmitAgain).performClick();
        // Resubmitting opens the create screen prefilled with the record's materials, supplier,
        // oversee and acceptor.
        AcceptanceCreateActivity create = next(detail, AcceptanceCreateActivity.class);
        View root = root(create);
        waitFor("the record's materials", () -> shows(root, "防水卷材"));
        assertTrue(shows(root, "恒达混凝土公司"));
        assertTrue(shows(root, "李监理"));
        assertTrue(shows(root, "王甲方"));
        typeCount(create, "防水卷材", "280");
        tap(root, "施工单位负责人签字");
        sign(create);
        type(create, R.id.editPart, "地下室");
        type(create, R.id.editCarNumber, "闽A44444");
        type(create, R.id.editCount, "280平方米");
        nextStep(create);
        submitStepTwo(create);

        // Resubmitting updates a4 in place: status returns to 0, the old oversee result time is
        // removed, the new count is stored, and there is one new car photo.
        JsonObject again = record("a4");
        assertEquals(0, Json.num(again, "status", -1));
        assertFalse(again.has("overseeResultTime"));
        assertEquals(280, Json.num(again.getAsJsonArray("rawList").get(0).getAsJsonObject(), "totalNum", 0));
        assertEquals(1, again.getAsJsonArray("workerPicPart1List").size());
    }

    @Test
    public void overseeAgreesWithPhotosSignatureAndRemarks() throws Exception {
        AcceptanceHomeActivity home = home("oversee");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvNeed, "材料名称：钢筋 HRB400");
        View root = root(detail);
        page(detail, 2);
        waitFor("the oversee step", () -> shows(root, "同意"));
        tap(root, "同意");
        // Agreeing checks one item at a time: the signature, then the team photo, then the amount
        // photo. The measurement photo group is not shown at this step.
        assertEquals("请先手写签名", lastToast());
        tap(root, "手写签名");
        sign(detail);
        assertTrue(shows(root, "已签名"));
        tap(root, "同意");
        assertEquals("请上传车辆及验收人员合照后再提交", lastToast());
        assertFalse(shows(root, "验收过程及测量照片"));
        pickPhotos(detail.findViewById(R.id.rvParkPictures), "team.png");
        pickPhotos(detail.findViewById(R.id.rvPictures3), "real.png");
        tap(root, "同意");
        assertEquals("请上传验收数量证明照片后再提交", lastToast());
        pickPhotos(detail.findViewById(R.id.rvPictures4), "amount.png");
        ((EditText) ((View) findText(root, "已签名").getParent()).findViewById(R.id.editNotice)).setText("材料合格");
        tap(root, "同意");
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertTrue(detail.isFinishing());

        JsonObject a1 = record("a1");
        // The oversee's agreement is stored as overseeResult 1, while the record's status stays 0.
        assertEquals(1, Json.num(a1, "overseeResult", -1));
        assertEquals(0, Json.num(a1, "status", -1));
        assertEquals("材料合格", Json.str(a1, "overseeRemarks"));
        assertEquals(1, a1.getAsJsonArray("overseePicPart3List").size());
        assertFalse(Json.str(a1, "overseeSignBase64").isEmpty());
    }

    @Test
    public void overseeRejectionSendsRecordBackAndServerRefusalKeepsScreen() throws Exception {
        AcceptanceHomeActivity home = home("oversee");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvNeed, "材料名称：钢筋 HRB400");
        View root = root(detail);
        page(detail, 2);
        tapWhenShown(root, "手写签名");
        sign(detail);
        pickPhotos(detail.findViewById(R.id.rvParkPictures), "team.png");
        pickPhotos(detail.findViewById(R.id.rvPictures3), "fake.png");
        pickPhotos(detail.findViewById(R.id.rvPictures4), "amount.png");
        record("a1").addProperty("overseeId", "u9"); // transferred away meanwhile
        tap(root, "不同意");
        waitFor("the refusal", () -> "当前用户不能验收该记录".equals(lastToast()));
        assertFalse(detail.isFinishing());

        // Restoring the oversee lets the same screen submit again without new photos or signature.
        record("a1").addProperty("overseeId", "u2");
        tap(root, "不同意");
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        // A rejection sets status 2 and overseeResult 0, and the record then appears under the
        // sent-back card.
        assertEquals(2, Json.num(record("a1"), "status", -1));
        assertEquals(0, Json.num(record("a1"), "overseeResult", -1));
        home.findViewById(R.id.cvBack).performClick();
        AcceptanceListActivity exited = next(home, AcceptanceListActivity.class);
        waitFor("the exited record", () -> shows(root(exited), "材料名称：钢筋 HRB400"));
    }

    @Test
    public void acceptorAcceptsWithChecklist() throws Exception {
        AcceptanceHomeActivity home = home("acceptor");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvNeed, "材料名称：商品混凝土 C30");
        View root = root(detail);
        // A record at the acceptor's stage shows a fourth step. Page index 3 holds the acceptor's
        // own form.
        waitFor("the fourth step", () -> detail.findViewById(R.id.tvStepFore).isShown());
        page(detail, 2);
        waitFor("the oversee's result", () -> shows(root, "符合要求"));
        page(detail, 3);
        waitFor("the acceptor step", () -> shows(root, "注：请根据个人经验判断，该批材料是否符合进场要求，是否同意进场。"));
        tap(root, "手写签名");
        sign(detail);
        tap(root, "同意");
        // Agreeing opens a checklist dialog. Answering no to item 3 stores acceptorScore3 0, while
        // untouched items such as item 5 are stored as 1.
        Dialog checklist = ShadowDialog.getLatestDialog();
        checklist.findViewById(R.id.rg_3_rb_no).performClick();
        checklist.findViewById(R.id.btnConfirm).performClick();
        waitFor("the submit", () -> "提交成功".equals(lastToast()));
        assertTrue(detail.isFinishing());

        JsonObject a2 = record("a2");
        assertEquals(1, Json.num(a2, "status", -1));
        assertEquals(1, Json.num(a2, "acceptorResult", -1));
        assertEquals(0, Json.num(a2, "acceptorScore3", -1));
        assertEquals(1, Json.num(a2, "acceptorScore5", -1));
    }

    @Test
    public void overseeTransfersRecordToAnotherOversee() throws Exception {
        AcceptanceHomeActivity home = home("oversee");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvNeed, "材料名称：钢筋 HRB400");
        page(detail, 2);
        tapWhenShown(root(detail), "转交他人");
        AcceptanceTransferActivity transfer = next(detail, AcceptanceTransferActivity.class);
        assertTrue(shows(root(transfer), "转办"));
        // Picking 钱监理 completes the transfer and closes the screen, and the stored overseeId
        // becomes u9.
        tapWhenShown(root(transfer), "钱监理");
        waitFor("the transfer", () -> transfer.isFinishing());
        assertEquals("操作成功", lastToast());
        assertEquals("u9", Json.str(record("a1"), "overseeId"));
    }

    @Test
    public void workerUploadsInspectionReport() throws Exception {
        AcceptanceHomeActivity home = home("worker");
        AcceptanceDetailActivity detail = openRecord(home, R.id.cvDone, "材料名称：钢筋 HRB400");
        waitFor("the report button", () -> detail.findViewById(R.id.btnUploadReport).isShown());
        detail.findViewById(R.id.btnUploadReport).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The report dialog has its own picture grid, which is filled with two photos before
        // confirming.
        pickPhotos(dialog.findViewById(R.id.rvPictures), "report1.png", "report2.png");
        dialog.findViewById(R.id.btnConfirm).performClick();
        // After the reload the upload button is hidden, so its absence marks that the stored
        // record has its report.
        waitFor("the reload", () -> !detail.findViewById(R.id.btnUploadReport).isShown());

        JsonObject a3 = record("a3");
        assertNotNull(Json.str(a3, "inspectionTime"));
        assertEquals(2, a3.getAsJsonArray("inspectionPicList").size());
        page(detail, 2);
        RecyclerView reports = detail.findViewById(R.id.rvReportPictures);
        // The results page shows the two report pictures once they load.
        waitFor("the report pictures", () -> reports.isShown() && reports.getAdapter().getItemCount() == 2);
    }
}
