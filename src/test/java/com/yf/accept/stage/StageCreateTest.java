/*
 * Exercises the create screen, where a worker picks building, stage, houses and reviewers, then
 * submits. One path saves a draft, reopens it and submits it. The other resubmits a rejected
 * handover from its details. Seeding through StageTest leaves houses pending, accepted or
 * rejected, so the house picker's enabled rows can be checked against those states. Results are
 * read back from the server's stageForms table through last(), and from the locally saved draft.
 */
package com.yf.accept.stage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yf.accept.R;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.stage.create.StageCreateActivity;
import com.yf.accept.stage.details.StageDetailsActivity;
import com.yf.accept.stage.home.StageHomeActivity;
import com.yf.accept.stage.list.StageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class StageCreateTest extends StageTest {

    @Test
    public void workerSavesADraftTakesItUpAndSubmits() throws Exception {
        handover("101");
        // With 101 pending and 202 accepted by both reviewers, only 102 and 201 stay free in the
        // picker.
        JsonObject done = handover("202");
        judge("oversee", done, new String[]{"202"});
        judge("acceptor", done, new String[]{"202"});

        StageHomeActivity home = home("worker");
        tap(home.findViewById(R.id.btnCreateNew));
        // A controller built from the intent the home started lets the test pause and resume this
        // screen later.
        ActivityController<StageCreateActivity> device = Robolectric.buildActivity(StageCreateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        StageCreateActivity create = device.get();
        View root = screen(create);
        // The build field is tapped on every wait round, because the picker only opens once the
        // project tree is there.
        waitFor("the buildings", () -> {
            View build = create.findViewById(R.id.tvBuildName);
            if (build != null) {
                build.performClick(); // does nothing until the project tree has come
            }
            return shows(root, "1号楼");
        });
        tap(root, "1号楼");
        tap(create.findViewById(R.id.tvStageName));
        tapWhenShown(root, "钢筋绑扎(分户)");
        tap(create.findViewById(R.id.tvTransferName));
        waitFor("the houses", () -> shows(root, "102"));
        RecyclerView floors = create.findViewById(R.id.rvFloorList);
        // The adapter is kept to prove later that the houses list was not rebuilt.
        RecyclerView.Adapter<?> houses = floors.getAdapter();
        tap(root, "102");
        device.pause().resume(); // the user leaves the app and comes back
        for (int i = 0; i < 25; i++) { // time for a reload to answer, were one sent
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertSame("the houses are not reloaded", houses, floors.getAdapter());
        assertTrue("the tick stays", row(root, "102").isSelected());
        // The seeded houses give a single unit tab.
        assertEquals(1, ((TabLayout) create.findViewById(R.id.rvUnitList)).getTabCount());
        // Pending and accepted houses cannot be handed over again.
        assertFalse("pending", row(root, "101").isEnabled());
        assertFalse("accepted", row(root, "202").isEnabled());
        tap(root, "201");
        tap(create.findViewById(R.id.btnNextStep));
        // Picked houses are joined with a space after each, so the text ends with a space.
        assertEquals("102 201 ", text(create, R.id.tvTransferName));
        tap(create.findViewById(R.id.tvOverSeeName));
        tapWhenShown(root, "李监理");
        tap(create.findViewById(R.id.tvAcceptorName));
        tapWhenShown(root, "王甲方");
        // The worker's own name is filled in without a pick.
        assertEquals("张施工", text(create, R.id.tvWorkerName));
        // The temporary save closes the screen.
        tap(create.findViewById(R.id.btnTempSave));
        assertTrue(create.isFinishing());

        tap(home.findViewById(R.id.btnCreateNew));
        // The second open of the create screen restores every field of the draft.
        StageCreateActivity again = next(home, StageCreateActivity.class);
        assertEquals("1号楼", text(again, R.id.tvBuildName));
        assertEquals("钢筋绑扎", text(again, R.id.tvStageName));
        assertEquals("102 201 ", text(again, R.id.tvTransferName));
        assertEquals("李监理", text(again, R.id.tvOverSeeName));
        assertEquals("王甲方", text(again, R.id.tvAcceptorName));
        tap(again.findViewById(R.id.btnSubmit));
        // A submit without any site photo is refused.
        assertEquals("请上传至少一张照片", lastToast());
        addPhoto(again, screen(again), R.id.rvParkPictures, "site.png");
        tap(again.findViewById(R.id.btnSubmit));
        waitFor("the submit", again::isFinishing);

        JsonObject form = last();
        // The server gets the houses comma-joined and their count, 2 here.
        assertEquals("102,201", form.get("workerPartName").getAsString());
        assertEquals(2, form.get("workerPartNum").getAsInt());
        assertEquals("u2", form.get("overseeId").getAsString());
        assertEquals(1, form.getAsJsonArray("workerPicList").size());
        // The local draft is emptied once the submit succeeds.
        assertEquals("", LocalDataUtil.getString("temp_stage"));
    }

    @Test
    public void workerResubmitsARejectedHandoverWithItsHousesFreeAgain() throws Exception {
        JsonObject back = handover("101");
        judge("oversee", back, new String[]{"101"});
        // An empty pass list with 101 rejected puts the form on the worker's rejected card.
        judge("acceptor", back, new String[0], "101");

        StageHomeActivity home = home("worker");
        tap(home.findViewById(R.id.cvBack));
        StageListActivity list = next(home, StageListActivity.class);
        tapWhenShown(screen(list), "移交部位：101");
        StageDetailsActivity details = next(list, StageDetailsActivity.class);
        waitFor("the details", () -> details.findViewById(R.id.btnSubmitAgain).isShown());
        tap(details.findViewById(R.id.btnSubmitAgain));
        // Resubmitting closes the details and opens the create screen prefilled from the form.
        assertTrue(details.isFinishing());
        StageCreateActivity create = next(details, StageCreateActivity.class);
        View root = screen(create);
        assertEquals("滨江花园", text(create, R.id.tvProjectName));
        assertEquals("1号楼", text(create, R.id.tvBuildName));
        assertEquals("钢筋绑扎", text(create, R.id.tvStageName));
        assertEquals("李监理", text(create, R.id.tvOverSeeName));
        assertEquals("王甲方", text(create, R.id.tvAcceptorName));

        tap(create.findViewById(R.id.btnSubmit));
        // The houses are not carried over and must be picked again.
        assertEquals("请选择移交部位", lastToast());
        tap(create.findViewById(R.id.tvTransferName));
        // The rejected house is free again in the picker.
        tapWhenShown(root, "101");
        tap(create.findViewById(R.id.btnNextStep));
        addPhoto(create, root, R.id.rvParkPictures, "again.png");
        tap(create.findViewById(R.id.btnSubmit));
        waitFor("the submit", create::isFinishing);

        List<JsonObject> forms = server.store().table("stageForms");
        // The resubmit stores a new form next to the rejected one.
        assertEquals(2, forms.size());
        assertEquals(0, last().get("status").getAsInt());
        assertEquals("101", last().get("workerPartName").getAsString());
    }

    private JsonObject last() {
        // The newest form is the last row of the table.
        List<JsonObject> forms = server.store().table("stageForms");
        return forms.get(forms.size() - 1);
    }
}
