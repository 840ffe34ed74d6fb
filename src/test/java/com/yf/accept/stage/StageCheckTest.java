/*
 * Drives the handover details screen for the worker, oversee and acceptor roles against the test
 * backend. Each test first seeds forms and results with the StageTest helpers, which post as each
 * user's device would. It then reaches the details through details(): home, then a card's list,
 * then the row of the handed-over parts. Page 0 of the details pager holds the handover data and
 * page 1 the oversee's check. For a worker's rejected card, page 1 shows both results instead, and
 * page 2 holds the acceptor's check. The tests check what the pages show, what taps start (dial
 * intents, the transfer screen, the signature pad) and what the server store holds after a submit.
 */
package com.yf.accept.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yf.accept.R;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;
import com.yf.accept.stage.details.StageDetailsActivity;
import com.yf.accept.stage.home.StageHomeActivity;
import com.yf.accept.stage.list.StageListActivity;

import org.junit.Test;

public class StageCheckTest extends StageTest {

    /** From the part's home: the card's list, then the details of the handover of these parts. */
    static StageDetailsActivity details(String user, int card, String parts) throws Exception {
        StageHomeActivity home = home(user);
        tap(home.findViewById(card));
        StageListActivity list = next(home, StageListActivity.class);
        // The list row shows the parts comma-joined in the order they were handed over, so parts
        // must match that order, e.g. "101,102".
        tapWhenShown(screen(list), "移交部位：" + parts);
        StageDetailsActivity details = next(list, StageDetailsActivity.class);
        // Waiting for the stage name of the seeded handover makes sure the details have loaded
        // before any page is read.
        waitFor("the details", () -> shows(screen(details), "钢筋绑扎"));
        return details;
    }

    @Test
    public void workerSeesTheDetailsWithPhotosAndDialsTheOversee() throws Exception {
        // One form for two houses; house() turns "101" into "b1-1-1-101".
        handover("101", "102");
        StageDetailsActivity details = details("worker", R.id.cvNeed, "101,102");
        View page = page(details, 0);
        for (String shown : new String[]{"滨江花园", "101,102", "中建一局", "张施工", "王甲方"}) {
            assertTrue(shown, shows(page, shown));
        }
        // A single picture, from the one upload handover() sends with the form.
        assertEquals(1, items(page, R.id.rvParkPictures));
        // A worker on a pending handover gets neither the resubmit button nor the third step.
        assertFalse(details.findViewById(R.id.btnSubmitAgain).isShown());
        assertFalse(details.findViewById(R.id.tvStepThree).isShown());

        // Tapping the oversee's row starts a dial intent rather than a call.
        tap(page, "李监理");
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // the system builds the screen again, as after a rotation: the restored page shows the details
        StageDetailsActivity again = recreate(details);
        View restored = page(again, 0);
        assertTrue(shows(restored, "张施工") && shows(restored, "101,102"));
    }

    @Test
    public void overseeMarksEnoughPartsWithPhotosAndSigns() throws Exception {
        handover("101", "102", "201", "202");
        StageDetailsActivity details = details("oversee", R.id.cvNeed, "101,102,201,202");
        View check = page(details, 1);
        // Nothing is marked yet, so 0 of 4 parts fails the 70% rule.
        tap(check.findViewById(R.id.btnSubmit));
        assertEquals("合格部位与不合格部位数量之和应大于等于70%", lastToast());

        tap(check.findViewById(R.id.tvAcceptName));
        assertTrue(shows(dialog(), "选择合格部位"));
        tap(dialog(), "101");
        tap(dialog(), "102");
        tap(dialog(), "确定");
        // Each pick is followed by ", ", including the last one.
        assertEquals("101, 102, ", text(check, R.id.tvAcceptName));
        tap(check.findViewById(R.id.tvRejectName));
        // In the reject dialog a part passed already carries the suffix " (合格)" and is disabled,
        // so one part cannot land on both sides.
        assertFalse("passed already", row(dialog(), "101 (合格)").isEnabled());
        tap(dialog(), "201");
        tap(dialog(), "确定");
        // Three of four parts are now marked (75%, over 70%), so the next check reached is the
        // missing reject photo.
        tap(check.findViewById(R.id.btnSubmit));
        assertEquals("请上传不合格部位照片", lastToast());
        addPhoto(details, check, R.id.rvRejectPictures, "crack.png");
        tap(check.findViewById(R.id.btnSubmit));
        assertEquals("请手写签名", lastToast());
        sign(details, check);
        ((EditText) check.findViewById(R.id.editNotice)).setText("注意养护");
        tap(check.findViewById(R.id.btnSubmit));
        // The screen finishing is the sign that the server accepted the submit.
        waitFor("the submit", details::isFinishing);

        // Only one form exists in this test, so index 0 is it.
        JsonObject form = server.store().table("stageForms").get(0);
        assertEquals("101,102", form.get("overseePassPart").getAsString());
        assertEquals("201", form.get("overseeNoPassPart").getAsString());
        assertEquals(1, form.getAsJsonArray("overseeNoPassPartPicList").size());
        assertEquals("注意养护", form.get("overseeRemarks").getAsString());
        assertTrue(form.has("overseeResultTime"));
        // Status stays 0 after the oversee's check; the acceptor's submit in the next test makes
        // it 1.
        assertEquals(0, form.get("status").getAsInt());
    }

