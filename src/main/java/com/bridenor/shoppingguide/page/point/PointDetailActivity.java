/*
 * Lets the user pick a points-detail type. initView routes the back and type views to onClick and
 * creates a TypePickerPopup anchored on the type view. It then fetches the types with route
 * integral/get-detail-type. On success the same list is kept in typeList and handed to the popup.
 * onItemSelected can then mark the shared objects and show the chosen label.
 */
package com.bridenor.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.bridenor.shoppingguide.page.point.widget.TypePickerPopup;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 积分明细：类型选择（integral/get-detail-type 的类型），选中的类型名显示在选择框上
 */
public class PointDetailActivity extends BaseActivity implements TypePickerPopup.ItemSelectListener {

    private TextView tvType;
    private TypePickerPopup typePickerPopup;
    /**
     * The same list instance the popup holds; it stays null until the type request succeeds.
     */
    private List<PointDetailTypeBean> typeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        tvType = findViewById(R.id.tv_point_detail_type);
        tvType.setOnClickListener(this);
        typePickerPopup = new TypePickerPopup(this, tvType);
        typePickerPopup.setItemSelectListener(this);
        Map<String, String> params = new HashMap<>();
        params.put("r", "integral/get-detail-type");
        disposables.add(ApiClient.create("https://mapi.guide-api.example/")
                .getPointDetailTypes(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                        typeList = result.getData();
                        typePickerPopup.setTypeList(typeList);
                    }
                }, throwable -> LogUtil.log("PointDetailActivity--loadTypes-onError->" + throwable)));
    }

    @Override
    public void onItemSelected(View view, int position, PointDetailTypeBean typeBean) {
        // Compares by reference, so only the exact object the popup passes back is checked. With
        // three types and the second one chosen, isCheck becomes 0, 1, 0.
        for (PointDetailTypeBean bean : typeList) {
            bean.setIsCheck(bean == typeBean ? 1 : 0);
        }
        tvType.setText(typeBean.getLabel());
    }

    @Override
    public void onClick(View v) {
        // The back view is the only other view given this listener, so any other click closes the
        // screen.
        if (v == tvType) {
            typePickerPopup.show();
        } else {
            finish();
        }
    }
}
