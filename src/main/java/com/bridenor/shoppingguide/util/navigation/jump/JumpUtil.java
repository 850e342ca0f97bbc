/*
 * Turns a jump sent by the server (type, value and title) into a page launch. The JumpBean entry
 * points copy these fields into an IntentDataBean and pass it to jump(IntentDataBean, Activity).
 * That method's switch picks the target page by type and hands on the value as a goods id, a tab
 * name, a web address or a list tag. Types without a case are only logged, so a new server type
 * opens nothing until a case is added.
 */
package com.bridenor.shoppingguide.util.navigation.jump;

import android.app.Activity;
import android.content.Intent;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.brand.BrandActivity;
import com.bridenor.shoppingguide.page.discount.DiscountActivity;
import com.bridenor.shoppingguide.page.halfprice.HalfFareNewActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.bridenor.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.bridenor.shoppingguide.page.rank.SnapUpNewActivity;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;

/**
 * 按服务端跳转类型打开页面
 */
public class JumpUtil {
    /**
     * 跳转类型：商品详情（值为商品id）
     */
    private static final int TYPE_GOODS = 1;
    /**
     * 跳转类型：首页的Tab（值为 HomePage、Nine、CategoryPage、Collection、OwnPage、DdqList）
     */
    private static final int TYPE_TAB = 4;
    /**
     * 跳转类型：网页
     */
    private static final int TYPE_WEB = 6;
    /**
     * 跳转类型：九块九商品合集列表、九块九商品抓拍列表（值为列表标识）
     */
    private static final int TYPE_NINE_GATHER = 13;
    /**
     * Takes the same branch as TYPE_NINE_GATHER; only the list activity that opens is different.
     */
    private static final int TYPE_NINE_SNAP = 14;
    /**
     * 跳转类型：折上折专场、每日半价、抢购榜、品牌特卖（标题为 intent_title）
     */
    private static final int TYPE_DISCOUNT = 15;
    /**
     * Types 16 to 18 share the TYPE_DISCOUNT branch, which passes only the title and not the jump
     * value.
     */
    private static final int TYPE_HALF_FARE = 16;
    private static final int TYPE_SNAP_UP = 17;
    private static final int TYPE_BRAND = 18;

    /**
     * The jump's own title becomes the page title.
     */
    public static void jump(JumpBean jumpBean, String stat, Activity activity) {
        jumpWithName(jumpBean, stat, jumpBean.getJump_title(), activity);
    }

    /**
     * Same as jump, with the arguments in another order; path becomes stat, which is only logged.
     */
    public static void jumpWithPath(Activity activity, JumpBean jumpBean, String path) {
        jump(jumpBean, path, activity);
    }

    /**
     * name 作为打开页面的标题
     */
    public static void jumpWithName(JumpBean jumpBean, String stat, String name, Activity activity) {
        // stat goes only to the debug log and is not passed on to the page that opens.
        LogUtil.debug("JumpUtil--jump--stat->" + stat);
        IntentDataBean bean = new IntentDataBean();
        bean.setType(jumpBean.getJump_type());
        // The jump value is stored as url whatever the type, so it may hold an id, a tab name, an
        // address or a tag.
        bean.setUrl(jumpBean.getJump_value());
        bean.setTitle(name);
        jump(bean, activity);
    }

    /**
     * Dispatches on getType(). getUrl() carries the value for that type and getTitle() the page
     * title. Example: type 13, url a1 and title T start NineGatherGoodsListActivity with
     * intent_title T and intent_tag a1.
     */
    public static void jump(IntentDataBean bean, Activity activity) {
        switch (bean.getType()) {
            case TYPE_GOODS:
                IntentGoodsDetailBean goodsBean = new IntentGoodsDetailBean();
                // The jump value is used as the goods id with no conversion.
                goodsBean.setId(bean.getUrl());
                GoodsDetailLauncher.launch(activity, goodsBean);
                break;
            case TYPE_TAB:
                // 回到首页并切换到该Tab（IndexActivity.onNewIntent）
                Intent tabIntent = new Intent(activity, IndexActivity.class);
                tabIntent.putExtra("intent_tab", bean.getUrl());
                // CLEAR_TOP removes any pages above an existing home page and SINGLE_TOP reuses
                // that page, so the tab extra arrives as a new intent and no second home page
                // opens.
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(tabIntent);
                break;
            case TYPE_WEB:
                Intent intent = new Intent(activity, WebViewNativeActivity.class);
                intent.putExtra("intent_title", bean.getTitle());
                intent.putExtra("intent_webview_address", bean.getUrl());
                intent.putExtra("intent_type", 30000);
                activity.startActivity(intent);
                break;
            case TYPE_NINE_GATHER:
            case TYPE_NINE_SNAP:
                // Type 13 opens the gathered list and type 14 the snap list, with the same title
                // and tag extras.
                Intent listIntent = new Intent(activity, bean.getType() == TYPE_NINE_GATHER
                        ? NineGatherGoodsListActivity.class : NineGatherSnapGoodsListActivity.class);
                listIntent.putExtra("intent_title", bean.getTitle());
                listIntent.putExtra("intent_tag", bean.getUrl());
                activity.startActivity(listIntent);
                break;
            case TYPE_DISCOUNT:
            case TYPE_HALF_FARE:
            case TYPE_SNAP_UP:
            case TYPE_BRAND:
                // Nested choice: 15 goes to DiscountActivity, 16 to HalfFareNewActivity and 18 to
                // BrandActivity; any other type that reaches here, which is 17, goes to
                // SnapUpNewActivity.
                Intent pageIntent = new Intent(activity, bean.getType() == TYPE_DISCOUNT ? DiscountActivity.class
                        : bean.getType() == TYPE_HALF_FARE ? HalfFareNewActivity.class
                        : bean.getType() == TYPE_BRAND ? BrandActivity.class : SnapUpNewActivity.class);
                pageIntent.putExtra("intent_title", bean.getTitle());
                activity.startActivity(pageIntent);
                break;
            default:
                // 其余类型暂不处理，只记日志
                LogUtil.debug("JumpUtil--jump--not handled->" + bean.getType() + " " + bean.getUrl());
                break;
        }
    }
}
