/*
 * Gather goods list built on the shared paging presenter. The route string serves as both the
 * request route and the adapter's event route, and the tag comes from the hosting activity's
 * intent.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

import com.bridenor.shoppingguide.page.index.nine.NineGatherSnapView;

import java.util.HashMap;
import java.util.Map;

/**
 * 9.9包邮商品合集列表：接口 nine/gather-goods（列表标识 tag = intent_tag）
 */
public class NineGatherGoodsPresenterImpl extends BaseNineGoodsListPresenter implements NineGatherGoodsPresenter {
    private NineGatherSnapView view;
    private String route;

    public NineGatherGoodsPresenterImpl(NineGatherSnapView view) {
        this(view, "nine/gather-goods");
    }

    /**
     * Package-private so that a subclass can swap the route, as the snap list does.
     */
    NineGatherGoodsPresenterImpl(NineGatherSnapView view, String route) {
        this.view = view;
        this.route = route;
    }

    @Override
    public void initRecyclerView() {
        view.getTvLoadingMessage().setText("正在加载...");
        // No status base is passed, so only the loading and error layouts are toggled.
        initList(view.getActivity(), view.getRecyclerGoodsList(), route, null,
                view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(),
                view.getSwipeToLoadLayout(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        // String concatenation sends a missing extra as the text null.
        params.put("tag", "" + view.getActivity().getIntent().getStringExtra("intent_tag"));
        return params;
    }
}
