/*
 * Drives a goods share page: it reads a GoodsShareBean from the launching intent, fills a poster
 * and two picture items from it, fetches the share text from the server, and lets the user copy
 * that text or save one of three chosen images. init must run before start, because start reads
 * the bean that init loads. Each async task (share text, poster capture, each picture) sends a
 * begin and an end message to one Handler, which keeps a per-key 0/1 map and hides the inline
 * loading layout once all values sum to zero. The poster bitmap and the two picture bitmaps are
 * kept in fields so savePicture can write the item whose checkbox is checked.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.bean.DetailShareBean;
import com.bridenor.shoppingguide.page.detail.bean.GoodsShareBean;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailShare;
import com.bridenor.shoppingguide.page.detail.GoodsShareView;
import com.bridenor.shoppingguide.storage.prefs.ClipboardPrefs;
import com.bridenor.shoppingguide.ui.widget.dialog.InfoDialog;
import com.bridenor.shoppingguide.ui.widget.dialog.LoadingDialog;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.PicLoadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GoodsSharePresenter implements ShareLifecycle {

    private Activity activity;
    private Context appContext;
    private Intent intent;
    private GoodsShareView detailView;
    private LoadingDialog loadingDialog;
    private GoodsShareBean shareBean;
    /**
     * Capture of the whole poster layout, shown as item 1 and saved when item 1 is checked; null
     * until the capture has run.
     */
    private Bitmap shareBitmap;
    /**
     * Bitmaps of the first and second pic_list images for items 2 and 3; a failed load leaves them
     * null, because the failure path passes null to the ready handler.
     */
    private Bitmap pic2Bitmap;
    private Bitmap pic3Bitmap;

    /**
     * Empty until pic_list supplies values; an empty picUrl2 means the third item is never loaded.
     */
    private String picUrl1 = "";
    private String picUrl2 = "";

    /**
     * Parallel lists: index i of checkBoxes belongs to index i of itemLayouts, and savePicture
     * uses the same index to pick the bitmap (0 poster, 1 pic2, 2 pic3).
     */
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private List<ConstraintLayout> itemLayouts = new ArrayList<ConstraintLayout>();

    // load state per task: 1 while loading, 0 when finished
    private HashMap<String,Integer> loadHash = new HashMap<>();

    /**
     * Message what codes for the Handler; they are final int constants, which lets the switch use
     * them as case labels.
     */
    private final int endCode = 0;
    private final int beginCode = 1;
    private final int doneCode = 200;

    private Handler handler;

    public GoodsSharePresenter(GoodsShareView detailView) {
        // The no-argument Handler binds to the looper of the thread that builds the presenter, so
        // begin, end and done messages are handled one at a time in the order they were sent, and
        // loadHash is only touched here.
        handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case endCode:
                        String endKey =(String) msg.obj;
                        // Marks this key done; a key that never began is simply added as 0, which
                        // does not block completion.
                        loadHash.put(endKey,0);
                        // The sum counts the tasks still loading. Example: with loadShareText,
                        // sharePicItemPic1 and sharePicItemPic2 begun and only the first two
                        // ended, the values are 0, 0 and 1, so the total is 1 and loading stays
                        // shown; when pic2 ends the total is 0 and doneCode is sent.
                        int total = 0;
                        for (Map.Entry<String, Integer> entry : loadHash.entrySet()) {
                            int value = entry.getValue();
                            total = total +value;
                            LogUtil.log("GoodsShareAcPresenter---loadSharePic---loadHash-->"+"Key: " + entry.getKey() + " " + "Value: " + entry.getValue());
                        }
                        LogUtil.log("GoodsShareAcPresenter---endCode---loadHash-->"+total);
                        if (total==0){
                            handler.sendEmptyMessage(doneCode);
                        }
                        break;
                    // Registers a task as loading and shows the loading layout.
                    case beginCode:
                        String beginKey =(String) msg.obj;
                        showLoading("正在加载...");
                        // put replaces any earlier value, so a task restarted under the same key
                        // counts once, not twice.
                        loadHash.put(beginKey,1);
                        break;
                    case doneCode:
                        // Only the inline loading layout is hidden here; the saving dialog is
                        // closed separately by dismissDialog.
                        hideLoading();
                        break;
                }
            }
        };

        this.detailView = detailView;
        // The activity supplies the launch intent that init reads and the application context
        // given to Glide, so image loads are not tied to the activity's lifecycle.
        this.activity = this.detailView.getActivity();
        this.appContext = this.activity.getApplicationContext();
        this.intent = this.activity.getIntent();
    }

    private void bindIntegral(final DetailShareBean bean) {
        // Only a value of 1 shows the points banner; any other value hides it. The rule dialog
        // shows pop_text from the same bean.
        int show = bean.getShow_intrgral();
        if (show == 1) {
            detailView.getRemindLayout().setVisibility(View.VISIBLE);
            String text = bean.getIntegral_text();
            detailView.getMarqueeText().setText(text);
            detailView.getRemindRuleLayout().setOnClickListener(view -> showRuleDialog(bean.getPop_text()));
        } else {
            detailView.getRemindLayout().setVisibility(View.GONE);
        }
    }

    private void showRuleDialog(String info) {
        InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(activity);
        builder.setTitle("奖励积分规则说明");
        builder.setMessage(info);
        builder.setButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                dialoginterface.dismiss();
            }
        });
        // The dialog can be closed by its button or by back; it has no other action.
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The inline loading layout with its message, not a dialog.
     */
    private void showLoading(String dialogMessage) {
        LogUtil.log("GoodsShareAcPresenter----showLoadingDialog----dialogMessage---->"+dialogMessage);
        detailView.getLoadingMessageText().setText(dialogMessage);
        detailView.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading(){
        detailView.getLoadingLayout().setVisibility(View.GONE);
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissDialog closes only the
     * most recent one.
     */
    private void showSavingDialog(String dialogMessage) {
        LoadingDialog.LoadingDialogBuilder loadingBuilder = new LoadingDialog.LoadingDialogBuilder(activity);
        loadingBuilder.setMessage(dialogMessage);
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void dismissDialog(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void init() {
        // Stays null when the extra is missing; both loaders then skip their work.
        shareBean = (GoodsShareBean) intent.getSerializableExtra("intentGoodsShareBean");
    }

    @Override
    public void start(int state) {
        // The error layout is hidden first so a reload from it starts clean; the click listeners
        // below are set again on each call and replace the old ones.
        detailView.getErrorLayout().setVisibility(View.GONE);
        loadShareContent();
        loadShareText();
        detailView.getShareTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyPassword();
            }
        });

        detailView.getSharePicLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePicture();
            }
        });
    }

    /**
     * Runs after the top layout is posted, so the views have been laid out. The checkbox and
     * layout lists are rebuilt on every call.
     */
    private void loadShareContent() {
        detailView.getTopLayout().post(new Runnable() {
            @Override
            public void run() {
                if (shareBean!=null){
                    detailView.getItem1Check().setChecked(true);
                    checkBoxes.clear();
                    itemLayouts.clear();
                    checkBoxes.add(detailView.getItem1Check());
                    checkBoxes.add(detailView.getItem2Check());
                    checkBoxes.add(detailView.getItem3Check());

                    itemLayouts.add(detailView.getItem1Layout());
                    itemLayouts.add(detailView.getItem2Layout());
                    itemLayouts.add(detailView.getItem3Layout());

                    // index is copied to a final local because the listener captures it; clicking
                    // an item checks its own box and unchecks the other two.
                    for (int i = 0; i < itemLayouts.size(); i++) {
                        final int index = i;
                        itemLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int x = 0; x < checkBoxes.size(); x++) {
                                    if (index==x){
                                        checkBoxes.get(x).setChecked(true);
                                    }else{
                                        checkBoxes.get(x).setChecked(false);
                                    }
                                }
                            }
                        });
                    }

                    List<String> pic_list = shareBean.getPic_list();
                    if (pic_list!=null){
                        LogUtil.log("GoodsShareAcPresenter---loadSharePic---size-->"+pic_list.size());
                        // One URL fills only picUrl1; a second one also shows the third item.
                        // Entries after the second are ignored.
                        if (pic_list.size()>0){
                            picUrl1 = pic_list.get(0);
                        }

                        if (pic_list.size()>1){
                            picUrl2 = pic_list.get(1);
                            detailView.getItem3Layout().setVisibility(View.VISIBLE);
                        }
                    }

                    // The begin message is queued before the Glide call, so it is always handled
                    // ahead of this key's end message on the same Handler.
                    Message beginMsg= new Message();
                    beginMsg.what =beginCode;
                    beginMsg.obj = "sharePicItemPic2";
                    handler.sendMessage(beginMsg);

                    // The first image feeds item 2; picUrl1 is loaded again below for the poster's
                    // top image.
                    Glide.with(appContext).load(picUrl1).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                            detailView.getItem2Image().setImageBitmap(resource);
                            pic2Bitmap = resource;
                            Message msg= new Message();
                            msg.what =endCode;
                            msg.obj = "sharePicItemPic2";
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failure goes through the ready path with null, which clears the
                            // item image and still sends the end message, so the loading count can
                            // reach zero.
                            onResourceReady(null, null);
                        }
                    });

                    if (!TextUtils.isEmpty(picUrl2)){
                        Message begin3Msg= new Message();
                        begin3Msg.what =beginCode;
                        begin3Msg.obj = "sharePicItemPic3";
                        handler.sendMessage(begin3Msg);
                        Glide.with(appContext).load(picUrl2).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                                detailView.getItem3Image().setImageBitmap(resource);
                                pic3Bitmap = resource;
                                Message end3Msg= new Message();
                                end3Msg.what =endCode;
                                end3Msg.obj = "sharePicItemPic3";
                                handler.sendMessage(end3Msg);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed third image likewise ends its task with a null bitmap.
                                onResourceReady(null, null);
                            }
                        });
                    }

                    // Each text field is set only when its value is non-empty; an empty value
                    // leaves the view's current text.
                    String goodsTitle = shareBean.getTitle();
                    LogUtil.log("GoodsShareAcPresenter---loadSharePic---goodsTitle-->"+goodsTitle);
                    if (!TextUtils.isEmpty(goodsTitle)){
                        detailView.getTopTitleText().setText(goodsTitle);
                    }

                    String priceTag = shareBean.getGoods_price_text();
                    if (!TextUtils.isEmpty(priceTag)){
                        detailView.getPriceTagText().setText(priceTag);
                    }

                    String priceText = shareBean.getPrice();
                    if (!TextUtils.isEmpty(priceText)){
                        detailView.getPriceText().setText(PriceFormatter.format(priceText));
                    }

                    String originalPrice = shareBean.getOriginal_price();
                    if (!TextUtils.isEmpty(originalPrice)){
                        detailView.getOriginalPriceText().setText(PriceFormatter.format(originalPrice));
                    }

                    String codeUrl =shareBean.getCode_url();
                    String bottomUrl =shareBean.getUrl();
                    // code_url takes priority over url; with both empty the code image is left
                    // unchanged.
                    if (!TextUtils.isEmpty(codeUrl)){
                        Bitmap bitmap = PicLoadUtil.loadBitmap(codeUrl);
                        detailView.getCodeImage().setImageBitmap(bitmap);
                    }else if (!TextUtils.isEmpty(bottomUrl)){
                        Bitmap bitmap = PicLoadUtil.loadBitmap(bottomUrl);
                        detailView.getCodeImage().setImageBitmap(bitmap);
                    }

                    String couponValue = shareBean.getQuan_price();
                    if (!TextUtils.isEmpty(couponValue)){
                        detailView.getCouponValueText().setText(PriceFormatter.format(couponValue));
                    }

                    String date = shareBean.getQuan_time();
                    if (!TextUtils.isEmpty(date)){
                        detailView.getOverdueText().setText(date);
                    }

                    // The end time is in seconds and is converted to milliseconds. On success,
                    // this text overwrites the quan_time text set above, and any formatting
                    // error leaves that text in place.
                    long time =shareBean.getGoods_end_time()*1000L;
                    // The 1000L literal makes the product a long: 3,000,000 seconds gives
                    // 3,000,000,000 ms, which is past int's limit of 2,147,483,647.
                    try {
                        String mouth = CouponTimeStatus.getMonth(time);
                        String day = CouponTimeStatus.getDay(time);
                        String text = mouth +"月"+day +"日"+"前有效";
                        detailView.getOverdueText().setText(text);
                    }catch (Throwable e){}

                    // This task does not end when the image loads but only after loadScreenshot
                    // has captured the poster, so the loading layout stays up until the poster
                    // bitmap exists.
                    Message begin1Msg= new Message();
                    begin1Msg.what =beginCode;
                    begin1Msg.obj ="sharePicItemPic1";
                    handler.sendMessage(begin1Msg);
                    Glide.with(appContext).load(picUrl1).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                            detailView.getTopImage().setImageBitmap(resource);
                            // Capture is set up only after the top image is placed, and on either
                            // outcome, so the poster is captured once this load finishes.
                            loadScreenshot();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            loadScreenshot();
                        }
                    });
                }
            }
        });
    }

    /**
     * Captures the poster after its next layout pass, then marks pic1 done. The listener removes
     * itself, so later layouts do not recapture the poster.
     */
    private void loadScreenshot() {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The post defers the capture until after the current layout pass, when the
                // poster's views have their sizes and positions.
                detailView.getPosterLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                detailView.getPosterLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Sent only after the capture, so sharePicItemPic1 stays at 1 in the load
                        // map until the poster bitmap exists.
                        shareBitmap = com.bridenor.shoppingguide.page.detail.util.ShareImageUtil.captureView(detailView.getPosterLayout());
                        detailView.getItem1Image().setImageBitmap(shareBitmap);
                        Message msg= new Message();
                        msg.obj = "sharePicItemPic1";
                        msg.what=endCode;
                        handler.sendMessage(msg);
                    }
                });
            }
        };
        detailView.getPosterLayout().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void showErrorView(){
        detailView.getErrorLayout().setVisibility(View.VISIBLE);
        // Reload calls start again, which hides this layout and repeats both the content load and
        // the text load.
        detailView.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsSharePresenter.this.start(70002);
            }
        });
    }

    protected String[] getPermissions(){
        // READ_EXTERNAL_STORAGE exists only from API 16 (JELLY_BEAN), so older versions check only
        // write and internet.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.INTERNET}:
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.INTERNET};
    }

    private void copyPassword(){
        showSavingDialog("复制中....");
        // Success is judged by reading the clipboard back: any non-empty text counts, and that
        // text is also stored through ClipboardPrefs.
        ClipboardUtil.setText(detailView.getInputEdit().getText().toString());
        String password = ClipboardUtil.getText();
        if (!TextUtils.isEmpty(password)){
            ToastUtil.show("复制口令成功");
            dismissDialog();
            ClipboardPrefs.save(password);
        }else{
            dismissDialog();
            ToastUtil.show("复制口令失败");
        }
    }

    private void savePicture(){
        // Without all the permissions the method does nothing; it makes no request for them.
        boolean havePerm =  com.bridenor.shoppingguide.util.permission.PermissionUtil.hasPermissions(activity,getPermissions());
        LogUtil.log("GoodsShareAcPresenter---savePic---havePerm-->"+havePerm);
        if (havePerm){
            showSavingDialog("保存中....");
            int shareItem = 0;
            // The last checked box wins; with none checked or an empty list, shareItem stays 0 and
            // the poster is saved.
            for (int i = 0; i < checkBoxes.size(); i++) {
               if (checkBoxes.get(i).isChecked()){
                   shareItem = i;
               }
            }

            LogUtil.log("GoodsShareAcPresenter---savePic---shareItem-->"+shareItem);
            Bitmap pic = null;
            if (shareItem ==0){
                pic = shareBitmap;
            }else if (shareItem ==1){
                pic = pic2Bitmap;
            }else if (shareItem ==2){
                pic = pic3Bitmap;
            }
            // The file name joins the id and the item index: id 123 with item 2 checked gives
            // 123_2.jpg.
            String goodsId = shareBean.getId();
            LogUtil.log("GoodsShareAcPresenter---dataLoad---goodsId-->"+goodsId);
            com.bridenor.shoppingguide.page.detail.util.ShareImageUtil.saveBitmap(activity,pic,100,goodsId+"_"+shareItem+".jpg");
            dismissDialog();
        }

    }

    private void loadShareText(){
        if (this.shareBean==null){
            return;
        }
        // Registered under its own key, so the loading layout also waits for the share text.
        Message loadMsg= new Message();
        loadMsg.what =beginCode;
        loadMsg.obj ="loadShareText";
        handler.sendMessage(loadMsg);
        Map<String, String> params = new HashMap<>();
        params.put("r", "details/goods-kouling");
        params.put("id", shareBean.getId());
        // The request runs on the io scheduler and its results arrive on the Android main thread,
        // where the views are updated.
        ApiClient.create("http://mapi.goods.example/").getGoodsKouling(ParamsUtil.buildParams(params, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseGoodsDetailShare>() {
            @Override
            public void accept(ResponseGoodsDetailShare responseGoodsShare) {
                // The end message comes first on both the success and error paths, so this task
                // stops counting whatever the status.
                Message loadMsg= new Message();
                loadMsg.what =endCode;
                loadMsg.obj ="loadShareText";
                handler.sendMessage(loadMsg);
                // A non-success status only ends the task; no error view is shown for it.
                if (responseGoodsShare.getStatus()==ApiCode.SUCCESS) {
                    DetailShareBean bean = responseGoodsShare.getData();
                    if (bean!=null){
                        String shareStr = bean.getShare_text();
                        LogUtil.log("GoodsShareAcPresenter-loadShareText-shareStr->"+shareStr);
                        if (!TextUtils.isEmpty(shareStr)) {
                            detailView.getInputEdit().setText(shareStr);
                            detailView.getInputEdit().setTextIsSelectable(true);
                        } else {
                            showErrorView();
                            ToastUtil.show("获取分享失败");
                        }
                        bindIntegral(bean);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Message msg= new Message();
                msg.what =endCode;
                msg.obj = "loadShareText";
                handler.sendMessage(msg);
                // Any error from the request shows the error view, whose reload button starts both
                // loads again.
                showErrorView();
                ToastUtil.show("获取分享失败");
                throwable.printStackTrace();
            }
        });
    }
}