    @Test
    public void acceptorChecksOnlyThePartsTheOverseePassed() throws Exception {
        JsonObject form = handover("101", "102", "201", "202");
        // The oversee passes three parts and leaves 202 unjudged.
        judge("oversee", form, new String[]{"101", "102", "201"});
        StageDetailsActivity details = details("acceptor", R.id.cvNeed, "101,102,201,202");
        // The third step appears once the oversee has judged.
        assertTrue(details.findViewById(R.id.tvStepThree).isShown());
        View check = page(details, 2);
        tap(check.findViewById(R.id.btnSubmit));
        // The acceptor's threshold is 30%, and nothing is marked yet.
        assertEquals("合格部位与不合格部位数量之和应大于等于30%", lastToast());

        tap(check.findViewById(R.id.tvAcceptName));
        // The acceptor can only pick from the parts the oversee passed.
        assertFalse("not passed by the oversee", shows(dialog(), "202"));
        tap(dialog(), "101");
        tap(dialog(), "确定");
        sign(details, check);
        // One of the three offered parts (about 33%) clears 30%, and with no rejected part no
        // reject photo is asked for.
        tap(check.findViewById(R.id.btnSubmit));
        waitFor("the submit", details::isFinishing);

        // The object handover() returned is read again after the submit to see the server's
        // update.
        assertEquals(1, form.get("status").getAsInt());
        assertEquals("101", form.get("acceptorPassPart").getAsString());
        StageHomeActivity home = home("acceptor");
        // The acceptor's accepted card now counts this form.
        assertEquals("1", count(home, R.id.cvDone));
    }

    @Test
    public void overseeForwardsTheHandoverToAnotherOversee() throws Exception {
        JsonObject form = handover("101");
        StageDetailsActivity details = details("oversee", R.id.cvNeed, "101");
        View check = page(details, 1);
        tap(check.findViewById(R.id.btnToOther));
        AcceptanceTransferActivity transfer = next(details, AcceptanceTransferActivity.class);
        tapWhenShown(screen(transfer), "钱监理");
        waitFor("the forward", transfer::isFinishing);
        assertEquals("操作成功", lastToast());
        assertTrue(details.isFinishing());
        // Picking the other oversee moves the form to that user's id.
        assertEquals("u9", form.get("overseeId").getAsString());
        assertEquals("钱监理", form.get("overseeName").getAsString());
    }

    @Test
    public void forwardClosesTheDetailsItWasOpenedFromAfterAnEarlierForwardWasLeft() throws Exception {
        handover("101");
        JsonObject form = handover("102");
        // The first forward is opened and abandoned, and both its screens are closed, so a second
        // forward must not act on the stale screen.
        StageDetailsActivity left = details("oversee", R.id.cvNeed, "101");
        tap(page(left, 1).findViewById(R.id.btnToOther));
        next(left, AcceptanceTransferActivity.class).finish();
        left.finish();

        StageDetailsActivity details = details("oversee", R.id.cvNeed, "102");
        tap(page(details, 1).findViewById(R.id.btnToOther));
        AcceptanceTransferActivity transfer = next(details, AcceptanceTransferActivity.class);
        tapWhenShown(screen(transfer), "钱监理");
        waitFor("the forward", transfer::isFinishing);
        assertEquals("操作成功", lastToast());
        // The forward must close the details screen it was started from.
        assertTrue("the details the forward was opened from", details.isFinishing());
        assertEquals("u9", form.get("overseeId").getAsString());
    }

    @Test
    public void workerSeesTheResultsOfOverseeAndAcceptor() throws Exception {
        JsonObject form = handover("101", "102");
        judge("oversee", form, new String[]{"101", "102"});
        // The acceptor passes 101 and rejects 102, which files the form under the worker's
        // rejected card.
        judge("acceptor", form, new String[]{"101"}, "102");
        StageDetailsActivity details = details("worker", R.id.cvBack, "101,102");
        View results = page(details, 1);
        View oversee = results.findViewById(R.id.csOversee);
        View acceptor = results.findViewById(R.id.csAcceptor);
        assertTrue(shows(oversee, "监理"));
        assertTrue(shows(oversee, "李监理"));
        assertTrue(shows(oversee, "101,102"));
        // The result time is shown exactly as the server stored it.
        assertTrue(shows(oversee, form.get("overseeResultTime").getAsString()));
        // judge() sends the user name followed by "的意见" as remarks.
        assertTrue(shows(oversee, "oversee的意见"));
        // judge() uploads one pass photo for each side.
        assertEquals(1, items(oversee, R.id.rvAcceptPictures));
        assertTrue(shows(acceptor, "王甲方"));
        assertTrue(shows(acceptor, "acceptor的意见"));
        assertTrue(shows(acceptor, "102"));
        // A reject photo is uploaded because noPass is not empty.
        assertEquals(1, items(acceptor, R.id.rvRejectPictures));

        // The acceptor's phone icon dials the acceptor's number.
        tap(acceptor.findViewById(R.id.ivPhone));
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getDataString());
    }
}
