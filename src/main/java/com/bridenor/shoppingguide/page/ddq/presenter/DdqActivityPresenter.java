/*
 * Reuses the home-tab rush-buy presenter inside its own activity and changes only the page
 * factory.
 */
package com.bridenor.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.page.ddq.DdqActivity;
import com.bridenor.shoppingguide.page.ddq.DdqListFragment;
import com.bridenor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * 咚咚抢页面：同首页Tab，每轮一页 DdqListFragment
 */
public class DdqActivityPresenter extends IndexDdqPresenterImpl {

    public DdqActivityPresenter(DdqActivity activity) {
        super(activity);
    }

    @Override
    protected Fragment createListFragment(RushBuyRoundBean roundBean, int index) {
        // Each round's page is a DdqListFragment that gets the round, its index and a fixed title,
        // instead of the home tab's list fragment.
        return DdqListFragment.newInstance(roundBean, index, "咚咚抢");
    }
}
