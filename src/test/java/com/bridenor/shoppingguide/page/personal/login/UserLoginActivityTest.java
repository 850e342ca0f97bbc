/*
 * Robolectric tests for UserLoginActivity that type a phone number, tap login and read the result.
 * The screen stays open on an empty number and toasts a network error when the login route has no
 * answer. Once the route answers, the screen finishes with the user signed in. The second test
 * checks that a login answer with invite_show 1 brings up a reward dialog on the next
 * IndexActivity.
 */
package com.bridenor.shoppingguide.page.personal.login;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    @Rule
    public StandIn api = new StandIn();

    /**
     * Builds a fresh login screen on each call, so a failed attempt's activity is never reused.
     */
    private static UserLoginActivity tapLogin(String phone) {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void signsInThroughTheLoginRouteWithAPhoneNumber() throws Exception {
        // An empty number does not finish the screen.
        UserLoginActivity activity = tapLogin("");
        assertFalse(activity.isFinishing());

        tapLogin("13800000000");
        await(() -> "网络连接出错".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request leaves LoginUtil reporting no login.
        assertFalse(LoginUtil.isLogin(activity));

        api.write("user/login", "{status:0,data:{invite_show:0}}");
        UserLoginActivity signed = tapLogin("13800000000");
        await(signed::isFinishing);
        assertTrue(LoginUtil.isLogin(activity));
    }

    @Test
    public void aFirstSignInShowsTheInviteRewardOnTheNextScreen() throws Exception {
        // invite_show 1, integral '100.00' and ratio '100' yield the two texts below: 100积分 as the
        // gift and 100积分=1元 as the rate.
        api.write("user/login", "{status:0,data:{invite_show:1,integral:'100.00',ratio:'100',show_regret_window:0}}");
        UserLoginActivity login = tapLogin("13800000000");
        await(login::isFinishing);
        // The reward dialog is read right after IndexActivity setup, which happens after the login
        // screen has finished.
        Robolectric.buildActivity(IndexActivity.class).setup();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(texts(reward.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "终于等到你！\n 首次见面，送您100积分", "积分达到一定额度时，可提现哦！\n100积分=1元")));
    }
}
