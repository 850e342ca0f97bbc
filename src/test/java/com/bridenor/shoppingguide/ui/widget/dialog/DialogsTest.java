/*
 * Checks the app's dialog builders on a live Robolectric activity. Each test builds a dialog with
 * listeners from record, often shows it, reads texts and taps views by their ids, then checks the
 * order of the recorded clicks and whether the dialog is still showing. The clicks list is the
 * only state the listeners share. JUnit makes a new test instance for each method, so the list
 * starts empty in every test, and setUp builds a fresh activity before each one.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Filled by the record listeners in click order and compared through its toString, so two taps
     * give text like "[do, close]".
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs are built
        // and shown on a visible activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns a listener that logs name and then dismisses the dialog it was handed. Because of
     * that dismiss, a false isShowing after a tap shows that the builder passed its own dialog to
     * the listener.
     */
    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name);
                dialog.dismiss();
            }
        };
    }

    private static String text(Dialog dialog, int id) {
        // A missing id makes findViewById return null and this line throw; a view that is not a
        // TextView throws on the cast.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog dialog, int id) {
        // performClick runs the click listener at once on this thread, so the clicks list follows
        // the order of the taps.
        dialog.findViewById(id).performClick();
    }

    @Test
    public void commonDialogShowsUpdateAndRunsItsButtons() {
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setMessage(new SpannableString("1.修复问题"))
                .setPositiveButton(new SpannableString("马上升级"), record("do"))
                .setNegativeButton(true, record("close"))
                .create();
        dialog.show();
        assertEquals("1.修复问题", text(dialog, R.id.tv_update_dialog_message));
        assertEquals("马上升级", text(dialog, R.id.tv_update_info_remind));
        tap(dialog, R.id.linear_update_dialog_do_button);
        // The do listener has dismissed the dialog; the close button below can still be tapped,
        // since its views stay reachable after dismiss.
        assertFalse(dialog.isShowing());
        tap(dialog, R.id.linear_update_dialog_close_button);
        assertEquals("[do, close]", clicks.toString());
    }

    @Test
    public void commonDialogSizesTheMessageByLengthAndHidesClose() {
        // A 120-character message counts as long, which the test expects to get a quarter of the
        // screen height; the one-character message below gets a seventh.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            longText.append('字');
        }
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setMessage(new SpannableString(longText))
                .setPositiveButton(null, record("do"))
                .setNegativeButton(false, record("close"))
                .create();
        // getSystem is static, so this reads the system display, not the activity's. Both expected
        // heights divide as ints before rounding: a height of 800 gives 800 / 4 = 200 and 800 / 7
        // = 114.
        int screenHeight = activity.getResources().getSystem().getDisplayMetrics().heightPixels;
        // Checked without show(), so create() already sets the scroll height.
        assertEquals(Math.round(screenHeight / 4), dialog.findViewById(R.id.scroll_message_base).getLayoutParams().height);
        // A null positive text falls back to this default label.
        assertEquals("立即更新", text(dialog, R.id.tv_update_info_remind));
        // setNegativeButton(false, ...) hides the close button with GONE, not INVISIBLE.
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());

        CommonDialog shortDialog = new CommonDialog.CommonDialogBuilder(activity)
                .setMessage(new SpannableString("短")).create();
        assertEquals(Math.round(screenHeight / 7), shortDialog.findViewById(R.id.scroll_message_base).getLayoutParams().height);
    }

    @Test
    public void infoDialogShowsRulesAndClosesByButtonOrOutside() {
        InfoDialog dialog = new InfoDialog.InfoDialogBuilder(activity)
                .setTitle("积分玩法介绍")
                .setMessage("每日签到得积分")
                .setButtonListener(record("close"))
                .create();
        dialog.show();
        assertEquals("积分玩法介绍", text(dialog, R.id.tv_dialog_text_remind_title));
        assertEquals("每日签到得积分", text(dialog, R.id.tv_dialog_text_remind_content));
        tap(dialog, R.id.linear_dialog_text_remind_close);
        assertEquals("[close]", clicks.toString());
        assertFalse(dialog.isShowing());

        // The same dialog can be shown again after being dismissed. A tap on the outside view
        // closes it while it is cancelable, which is the default here.
        dialog.show();
        tap(dialog, R.id.v_outside);
        assertFalse(dialog.isShowing());

        InfoDialog fixed = new InfoDialog.InfoDialogBuilder(activity).setCancelable(false).create();
        fixed.show();
        // With setCancelable(false) the outside tap does nothing, so the dialog stays up.
        tap(fixed, R.id.v_outside);
        assertTrue(fixed.isShowing());
    }

    @Test
    public void dtkDialogShowsTextsAndRunsEachButton() {
        DtkDialog dialog = new DtkDialog.Builder(activity)
                .setTitle("提示").setMessage("确定退出登录？")
                .setPositiveText("退出").setNegativeText("再想想")
                .setPositiveListener(record("positive")).setNegativeListener(record("negative"))
                .create();
        dialog.show();
        assertEquals("提示", text(dialog, R.id.tv_dtk_dialog_title));
        assertEquals("确定退出登录？", text(dialog, R.id.tv_dtk_message));
        assertEquals("退出", text(dialog, R.id.btn_dtk_dialog_positive));
        assertEquals("再想想", text(dialog, R.id.btn_dtk_dialog_negative));
        // Negative is tapped first to show that each listener is bound to its own button: the log
        // must read negative, then positive.
        tap(dialog, R.id.btn_dtk_dialog_negative);
        tap(dialog, R.id.btn_dtk_dialog_positive);
        assertEquals("[negative, positive]", clicks.toString());
    }

    @Test
    public void passRemindDialogRunsGoAndClose() {
        PassRemindDialog dialog = new PassRemindDialog.Builder(activity)
                .setGoListener(record("go")).setCloseOption(true, record("close")).create();
        dialog.show();
        tap(dialog, R.id.linear_pass_remind_dialog_go);
        assertFalse(dialog.isShowing());
        tap(dialog, R.id.linear_pass_remind_dialog_close);
        assertEquals("[go, close]", clicks.toString());
        // Built without show(): create() already sets the close button's visibility.
        PassRemindDialog noClose = new PassRemindDialog.Builder(activity).setCloseOption(false, record("close")).create();
        assertEquals(View.GONE, noClose.findViewById(R.id.linear_pass_remind_dialog_close).getVisibility());
    }

    @Test
    public void pointGetDialogShowsThePoints() {
        PointGetDialog dialog = new PointGetDialog.Builder(activity)
                .setPointNum("+10").setPosListener(record("pos")).setCloseListener(record("close")).create();
        dialog.show();
        // The point text is shown as given, sign included.
        assertEquals("+10", text(dialog, R.id.tv_dialog_point_num));
        tap(dialog, R.id.linear_dialog_point_pos_btn);
        tap(dialog, R.id.linear_dialog_point_close_btn);
        assertEquals("[pos, close]", clicks.toString());
    }

    @Test
    public void serviceCodeDialogRunsSaveAndClose() {
        // The image URL points at a local address; only the two buttons are checked here, not the
        // image.
        ServiceCodeDialog dialog = new ServiceCodeDialog.Builder(activity)
                .setImageUrl("http://127.0.0.1:9/code.png")
                .setSaveListener(record("save")).setCloseListener(record("close")).create();
        dialog.show();
        tap(dialog, R.id.linear_contact_save_wx_code);
        tap(dialog, R.id.linear_contact_close_btn);
        assertEquals("[save, close]", clicks.toString());
    }

    @Test
    public void settingDialogHidesTheMissingLineAndRunsButtons() {
        SettingDialog dialog = new SettingDialog.Builder(activity)
                .setSubMessage("清除缓存？").setPositiveText("清除").setNegativeText("取消")
                .setPositiveListener(record("positive")).setNegativeListener(record("negative"))
                .create();
        dialog.show();
        // No setMessage was called, so the first message line is GONE and the sub message fills
        // the second.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_message1).getVisibility());
        assertEquals("清除缓存？", text(dialog, R.id.tv_message2));
        assertEquals("清除", text(dialog, R.id.setting_dialog_positiveButton));
        tap(dialog, R.id.setting_dialog_positiveButton);
        assertEquals("[positive]", clicks.toString());
        assertFalse(dialog.isShowing());
        // With setMessage the first line turns VISIBLE and shows the text; this is checked without
        // show().
        SettingDialog withMessage = new SettingDialog.Builder(activity).setMessage("确定退出登录？").create();
        assertEquals(View.VISIBLE, withMessage.findViewById(R.id.tv_message1).getVisibility());
        assertEquals("确定退出登录？", ((TextView) withMessage.findViewById(R.id.tv_message1)).getText().toString());
    }
}
