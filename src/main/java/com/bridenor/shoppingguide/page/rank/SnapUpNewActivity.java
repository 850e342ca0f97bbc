package com.bridenor.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.discount.DiscountActivity;
import com.bridenor.shoppingguide.page.discount.bean.DiscountTabBean;
import com.bridenor.shoppingguide.page.discount.presenter.DiscountActivityPresenterImpl;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 抢购榜：同折上折专场的页面，栏目Tab来自接口 rank/snap-up-tabs，每个栏目一页 SnapUpListFragment，
 * 标题为 intent_title。各页共用的浮动按钮：Header 浮动按钮，Footer 数量，EmptyHint/ErrorTip 当前/总数，Bottom 回到顶部
 */
public class SnapUpNewActivity extends DiscountActivity {

    public static RelativeLayout getHeaderView() {
        return getFloatBtnLayout();
    }

    public static LinearLayout getFooterView() {
        return getFloatBtnNumLayout();
    }

    public static TextView getEmptyHintView() {
        return (TextView) getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current);
    }

    public static TextView getErrorTipView() {
        return (TextView) getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total);
    }

    public static LinearLayout getBottomView() {
        return getFloatToTopLayout();
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountActivityPresenterImpl(this, "rank/snap-up-tabs") {
            @Override
            protected Fragment createListFragment(DiscountTabBean tab, int index) {
                return SnapUpListFragment.newInstance(tab.getId(), tab.getName(), index, "抢购榜");
            }
        };
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("intent_title"));
    }
}
