package com.bridenor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.util.format.AccountFormatter;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.user.UserInfoBiz;
import com.dtk.lib_base.entity.user.User_Info;

/**
 * 登录页（登录服务不在此重建）：输入手机号即在本机登录，然后关闭
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText phone = (EditText) findViewById(R.id.et_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phone.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    phone.setError("请输入手机号");
                    return;
                }
                AppPrefs.setUserPhone(number);
                User_Info userInfo = new User_Info();
                userInfo.setU_phone(number);
                // 登录服务不在此重建：昵称先用隐藏中间位的手机号
                userInfo.setU_nickname(AccountFormatter.formatAccount(number));
                new UserInfoBiz().saveUserInfo(userInfo);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
