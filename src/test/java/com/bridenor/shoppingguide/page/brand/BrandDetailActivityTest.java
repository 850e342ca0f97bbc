/*
 * Robolectric tests of BrandDetailActivity, opened with an IntentDataBean whose url carries the
 * brand id, against a brand/brand-detail route. The header and goods rows render in one
 * RecyclerView, a goods row opens GoodsDetailNewActivity with the goods id, and back finishes the
 * activity. A failed first load shows a reload view that recovers after the route is written.
 */
package com.bridenor.shoppingguide.page.brand;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailActivityTest {
    @Rule
    public StandIn api = new StandIn();

    private BrandDetailActivity open() {
        IntentDataBean bean = new IntentDataBean();
        // The brand id travels in the url field, the same field BrandActivityTest expects a brand
        // row to send.
        bean.setUrl("501");
        return Robolectric.buildActivity(BrandDetailActivity.class, new Intent().putExtra("intentBean", bean)).setup().get();
    }

    @Test
    public void headerAndGoodsShowAndGoodsOpenDetail() throws Exception {
        api.write("brand/brand-detail", "{status:0,data:{brand:{id:'501',name:'南极人',desc:'全场5折起'},"
                + "list:[{id:'601',title:'保暖内衣',price:'59.00'}]}}");
        BrandDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        await(() -> texts(list).contains("保暖内衣"));
        // The header's name and desc come first, then the goods. The price 59.00 is expected as
        // ¥59, without trailing zeros.
        assertEquals("[南极人, 全场5折起, 保暖内衣, ¥59]", texts(list).toString());
        assertEquals("品牌详情", ((android.widget.TextView) activity.findViewById(R.id.tv_top_title1)).getText().toString());
        // The changing title bar starts fully transparent before any scroll.
        assertEquals(0f, activity.findViewById(R.id.linear_brand_change_title_base).getAlpha(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        // Child 1 is the first goods row, because child 0 is the brand header.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), started.getComponent().getClassName());
        // The goods id must arrive as the id of the IntentGoodsDetailBean extra.
        assertEquals("601", ((IntentGoodsDetailBean) started.getSerializableExtra("intentBean")).getId());

        activity.findViewById(R.id.linear_left_back1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorShowsReloadAndReloadRecovers() throws Exception {
        // No route is written yet, so the load fails and the reload view shows.
        BrandDetailActivity activity = open();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        // An empty goods list still shows the brand header, which the wait below checks.
        api.write("brand/brand-detail", "{status:0,data:{brand:{id:'501',name:'南极人'},list:[]}}");
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        await(() -> texts(activity.findViewById(R.id.swipe_target)).contains("南极人"));
        assertEquals(View.GONE, error.getVisibility());
    }
}
