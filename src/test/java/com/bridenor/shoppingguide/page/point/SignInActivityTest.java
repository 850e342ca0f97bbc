/*
 * Robolectric test for SignInActivity, run against IndexActivity's home tab. With a user and an
 * unsigned points state stored, the home tab shows its not-signed block. SignInActivity then shows
 * a PointGetDialog with the points earned and finishes after the dialog's button; the resumed home
 * tab shows its signed block. A second SignInActivity gets the already-signed answer, toasts its
 * msg and finishes without a new dialog.
 */
package com.bridenor.shoppingguide.page.point;

import static com.bridenor.shoppingguide.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexTabs;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.ui.widget.dialog.PointGetDialog;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void signingInShowsThePointsAndASecondSignInShowsTheServerMessage() throws Exception {
        api.write("integral/get-center-integral", "{status:0,data:{hasSign:0}}");
        // The first sign-in answers '5', shown in the dialog as +5.
        api.write("integral/sign-in", "{status:0,data:'5'}");
        // Answer for a repeated sign-in. The second screen's toast carries its msg.
        api.write("integral/sign-in.signed", "{status:1,msg:'今天已经签到过了'}");
        AppPrefs.setUserPhone("13800000000");
        // Stores hasSign 0 as the cached points state, so the home tab opens on its not-signed
        // block.
        PointInfoPrefs.save(RuntimeEnvironment.getApplication(), new Gson().fromJson("{hasSign:0}", PointInfoBean.class));
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        View home = IndexTabs.current(IndexTabs.open(index, "首页")).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        // Pausing the index before the sign-in and resuming it after lets the home tab refresh on
        // resume.
        index.pause();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof PointGetDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) dialog.findViewById(R.id.tv_dialog_point_num)).getText().toString());
        dialog.findViewById(R.id.linear_dialog_point_pos_btn).performClick();
        await(activity::isFinishing);
        index.resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_index_home_sign_base).getVisibility());

        // A new screen on the same day gets the status 1 answer.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        await(again::isFinishing);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // The same dialog is still the latest, so no new dialog was created for the second
        // attempt.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
