/*
 * Supplies one page of a convenientbanner carousel of coupon-live goods. createView inflates the
 * page and keeps its grid, and UpdateUI hands the page's goods list to a new
 * CouponLiveGoodsAdapter with 15dp horizontal spacing. Each cell shows a rounded square picture
 * sized for three per row, the title, the formatted price and coupon value, and either a
 * nearly-gone notice or today's claimed coupon count. Cell clicks go to the OnGoodsClickListener
 * stored by setListener, which the adapter reads from the outer class only at click time.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.home.obj.MCouponLiveData;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dtk.lib_base.utinity.ImageUrlUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.List;

/**
 * 首页模块-券直播-商品轮播
 */
public class CouponLiveGoodsBanner implements com.bigkoo.convenientbanner.holder.Holder<List<MCouponLiveData.CouponLiveGoods>> {

    /*-
     * 适配器
     */
    private CouponLiveGoodsAdapter adapter;
    /*
     * 核心布局
     */
    private View rootView;
    /**
     * Assigned only in createView and read by UpdateUI, so createView must run first.
     */
    MyGridView gridView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_index_home_pick_modules_coupon_live_goods_banner, null);
        /*
         * 初始化布局
         */
        gridView = rootView.findViewById(R.id.gird_index_home_pick_modules_coupon_live_goods);//banner核心布局
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<MCouponLiveData.CouponLiveGoods> data) {
        // 设置商品适配器
        adapter = new CouponLiveGoodsAdapter(context, data);
        gridView.setAdapter(adapter);
        // This 15dp matches the 15dp gaps subtracted in setImageSize, so the computed cell width
        // and the grid spacing agree.
        gridView.setHorizontalSpacing(DensityUtil.dp2px(15.0));
    }

    /**
     * 券直播商品适配器
     */
    class CouponLiveGoodsAdapter extends BaseAdapter {
        // 上下文
        private Context context = null;
        // 布局导入器
        private LayoutInflater inflater = null;
        /**
         * Held by reference and read directly by getCount and getView, so it must be non-null.
         */
        private List<MCouponLiveData.CouponLiveGoods> goodsList;

        public CouponLiveGoodsAdapter(Context context, List<MCouponLiveData.CouponLiveGoods> goodsList) {
            this.context = context;
            this.goodsList = goodsList;
            // 实例化布局导入器
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        /******************************
         * 所有商品图片 1:1 正方形
         ******************************/
        private void setImageSize(SuperDraweeView picView) {
            // The screen width less outer and side gaps and two 15dp gaps, split three ways. With
            // a 1080px screen where dp2px gives 30 for 10dp and 45 for 15dp: 1080-60-60-90=870,
            // divided by 3 is 290, and adding 0.5 before rounding gives 291.
            int imageSize = (int) Math.round(
                    (
                            0
                                    + (DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * (2))//根据间距，找出商品区域总宽度
                                    - DensityUtil.dp2px(10.0) * 2//轮播图左右间距
                                    - DensityUtil.dp2px(15.0) * 2//商品间距--有两个间距
                    )
                            / 3//根据三个商品取平均宽度
                            + 0.5
            );
            //计算banner中一个商品的高度
            LinearLayout.LayoutParams params =
                    new LinearLayout
                            .LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
            // 设置宽高
            params.height = imageSize;
            // Both sides take imageSize so the picture stays square.
            params.width = imageSize;
            picView.setLayoutParams(params);
        }

        public MCouponLiveData.CouponLiveGoods getGoods(int position) {
            return this.goodsList.get(position);
        }

        @Override
        public int getCount() {
            return this.goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.getGoods(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponLiveGoodsViewHolder holder;
            if (convertView == null) {
                holder = new CouponLiveGoodsViewHolder();
                // Inflation, view lookup and sizing happen only for new cells. Recycled cells get
                // the holder back from the tag.
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_coupon_live_item_banner_goods, null);
                holder.picView = convertView.findViewById(R.id.img_coupon_live_goods_pic);//商品图片
                holder.nameView = convertView.findViewById(R.id.tv_coupon_live_goods_name);//商品标题
                holder.priceView = convertView.findViewById(R.id.tv_coupon_live_goods_price);//券后价
                holder.couponValueView = convertView.findViewById(R.id.tv_coupon_live_coupon_value);//优惠券值
                holder.saleLayout = convertView.findViewById(R.id.linear_coupon_live_sale_base);//被领取量
                holder.couponGetView = convertView.findViewById(R.id.tv_coupon_live_coupon_get);//被领取量
                setImageSize(holder.picView);
                convertView.setTag(holder);
            } else {
                holder = (CouponLiveGoodsViewHolder) convertView.getTag();
            }
            //展示商品数据
            final MCouponLiveData.CouponLiveGoods goods = goodsList.get(position);
            //商品图片
            String goodsImgUrl = goods.getGoodsImgUrl();//商品图片链接
            // The URL is built at the default size before loading, and the picture is drawn with a
            // corner radius argument of 5.0.
            ImageLoader.loadRounded(ImageUrlUtil.buildUrl(goodsImgUrl, ImageUrlUtil.DEFAULT_SIZE), holder.picView, 5.0F);
            String goodsTitle = goods.getGoodsTitle();//商品标题
            holder.nameView.setText(goodsTitle);
            String priceStr = "¥" + PriceFormatter.format(goods.getPrice());//商品现价
            holder.priceView.setText(priceStr);
            String couponValueStr = PriceFormatter.format(goods.getCouponValue()) + "元券";//优惠券值
            holder.couponValueView.setText(couponValueStr);
            // An isBeOver value of 1 switches the tag to the plain background with a fixed
            // nearly-gone text. Otherwise the claimed count appears on the normal background. Both
            // branches set text and background because cells are recycled.
            if (goods.getIsBeOver() == 1) {
                holder.saleLayout.setBackgroundResource(R.drawable.shape_index_home_pick_brand_sale_goods_tag_bac_none);//被领取量
                holder.couponGetView.setText("即将领完");//被领取量
            } else {
                // The claimed count is turned into a string, passed through convertNumber and then
                // format, and wrapped in the claimed-today text.
                String couponGetStr = "今日已领" + PriceFormatter.format(PriceFormatter.convertNumber("" + goods.getCouponGet())) + "张券";
                holder.couponGetView.setText(couponGetStr);//被领取量
                holder.saleLayout.setBackgroundResource(R.drawable.shape_index_home_pick_brand_sale_goods_tag_bac);//被领取量
            }
            //商品点击
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsClickListener.onItemClick(v, goods);
                }
            });

            return convertView;
        }

        /**
         * 券直播商品VH
         */
        private class CouponLiveGoodsViewHolder {
            SuperDraweeView picView;//商品图片
            TextView nameView;//商品标题
            TextView priceView;//现价
            TextView couponValueView;//优惠券值
            LinearLayout saleLayout;
            TextView couponGetView;//被领取量
        }
    }

    /**
     * Can be called before or after UpdateUI, because cells read this field only when they are
     * clicked.
     */
    public void setListener(OnGoodsClickListener listener) {
        this.goodsClickListener = listener;
    }

    //商品点击---listener
    private OnGoodsClickListener goodsClickListener;

    /**
     * 商品点击--listener：view+data
     */
    public interface OnGoodsClickListener {
        /**
         * Receives the clicked cell view and the goods bound to that cell.
         */
        void onItemClick(View v, MCouponLiveData.CouponLiveGoods goodsData);
    }
}
