/*
 * Keeps all of the brand list behaviour and only makes isPick() return true, which requests the
 * pick-list route without cid and builds the adapter in pick mode.
 */
package com.bridenor.shoppingguide.page.brand.presenter;

import com.bridenor.shoppingguide.page.brand.BrandListView;

/**
 * 精选品牌：同品牌列表，数据为精选品牌，倒计时结束时发送 CountdownTimerFinishEvent
 */
public class BrandPickListPresenterImpl extends BrandListPresenterImpl {

    public BrandPickListPresenterImpl(BrandListView view) {
        super(view);
    }

    @Override
    protected boolean isPick() {
        return true;
    }
}
