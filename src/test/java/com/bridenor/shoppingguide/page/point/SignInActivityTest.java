package com.bridenor.shoppingguide.page.point;

import static com.bridenor.shoppingguide.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.ui.widget.dialog.PointGetDialog;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void signingInShowsThePointsAndASecondSignInShowsTheServerMessage() throws Exception {
        api.write("integral/get-center-integral", "{status:0,data:{hasSign:0}}");
        api.write("integral/sign-in", "{status:0,data:'5'}");
        api.write("integral/sign-in.signed", "{status:1,msg:'今天已经签到过了'}");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof PointGetDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) dialog.findViewById(R.id.tv_dialog_point_num)).getText().toString());
        dialog.findViewById(R.id.linear_dialog_point_pos_btn).performClick();
        await(activity::isFinishing);

        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        await(again::isFinishing);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
