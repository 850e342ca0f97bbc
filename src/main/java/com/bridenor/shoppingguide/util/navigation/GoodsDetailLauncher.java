/*
 * Starts the goods detail screen, passing the goods bean under the intentBean extra. openWithEvent
 * first records the stat event and stamps the bean with an event route built from the event's page
 * id and name, then launches the same way.
 */
package com.bridenor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;

/**
 * 打开商品详情（所有商品列表都经由这里）
 */
public class GoodsDetailLauncher {

    public static void launch(Activity activity, IntentGoodsDetailBean intentBean) {
        Intent intent = new Intent(activity, GoodsDetailNewActivity.class);
        // The key intentBean must match the one the detail screen reads.
        intent.putExtra("intentBean", intentBean);
        activity.startActivity(intent);
    }

    /**
     * 先记录点击事件，事件路径随详情页带上
     */
    public static void openWithEvent(Activity activity, IntentGoodsDetailBean intentBean, StatEvent statEvent) {
        EventTracker.onEvent(activity, statEvent.getEventType(), statEvent.getEventName(),
                statEvent.getPageId(), statEvent.getPageType(), statEvent.getProperties());
        // Set before launch so the route is already in the bean when it goes into the intent.
        intentBean.setEventRoute(EventTracker.buildStatPath(false, statEvent.getPageId(), statEvent.getEventName()));
        launch(activity, intentBean);
    }
}
