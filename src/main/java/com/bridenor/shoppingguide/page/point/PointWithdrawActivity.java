/*
 * Lists the user's points withdrawal records. initView sets the title and back button, and
 * attaches a RecPointWithdrawRecordAdapter with a vertical linear layout. It loads the records
 * once with route integral/get-withdraw-record. A successful reply with data replaces the
 * adapter's list. Otherwise the adapter keeps its empty list, whose single trailing row is the
 * empty-state view.
 */
package com.bridenor.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.point.adapter.RecPointWithdrawRecordAdapter;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 积分提现：integral/get-withdraw-record 的提现记录
 */
public class PointWithdrawActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Reuses the points-store list layout, which provides tv_title and recycler_point_list.
        return R.layout.activity_point_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("积分提现");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        // Declared final so the subscribe lambda can pass the records to it.
        final RecPointWithdrawRecordAdapter recordAdapter = new RecPointWithdrawRecordAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_point_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        Map<String, String> params = new HashMap<>();
        params.put("r", "integral/get-withdraw-record");
        disposables.add(ApiClient.create("https://mapi.guide-api.example/")
                .getPointWithdrawRecords(ParamsUtil.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                        recordAdapter.setRecordList(result.getData());
                    }
                }, throwable -> LogUtil.log("PointWithdrawActivity--loadRecords-onError->" + throwable)));
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view given this listener, so any click closes the screen.
        finish();
    }
}
