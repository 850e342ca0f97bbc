/*
 * Drives the clipboard check through a real DdqActivity. Each test puts text on the clipboard,
 * sets the reply for the unpack-kouling request, resumes the screen and waits for the result. A
 * type 1 reply shows the static SearchProDialogs.dialog, either as a keyword search or, when
 * goods_info is present, as a goods offer. A type 2 reply adds a tagged cut price DialogFragment
 * instead, while invite state saved in ShareConfigPrefs makes a resume show the reward dialog or
 * the regret tip. Each test then taps a button and checks the started activity, the clipboard and
 * the saved prefs.
 */
package com.bridenor.shoppingguide.ui.widget.dialog.global.popup;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.page.ddq.DdqActivity;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.page.search.SearchActivity;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.storage.prefs.ClipboardPrefs;
import com.bridenor.shoppingguide.storage.prefs.ShareConfigPrefs;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The clipboard check and the invite reward popup run on every resume of a screen (here the ddq
 * screen, a BaseFgActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchProDialogsTest {
    /**
     * Rule whose write(path, body) sets the reply for a request path; its await and texts helpers
     * are used below.
     */
    @Rule
    public StandIn api = new StandIn();

    @After
    public void closeDialog() {
        // The dialog field is static and outlives the test; without clearing it, the next test's
        // await could match this test's dialog.
        if (SearchProDialogs.dialog != null) {
            SearchProDialogs.dialog.dismiss();
            SearchProDialogs.dialog = null;
        }
    }

    private ActivityController<DdqActivity> openWithClipboard(String text) {
        // The text is set before setup() so that the first resume already finds it.
        ClipboardUtil.setText(text);
        return Robolectric.buildActivity(DdqActivity.class).setup();
    }

    private static Dialog shownSearchDialog() throws Exception {
        // The reply arrives later than resume, so this waits until a dialog exists and is showing.
        await(() -> SearchProDialogs.dialog != null && SearchProDialogs.dialog.isShowing());
        return SearchProDialogs.dialog;
    }

    @Test
    public void keywordDialogOpensTheSearchAndTheSameTextIsNotAskedTwice() throws Exception {
        api.write("list/unpack-kouling", "{status:0,data:{type:1}}");
        ActivityController<DdqActivity> controller = openWithClipboard("夏季 连衣裙");
        Dialog dialog = shownSearchDialog();
        // A type 1 reply without goods_info asks whether to search for the clipboard text itself.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你是否要搜索：\n夏季 连衣裙"));

        // back closes it without a reset: the same text is not asked again on the next resume
        dialog.cancel();
        // Resume runs the check again. The sleep gives any request time to return, and idle() then
        // runs whatever it posted to the main thread.
        controller.pause().resume();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Still the same closed dialog: the unchanged text raised no new one.
        assertSame(dialog, SearchProDialogs.dialog);
        assertFalse(dialog.isShowing());

        ClipboardUtil.setText("凉鞋");
        controller.pause().resume();
        // A new text gives a new dialog instance, hence the identity check.
        await(() -> SearchProDialogs.dialog != dialog && SearchProDialogs.dialog.isShowing());
        SearchProDialogs.dialog.findViewById(R.id.tv_search_pro_dialog_positive).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("intent_search_from_search_pro_dialog", intent.getStringExtra("intent_search_from"));
        assertEquals("凉鞋", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_keyword")).getName());
        // The positive button resets the state: the clipboard is emptied and the saved text
        // cleared, unlike the cancel above.
        assertNull(ClipboardUtil.getText());
        assertEquals("", ClipboardPrefs.getSaved());
    }

    @Test
    public void aReplyForAFinishedScreenShowsNoDialog() throws Exception {
        api.write("list/unpack-kouling", "{status:0,data:{type:1}}");
        ClipboardUtil.setText("夏季 连衣裙");
        // The screen is finished before its first resume; the reply that follows must not show a
        // dialog on it.
        ActivityController<DdqActivity> controller = Robolectric.buildActivity(DdqActivity.class).create().start();
        controller.get().finish();
        controller.resume();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SearchProDialogs.dialog);
    }

    @Test
    public void goodsDialogOpensTheDetailAndCancelResets() throws Exception {
        api.write("list/unpack-kouling", "{status:0,data:{type:1,goods_info:{id:'1001',image:'',"
                + "title:'纯棉T恤',price:'29.90',coupon_value:'10',origin:'tb',relation_id:'r9'}}}");
        ActivityController<DdqActivity> controller = openWithClipboard("￥AbCd1234￥");
        Dialog dialog = shownSearchDialog();
        // The price "29.90" shows as 券后¥29.9 with the trailing zero dropped, and coupon_value "10"
        // shows as 10元券.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("纯棉T恤", "券后¥29.9", "10元券")));
        dialog.findViewById(R.id.tv_search_pro_dialog_positive).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
        // The detail intent carries id, origin and relation_id from goods_info.
        assertEquals("1001", bean.getId());
        assertEquals("tb", bean.getOrigin());
        assertEquals("r9", bean.getRelationId());

        ClipboardUtil.setText("￥Other￥");
        controller.pause().resume();
        await(() -> SearchProDialogs.dialog != dialog && SearchProDialogs.dialog.isShowing());
        // The goods dialog's cancel button closes it and empties the clipboard.
        SearchProDialogs.dialog.findViewById(R.id.tv_search_pro_dialog_cancel).performClick();
        assertFalse(SearchProDialogs.dialog.isShowing());
        assertNull(ClipboardUtil.getText());
    }

    @Test
    public void cutPriceDialogJumpsAndClearsTheClipboardOnClose() throws Exception {
        // Type 2 with a jump gives the cut price fragment; by the asserts below, jump_type 6 opens
        // WebViewNativeActivity at jump_value.
        api.write("list/unpack-kouling", "{status:0,data:{type:2,jump:{jump_type:6,jump_value:'http://sale.example/',jump_title:'大促'}}}");
        ActivityController<DdqActivity> controller = openWithClipboard("￥Sale￥");
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("cutPriceDialogFragment") != null);
        DialogFragment fragment = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("cutPriceDialogFragment");
        // not logged in: the dialog stays after the jump
        fragment.getDialog().findViewById(R.id.tv_cut_price_confirm).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://sale.example/", intent.getStringExtra("intent_webview_address"));
        assertTrue(fragment.getDialog().isShowing());
        // The clipboard text survives the jump while the fragment stays.
        assertEquals("￥Sale￥", ClipboardUtil.getText());

        fragment.getDialog().findViewById(R.id.tv_cut_price_close).performClick();
        // The fragment is removed by a transaction posted to the main looper, so idle() must run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("cutPriceDialogFragment"));
        assertNull(ClipboardUtil.getText());
    }

    @Test
    public void inviteRewardAndRegretTipShowFromTheStoredStateAndResetOnClose() throws Exception {
        // By the checks below, the first argument drives the reward dialog (getInviteShow) and the
        // last drives the regret tip (getShow_regret_window).
        ShareConfigPrefs.saveInviteState(1, "100.00", "100", 0);
        ActivityController<DdqActivity> controller = Robolectric.buildActivity(DdqActivity.class).setup();
        // The reward dialog is up as soon as setup() returns, with no wait, so it is the latest
        // dialog.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(texts(reward.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "终于等到你！\n 首次见面，送您100积分", "积分达到一定额度时，可提现哦！\n100积分=1元", "我知道了")));
        reward.findViewById(R.id.tv_authorize_dialog_close).performClick();
        assertFalse(reward.isShowing());
        // Closing resets the show flag to 0, so the next resume shows no new dialog.
        assertEquals(0, ShareConfigPrefs.getInvitation().getInviteShow());
        controller.pause().resume();
        assertSame(reward, ShadowDialog.getLatestDialog());
        // the back key closes it and resets the state too
        ShareConfigPrefs.saveInviteState(1, "100.00", "100", 0);
        controller.pause().resume();
        // cancel() is what the back key calls on a cancelable dialog; idle() runs the reset it
        // triggers before the check.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShareConfigPrefs.getInvitation().getInviteShow());

        // A 1 in the last argument alone shows the regret tip as the CommonTipDialogFragment; its
        // confirm button removes it and resets the flag to 0.
        ShareConfigPrefs.saveInviteState(0, "", "", 1);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment");
        assertTrue(texts(tip.getDialog().getWindow().getDecorView()).contains("温馨提示"));
        tip.getDialog().findViewById(R.id.tv_common_tip_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isAdded());
        assertEquals(0, ShareConfigPrefs.getInvitation().getShow_regret_window());
    }
}
