/*
 * Renders one product of the point-store list as a card: a platform icon, a square picture with a
 * status overlay, the title, two prices and the point cost. The constructor binds the child views
 * and fixes the square's side from the screen width once. bindGoods is then called for each item
 * and sets every displayed value from the PointStoreGoodsBean, so a recycled holder is fully
 * overwritten.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.bridenor.shoppingguide.ui.widget.pic.UImageView;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;

/**
 * 积分商城列表-VH
 */
public class PointStoreReListVH extends RecyclerView.ViewHolder {

    private View rootView;

    private Context context;
    private Activity activity;

    private int screenWidth;
    /**
     * Side length in pixels of the square picture, computed once in the constructor and reused by
     * every bindGoods call.
     */
    private int itemSize;

    // 淘宝tm
    @Bind(R.id.img_search_new_is_tb)
    ImageView img_search_new_is_tb;

    @Bind(R.id.linear_point_store_goods_status)
    LinearLayout linear_point_store_goods_status;

    @Bind(R.id.item_normal_recycler_image_goods_pic)
    UImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.tv_use_point_no)
    TextView tv_use_point_no;

    public PointStoreReListVH(View itemView,
                              Context context,
                              Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.context = context;
        this.activity = activity;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Half of the screen width after subtracting dp2px(0d). With a 1080 px wide screen and a
        // zero offset each picture is 540 px, and integer division drops the remainder of an odd
        // width such as 1081.
        itemSize = (screenWidth - DensityUtil.dp2px(0d)) / 2;
    }

    public View getRootView() {
        return rootView;
    }

    public void bindGoods(int position, PointStoreGoodsBean goodsBean) {
        // Only an isTmall value of exactly 1 picks icon_search_new_is_tmall; any other value,
        // including 0 or a negative one, falls back to icon_search_new_is_tb.
        if (goodsBean.getIsTmall() == 1) {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
        } else {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
        }

        // layout
        RelativeLayout.LayoutParams _picParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        // The cast above requires the picture's parent to be a RelativeLayout. Width and height
        // are both set to itemSize so the picture is square.
        _picParams.height = itemSize;
        _picParams.width = itemSize;
        item_recycler_goods_pic.setLayoutParams(_picParams);
        // The status overlay is given the same params object, so it takes the picture's size and
        // covers it.
        linear_point_store_goods_status.setLayoutParams(_picParams);
        // Only the two top corners get a 4 dp radius.
        item_recycler_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4d));
        item_recycler_goods_pic.setRightTopRadius(DensityUtil.dp2px(4d));

        ImageLoader.load(context, goodsBean.getPic(), item_recycler_goods_pic);

        String _title = goodsBean.getTitle();
        item_recycler_goods_name.setText(_title);

        // 原价
        String _goodsPriceOriginal = PriceFormatter.format("" + goodsBean.getPrice());
        tv_recycler_goods_price_original.setText(_goodsPriceOriginal);

        // 福利价
        String _goodsPrice = PriceFormatter.format("" + goodsBean.getWelfarePrice());
        item_normal_recycler_tv_goods_price.setText(_goodsPrice);

        // 积分
        String _point = PriceFormatter.format("" + goodsBean.getDeductIntegral()) + "积分";
        // The point cost goes through the price formatter like the two prices, and the 积分 suffix
        // is appended after formatting.
        tv_use_point_no.setText(_point);

        // 状态为0时显示状态遮罩
        if (goodsBean.getStatus() == 0) {
            linear_point_store_goods_status.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder that last showed the overlay hides it again when bound to an item
            // with any non-zero status.
            linear_point_store_goods_status.setVisibility(View.GONE);
        }
    }

}
