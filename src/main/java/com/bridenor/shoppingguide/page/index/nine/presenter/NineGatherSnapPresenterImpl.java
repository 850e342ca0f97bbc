/*
 * Snap goods list: the gather list with only its route changed to nine/snap-goods.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

import com.bridenor.shoppingguide.page.index.nine.NineGatherSnapView;

/**
 * 九块九包邮商品抓拍列表：接口 nine/snap-goods，其余同合集列表
 */
public class NineGatherSnapPresenterImpl extends NineGatherGoodsPresenterImpl {

    public NineGatherSnapPresenterImpl(NineGatherSnapView view) {
        super(view, "nine/snap-goods");
    }
}
