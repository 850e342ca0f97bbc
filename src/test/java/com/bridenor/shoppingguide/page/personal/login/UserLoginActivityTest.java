package com.bridenor.shoppingguide.page.personal.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app764635.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void signsTheLocalUserInWithAPhoneNumber() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertFalse(LoginUtil.isLogin(activity));
        activity.findViewById(R.id.btn_login).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000000");
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(LoginUtil.isLogin(activity));
        assertTrue(activity.isFinishing());
    }
}
