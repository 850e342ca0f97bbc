/*
 * Shows the customer-service contacts from the center/activities config. onCreate sets the title
 * from the intent_title extra and requests the config. showContacts lists each contact's name, and
 * a tap opens showServiceCode for the same index. The dialog shows that contact's wx_code image.
 * Its save button captures the dialog's image view and writes it as service_code_<position>.jpg,
 * and its close button dismisses it. The click listener keeps the contact list it was given, so
 * list positions map straight onto it.
 */
package com.bridenor.shoppingguide.page.personal.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.util.ShareImageUtil;
import com.bridenor.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.bridenor.shoppingguide.page.personal.tools.bean.ContactBean;
import com.bridenor.shoppingguide.ui.widget.dialog.ServiceCodeDialog;
import com.bridenor.shoppingguide.util.permission.PermissionUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 专属客服：标题 intent_title，个人中心配置里的客服列表，点击弹出客服二维码
 */
public class CustomServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service);
        ((TextView) findViewById(R.id.tv_custom_service_title)).setText(getIntent().getStringExtra("intent_title"));
        Map<String, String> params = new HashMap<>();
        params.put("r", "center/activities");
        ApiClient.create("https://mapi.guide-api.example/")
                .getCenterActivities(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponsePersonalTkConfigActivity>() {
                               @Override
                               public void accept(ResponsePersonalTkConfigActivity response) {
                                   // Non-success statuses are ignored and the list stays empty;
                                   // errors are only printed.
                                   if (response.getStatus() == ApiCode.SUCCESS) {
                                       showContacts(response.getData().getCustomer_service());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * Names are copied in order, so adapter index i matches contacts.get(i) in the click handler;
     * a tap at position 2 opens the third contact's code.
     */
    private void showContacts(final List<ContactBean> contacts) {
        List<String> names = new ArrayList<>();
        for (ContactBean contact : contacts) {
            names.add(contact.getName());
        }
        ListView list = findViewById(R.id.list_custom_service);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showServiceCode(contacts.get(position).getWx_code(), position);
            }
        });
    }

    /**
     * position is used only in the saved file name, so saving the second contact always uses
     * service_code_1.jpg.
     */
    private void showServiceCode(String codeUrl, final int position) {
        new ServiceCodeDialog.Builder(this)
                .setImageUrl(codeUrl)
                .setSaveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 同商品分享页保存图片：没有存储权限时不保存
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
                        // When hasPermissions returns false the tap does nothing here; no
                        // permission request is made.
                        if (PermissionUtil.hasPermissions(CustomServiceActivity.this, permissions)) {
                            // The view is found in the dialog rather than the activity, because
                            // the code image belongs to the dialog's layout.
                            View code = ((Dialog) dialog).findViewById(R.id.img_contact_wx_code);
                            ShareImageUtil.saveBitmap(CustomServiceActivity.this, ShareImageUtil.captureView(code), 100, "service_code_" + position + ".jpg");
                        }
                    }
                })
                .setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
