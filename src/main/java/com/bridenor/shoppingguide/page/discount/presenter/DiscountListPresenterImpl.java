/*
 * Supplies one discount column's goods list to the inherited goods-list presenter. initAdapter
 * hands that presenter the column view's widgets, loadData asks it for a page of goods, and
 * buildParams gives each request the column id and string parameter. The float button is shown or
 * hidden from the last visible item position.
 */
package com.bridenor.shoppingguide.page.discount.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.discount.DiscountListView;
import com.bridenor.shoppingguide.page.index.nine.presenter.BaseNineGoodsListPresenter;
import com.dataoke.shoppingguide.app764635.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 折上折一个栏目的商品：接口 discount/goods-list（栏目 cid、参数 param）；分页、浮动按钮、加载中和出错同9.9包邮列表。
 * 浮动按钮为各栏目共用，显示中的栏目按自己的位置设置
 */
public class DiscountListPresenterImpl extends BaseNineGoodsListPresenter implements DiscountListPresenter {
    /**
     * Owning column view; every widget and request value is read from it.
     */
    private DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding changes nothing; on showing, the button is recomputed from this column's own
        // scroll position.
        if (visible) {
            updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
        }
    }

    @Override
    public void updatePosition(int position) {
        // Visible only past the seventh row: position 7 shows it, while position 6 or less hides
        // it.
        view.getFloatBtnLayout().setVisibility(position > 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initAdapter() {
        LinearLayout floatNumLayout = view.getFloatBtnNumLayout();
        // The empty view goes into the inherited field before initList runs.
        emptyView = view.getEmptyBaseLayout();
        initList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getStatKey(), null,
                view.getLoadingLayout(), view.getNetErrorLayout(), view.getNetErrorButton(),
                view.getSwipeToLoadLayout(), view.getFloatBtnLayout(), floatNumLayout,
                floatNumLayout.findViewById(R.id.tv_float_btn_num_current),
                floatNumLayout.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout());
    }

    @Override
    public void loadData(int type) {
        requestGoodsList(type);
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "discount/goods-list");
        // Concatenating with an empty string turns each value into its string form for the request
        // map.
        params.put("cid", "" + view.getPageId());
        params.put("param", "" + view.getPageStrParam1());
        return params;
    }
}
