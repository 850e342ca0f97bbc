/*
 * Reuses the discount page's tab-and-pager screen for the snap-up ranking. initPresenter swaps in
 * a presenter that reads its tabs from the snap-up endpoint and builds one SnapUpListFragment per
 * tab. initView sets the title after the parent's view setup. The two static getters find the
 * count text views inside the shared floating button layout, so the list pages can update them.
 */
package com.bridenor.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.discount.DiscountActivity;
import com.bridenor.shoppingguide.page.discount.bean.DiscountTabBean;
import com.bridenor.shoppingguide.page.discount.presenter.DiscountActivityPresenterImpl;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 抢购榜：同折上折专场的页面，栏目Tab来自接口 rank/snap-up-tabs，每个栏目一页 SnapUpListFragment，
 * 标题为 intent_title。各栏目页共用本页的浮动按钮
 */
public class SnapUpNewActivity extends DiscountActivity {

    /**
     * Searches inside the layout returned by the inherited static getFloatBtnNumLayout, so it only
     * works once that layout exists.
     */
    public static TextView getFloatBtnNumCurrent() {
        return getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current);
    }

    public static TextView getFloatBtnNumTotal() {
        return getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total);
    }

    @Override
    public void initPresenter() {
        // The anonymous subclass overrides only fragment creation; tab loading stays in
        // DiscountActivityPresenterImpl.
        presenter = new DiscountActivityPresenterImpl(this, "rank/snap-up-tabs") {
            @Override
            protected Fragment createListFragment(DiscountTabBean tab, int index) {
                return SnapUpListFragment.newInstance(tab.getId(), tab.getName(), index, "抢购榜");
            }
        };
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super runs first so the inherited view setup is done before the title is set.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("intent_title"));
    }
}
