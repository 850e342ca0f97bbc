/*
 * Takes a phone number and signs the user in with it. The button handler trims the input and
 * rejects an empty value. login then posts the number with route user/login. On a success status
 * it saves four things: the phone, a user record whose nickname comes from
 * AccountFormatter.formatAccount, and the invite values from the reply. Only after those saves
 * does it set RESULT_OK and finish, so a caller reading the result finds the data already stored.
 * A failure status or a network error only shows a toast and leaves the screen open.
 */
package com.bridenor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.model.helper.InvitationBean;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.storage.prefs.ShareConfigPrefs;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.format.AccountFormatter;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.user.UserInfoBiz;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页：输入手机号，经登录接口 user/login 登录并保存其返回的邀请奖励状态，然后关闭
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Declared final so the anonymous click listener can read the field's text on each tap.
        final EditText phone = findViewById(R.id.et_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes input of only spaces count as empty: "  " becomes "" and
                // shows the field error instead of sending a request.
                String number = phone.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    phone.setError("请输入手机号");
                    return;
                }
                login(number);
            }
        });
    }

    private void login(final String number) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "user/login");
        params.put("phone", number);
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can show toasts and finish the activity.
        ApiClient.create("http://mapi.guide.example/")
                .postLogin(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<InvitationBean>>() {
                    @Override
                    public void accept(BaseResult<InvitationBean> result) {
                        // Any status other than ApiCode.SUCCESS stops here, before anything is
                        // saved.
                        if (result.getStatus() != ApiCode.SUCCESS) {
                            ToastUtil.show("登录失败");
                            return;
                        }
                        AppPrefs.setUserPhone(number);
                        User_Info userInfo = new User_Info();
                        userInfo.setU_phone(number);
                        // 昵称先用隐藏中间位的手机号
                        userInfo.setU_nickname(AccountFormatter.formatAccount(number));
                        new UserInfoBiz().saveUserInfo(userInfo);
                        InvitationBean invitation = result.getData();
                        // The four invitation values are passed by position, so their order must
                        // match saveInviteState's parameters.
                        ShareConfigPrefs.saveInviteState(invitation.getInviteShow(), invitation.getIntegral(),
                                invitation.getRatio(), invitation.getShow_regret_window());
                        // RESULT_OK is set only on this path; leaving the screen any other way
                        // keeps the default canceled result.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show("网络连接出错");
                    }
                });
    }
}
