/*
 * Signs in for the day without a layout of its own: onCreate posts route integral/sign-in straight
 * away. On success, markSigned sets hasSign in the saved PointInfoBean and showPointGet shows the
 * returned points. The dialog's confirm and close buttons both dismiss it, and dismissing finishes
 * the activity. A non-success status shows the server message and a network error prints its
 * trace, and both finish at once.
 */
package com.bridenor.shoppingguide.page.point;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.ui.widget.dialog.PointGetDialog;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到：进入即签到当天，成功时弹出获得的积分，失败时提示服务端的信息；弹窗关闭或失败后返回
 */
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("r", "integral/sign-in");
        ApiClient.create("https://mapi.guide-api.example/")
                .postSignIn(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                               @Override
                               public void accept(BaseResult<String> result) {
                                   if (result.getStatus() == ApiCode.SUCCESS) {
                                       markSigned();
                                       showPointGet(result.getData());
                                   } else {
                                       ToastUtil.show(result.getMsg());
                                       finish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                finish();
                            }
                        });
    }

    /**
     * 首页头部和个人中心从保存的积分信息读签到状态：签到成功后记为今日已签到
     */
    private void markSigned() {
        PointInfoBean pointInfo = PointInfoPrefs.get(this);
        // With no saved info nothing is created; the flag is set only on an existing record.
        if (pointInfo != null) {
            pointInfo.setHasSign(1);
            PointInfoPrefs.save(this, pointInfo);
        }
    }

    /**
     * pointNum is the reply's data string and is shown with a leading plus, so "5" displays as
     * "+5".
     */
    private void showPointGet(String pointNum) {
        // One listener serves both buttons, so either button dismisses the dialog, which then
        // triggers the finish below.
        DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        PointGetDialog dialog = new PointGetDialog.Builder(this)
                .setPointNum("+" + pointNum)
                .setPosListener(dismiss)
                .setCloseListener(dismiss)
                .create();
        // Finishing in onDismiss covers every way the dialog can close, including a back-key
        // cancel, not only the two buttons.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
