/*
 * Turns new clipboard text into a prompt. Each call first lets the invite dialogs run and
 * dismisses the previous search dialog. Then, on screens the activity manager does not exclude, it
 * compares the clipboard with the last text saved in preferences. New text that is not ignored is
 * sent to the server, and the reply picks a goods dialog, a keyword-search dialog or a discount
 * dialog. The keyword and goods dialogs share one static field so a later call can close them.
 * Their buttons, and any dismissal of the discount dialog, clear both the clipboard and the saved
 * text.
 */
package com.bridenor.shoppingguide.ui.widget.dialog.global.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.model.response.ResponseSearchProDialog;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.storage.prefs.ClipboardPrefs;
import com.bridenor.shoppingguide.ui.activity.base.AppActivityManager;
import com.bridenor.shoppingguide.ui.widget.dialog.SearchProDialog;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.common.StringUtil;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.bridenor.shoppingguide.util.navigation.SearchNavigator;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.SearchProData;
import com.dtk.lib_net.util.ParamsUtil;
import com.dtk.lib_view.dialog.CutPriceDialogFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialogs shown when the clipboard holds a new text to search for.
 */
public class SearchProDialogs {

    /**
     * The invite check runs on every call, even on excluded screens and whatever the clipboard
     * holds.
     */
    public static void showSearchDialog(FragmentActivity activity) {

        InviteDialogs.showInviteReward(activity, activity.getSupportFragmentManager());

        // Only the last keyword or goods dialog is held here. The discount dialog is a fragment
        // and is not dismissed by this step.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (!AppActivityManager.getInstance().isExcluded(activity)) {
            checkClipboard(activity);
        }
    }

    /**
     * Asks the server to interpret the clipboard text; type 1 shows a goods or keyword dialog,
     * type 2 shows a discount dialog, any other status or type, or a reply that finds the screen
     * finishing or destroyed, shows nothing.
     */
    private static void requestDialogData(FragmentActivity activity, String keyword) {
        // The request carries a fixed route value and the keyword as key_word. Both are encoded,
        // then handed with the activity to buildParams.
        Map<String, String> map = new HashMap<String, String>();
        map.put("r", ParamsUtil.encode("list/unpack-kouling"));
        // Concatenation turns a null keyword into the text null. checkClipboard only ever passes
        // non-empty text.
        map.put("key_word", ParamsUtil.encode("" + keyword));

        // The request runs on the io scheduler and the callbacks on the main thread, where Android
        // requires dialogs to be shown.
        ApiClient
                .create("http://mapi.service.example/")
                .getSearchProDialog(ParamsUtil.buildParams(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseSearchProDialog>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseSearchProDialog t) {
                        // The screen may close while the request is in flight, so these checks
                        // come before any dialog is built.
                        if (t.getStatus() == 0 && !activity.isFinishing() && !activity.isDestroyed()) {
                            SearchProData data = t.getData();
                            if (data != null) {
                                int type = data.getType();
                                if (type == 1) {//搜索
                                    // With type 1, a goods record opens the goods dialog. Without
                                    // one, the raw clipboard text is offered as a search keyword.
                                    SearchProData.SearchDialogGoodsBean goods_info = data.getGoods_info();
                                    if (goods_info != null) {
                                        showGoodsDialog(activity, goods_info);
                                    } else {
                                        showSearchKeywordDialog(activity, keyword);
                                    }
                                } else if (type == 2) {//优惠活动
                                    // The jump object is passed on as it stands, even when it is
                                    // null.
                                    JumpBean jump = data.getJump();
                                    showCutPriceDialog(activity, jump);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only prints the trace. checkClipboard has already saved the
                        // text by then, so that same clipboard is not requested again while it
                        // matches.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The reference stays set after the dialog closes. showSearchDialog dismisses whatever it
     * still points to.
     */
    static SearchProDialog dialog;

    //清空剪切板并重置
    static void resetState() {
        clearClipboard();
    }

    private static void clearClipboard() {
        // After this, empty clipboard text is skipped by checkClipboard, and text copied later is
        // compared against the cleared saved value.
        ClipboardUtil.setText(null);
        ClipboardPrefs.clear();
    }

    private static void showSearchKeywordDialog(Activity activity, String keyword) {
        SearchProDialog.Builder builder = new SearchProDialog.Builder(activity);
        builder.setCancelable(true);

        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The clipboard text becomes both the name and the description of the search
                // entry. Type 0 and assign 1 are passed as they stand.
                Goods_Search_Hot_New search_hot_new = new Goods_Search_Hot_New();
                search_hot_new.setDescribe(keyword);
                search_hot_new.setName(keyword);
                search_hot_new.setType(0);
                search_hot_new.setAssign(1);

                // The click is logged first. The same event's page id and name then build the
                // source path handed to the search screen.
                StatEvent statEvent = new StatEvent();
                statEvent.setEventType("click");
                statEvent.setEventName("智能搜索弹窗");
                statEvent.setPageId("");
                statEvent.setPageType("normal");
                EventTracker.onEvent(activity.getApplicationContext(), statEvent.getEventType(), statEvent.getEventName(), statEvent.getPageId(), statEvent.getPageType(), statEvent.getProperties());
                String intentFrom = EventTracker.buildStatPath(false, statEvent.getPageId(), statEvent.getEventName());

                // This listener never dismisses the dialog itself. resetState only clears the
                // clipboard and the saved text.
                SearchNavigator.openSearchResult(activity, "intent_search_from_search_pro_dialog", intentFrom, search_hot_new);
                resetState();
            }
        });
        builder.setCancelListener(true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first, then clears, so the prompt closes even if clearing fails.
                dialog.dismiss();
                resetState();
            }
        });

        builder.setKeyword(keyword);
        // Stored in the static field so the next showSearchDialog can dismiss it.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static void checkClipboard(FragmentActivity activity) {
        String clipboardStrOri = ClipboardPrefs.getSaved();
        String clipboardStrNow = ClipboardUtil.getText();
        LogUtil.log("SearchDialogPro----clipboardStrOri--->" + activity.getLocalClassName() + "&&" + clipboardStrOri);
        LogUtil.log("SearchDialogPro----clipboardStrNow--->" + activity.getLocalClassName() + "&&" + clipboardStrNow);
        // Ignored text is dropped before the comparison, so it is never saved either.
        if (!StringUtil.shouldIgnore(clipboardStrNow)) {
            try {
                // Only non-empty text that differs from the saved copy triggers a request. Saving
                // it right after means a second call with the same clipboard sends nothing. For
                // example, copying the same link twice produces a single request.
                if (!TextUtils.isEmpty(clipboardStrNow) && !clipboardStrNow.equals(clipboardStrOri)) {
                    requestDialogData(activity, clipboardStrNow);
                    ClipboardPrefs.save(clipboardStrNow);
                }
            } catch (Exception e) {
            }
        }
    }

    private static void showCutPriceDialog(FragmentActivity activity, JumpBean bean) {
        CutPriceDialogFragment fragment = CutPriceDialogFragment.newInstance();
        fragment.show(activity.getSupportFragmentManager(), "cutPriceDialogFragment");
        fragment.setCloseListener(v -> fragment.dismiss());
        // When logged in, confirm closes the dialog and then jumps. When not logged in, it jumps
        // and leaves the dialog open.
        fragment.setConfirmListener(v -> {
            if (LoginUtil.isLogin(activity)) {
                fragment.dismiss();
            }
            JumpUtil.jump(bean, "", activity);
        });
        // Any dismissal, by the close icon or by confirm, clears the clipboard and the saved text.
        fragment.setOnDismissListener(dialog -> clearClipboard());
    }

    private static void showGoodsDialog(Activity activity, SearchProData.SearchDialogGoodsBean bean) {
        SearchProDialog.Builder builder = new SearchProDialog.Builder(activity);
        builder.setCancelable(true);

        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the detail screen and clears the clipboard state, but does not dismiss the
                // dialog itself.
                openGoodsDetail(activity, bean);
                resetState();
            }
        });
        builder.setCancelListener(true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetState();
            }
        });
        builder.setGoods(bean);
        // Replaces any earlier reference in the shared static field, so only this newest dialog is
        // reachable for dismissal.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static void openGoodsDetail(Activity activity, SearchProData.SearchDialogGoodsBean bean) {
        // Price and coupon value are turned into strings by concatenation. The from-type and
        // source string are fixed values for this path.
        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
        intentBean.setId(bean.getId());
        intentBean.setImage(bean.getImage());
        intentBean.setFromType(20011);
        intentBean.setGoodsName(bean.getTitle());
        intentBean.setPrice("" + bean.getPrice());
        intentBean.setCoupon_value("" + bean.getCoupon_value());
        intentBean.setOrigin(bean.getOrigin());
        intentBean.setRelationId(bean.getRelation_id());
        intentBean.setIntentFromStr("s");
        GoodsDetailLauncher.launch(activity, intentBean);
    }

}
