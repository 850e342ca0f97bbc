/*
 * Supplies one page of a convenientbanner carousel. createView inflates the page layout once and
 * keeps its grid. UpdateUI then builds a fresh CabinetGoodsAdapter over that page's goods list and
 * sets 10dp spacing in both directions. The adapter fills each grid cell with a square picture,
 * the price, and either a price tag or a struck-through original price, chosen by the goods' top
 * flag. UpdateUI reads gridView, which only createView assigns, so createView must run first for
 * each holder.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.home.obj.MCabinetColumnData;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dtk.lib_base.utinity.ImageUrlUtil;

import java.util.List;

/**
 * 橱窗二合一--商品轮播
 */
public class CabinetGoodsBanner implements com.bigkoo.convenientbanner.holder.Holder<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> {

    /*-
     * 适配器
     */
    private CabinetGoodsAdapter adapter;
    /*
     * 核心布局
     */
    private View rootView;
    /**
     * Assigned only in createView and read by UpdateUI, so it is null until the banner library has
     * created the view.
     */
    MyGridView gridView;

    @Override
    public View createView(Context context) {
        // Inflated with no parent because the banner library attaches the returned view itself, so
        // layout params on the XML root are not applied at inflate time.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner, null);
        /*
         * 初始化布局
         */
        gridView = rootView.findViewById(R.id.gird_index_home_pick_modules_column_cabinet_goods);//banner核心布局
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> data) {
        // 设置商品适配器
        adapter = new CabinetGoodsAdapter(context, data);
        gridView.setAdapter(adapter);
        gridView.setAdapter(adapter);
        // Spacing is reapplied on every update, and dp2px turns the 10dp gap into pixels for the
        // current screen density.
        gridView.setHorizontalSpacing(DensityUtil.dp2px(10.0));
        gridView.setVerticalSpacing(DensityUtil.dp2px(10.0));
    }

    /**
     * 二合一权益商品适配器
     */
    class CabinetGoodsAdapter extends BaseAdapter {
        // 上下文
        private Context context = null;
        // 布局导入器
        private LayoutInflater inflater = null;
        /**
         * Held by reference and read directly by getCount and getView, so it must be non-null
         * before the grid lays out.
         */
        private List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList;

        public CabinetGoodsAdapter(Context context, List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList) {
            this.context = context;
            this.goodsList = goodsList;
            // 实例化布局导入器
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        /******************************
         * 所有商品图片 1:1 正方形
         ******************************/
        private void setImageSize(ImageView picView) {
            // Half of the screen width minus the outer gaps, less the side gaps and one 9dp gap
            // between goods, halved again. With a 1080px screen where dp2px gives 20 for 10dp and
            // 18 for 9dp: (1080-40)/2=520, minus 40 is 480, minus 18 is 462, halved is 231, and
            // adding 0.5 before rounding gives 232.
            int imageSize = (int) Math.round(
                    (0
                            + (DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * (2)) / 2//根据间距，找出两个商品块区域宽度--总宽度
                            - DensityUtil.dp2px(10.0) * 2//轮播图左右间距
                            - DensityUtil.dp2px(9.0) * (1)//商品间距--有一个间距
                    )
                            / 2//根据两个商品取平均宽度
            + 0.5);
            //计算banner中两个商品区域中，一个商品的高度
            LinearLayout.LayoutParams params =
                    new LinearLayout
                            .LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
            // 设置宽高
            params.height = imageSize;
            // Width and height both take imageSize, which keeps the picture 1:1 and overrides the
            // MATCH_PARENT values passed to the constructor.
            params.width = imageSize;
            picView.setLayoutParams(params);
        }

        public MCabinetColumnData.CabinetDdq.CabinetDdqGoods getGoods(int position) {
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
            // The position doubles as the id, so ids only stay stable while the list order is
            // unchanged.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CabinetGoodsViewHolder holder;
            // Cells are only inflated and sized when no recycled view is offered. The holder is
            // stored as the tag, so reused cells skip findViewById and keep the square size set
            // here.
            if (convertView == null) {
                holder = new CabinetGoodsViewHolder();
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner_grid_item1, null);
                holder.picView = convertView.findViewById(R.id.img_column_cabinet_goods_pic);//商品图片
                holder.priceView = convertView.findViewById(R.id.tv_column_cabinet_goods_price);//券后价
                holder.priceTagLayout = convertView.findViewById(R.id.linear_column_cabinet_goods_price_tag);//券后价标签
                holder.originalPriceView = convertView.findViewById(R.id.tv_column_cabinet_goods_price_original);//原价
                setImageSize(holder.picView);
                convertView.setTag(holder);
            } else {
                holder = (CabinetGoodsViewHolder) convertView.getTag();
            }
            //展示商品数据
            MCabinetColumnData.CabinetDdq.CabinetDdqGoods goods = goodsList.get(position);
            //商品图片
            String goodsImgUrl = goods.getGoodsImgUrl();//商品图片链接
            ImageLoader.load(context, goodsImgUrl, ImageUrlUtil.DEFAULT_SIZE, holder.picView);//商品图片
            // A top value of 1 shows the price tag and hides the original price. Any other value
            // does the reverse. Both branches set visibility because a recycled cell keeps
            // whatever state its last goods left.
            if (goods.getTop() == 1) {
                holder.priceTagLayout.setVisibility(View.VISIBLE);
                holder.originalPriceView.setVisibility(View.GONE);
            } else {
                holder.priceTagLayout.setVisibility(View.GONE);
                holder.originalPriceView.setVisibility(View.VISIBLE);
            }
            // Prices are appended unformatted after a yen sign.
            String priceStr = "¥" + goods.getPrice();//商品现价
            holder.priceView.setText(priceStr);
            String originalPriceStr = "¥" + goods.getOriginalPrice();//商品原价
            holder.originalPriceView.setText(originalPriceStr);
            // setFlags replaces every paint flag, so the original price text ends up with only
            // anti-aliasing and strike-through.
            holder.originalPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            return convertView;
        }

        /**
         * 二合一商品VH
         */
        private class CabinetGoodsViewHolder {
            ImageView picView;//商品图片
            TextView priceView;//券后价
            LinearLayout priceTagLayout;//券后价标签
            TextView originalPriceView;//原价
        }
    }
}
