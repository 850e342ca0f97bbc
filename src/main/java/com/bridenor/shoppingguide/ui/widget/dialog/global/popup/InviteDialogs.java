/*
 * Shows at most one invitation dialog, chosen from the invitation record kept in preferences. A
 * regret notice appears when that record's regret flag is 1. Otherwise a first-registration reward
 * dialog appears when the show flag is 1. Each close path set up here writes the invite state back
 * as zero values and empty strings.
 */
package com.bridenor.shoppingguide.ui.widget.dialog.global.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.model.helper.InvitationBean;
import com.bridenor.shoppingguide.storage.prefs.ShareConfigPrefs;
import com.bridenor.shoppingguide.ui.widget.dialog.AuthorizeDialog;
import com.bridenor.shoppingguide.util.format.AccountFormatter;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.dtk.lib_view.dialog.CommonTipDialogFragment;

/**
 * Invitation reward dialogs.
 */

public class InviteDialogs {

    /**
     * A missing record shows nothing. The regret flag is checked first, so it wins when both flags
     * are 1.
     */
    public static void showInviteReward(Activity activity, FragmentManager fragmentManager){
        InvitationBean invitationBean = ShareConfigPrefs.getInvitation();
        if (invitationBean !=  null){
            int inviteShow = invitationBean.getInviteShow();

            if (invitationBean.getShow_regret_window() == 1){
                showRegretTip(fragmentManager);
            }else if (inviteShow == 1){
                //首次注册-打开弹窗
                AuthorizeDialog.Builder builder = new AuthorizeDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setImage(R.drawable.icon_norm_dialog_register_award);
                // The formatted points string is put into the title and then searched for in that
                // same title, to find the range to color orange.
                String integral = PriceFormatter.format(invitationBean.getIntegral());
                String message = "终于等到你！\n 首次见面，送您" + integral + "积分";
                int[] indexArray = AccountFormatter.indexRange(message, integral);

                // A first index of -1 means the amount was not located. In that case the builder
                // gets no title at all.
                if (indexArray[0] != -1){
                    SpannableString spannableString = new SpannableString(message);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8100")), indexArray[0], indexArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setTitle(spannableString);
                }
                // The body states how many points equal one yuan, using the formatted ratio from
                // the same record.
                builder.setMessage("积分达到一定额度时，可提现哦！\n" + PriceFormatter.format(invitationBean.getRatio()) + "积分=1元");
                builder.setButtonText("我知道了");
                // The button and the close icon do the same thing: reset the invite state, then
                // dismiss.
                builder.setButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareConfigPrefs.saveInviteState(0, "", "", 0);
                        dialog.dismiss();
                    }
                });
                builder.setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareConfigPrefs.saveInviteState(0, "", "", 0);
                        dialog.dismiss();
                    }
                });
                AuthorizeDialog dialog = builder.create();
                // Touching outside does not dismiss it; the two listeners above and the back key
                // close it, and each resets the state.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(d -> ShareConfigPrefs.saveInviteState(0, "", "", 0));
                dialog.show();
            }
        }
    }

    /**
     * Shows a fixed notice that this registration earns no points, because an earlier registration
     * through a friend's invitation was detected.
     */
    public static void showRegretTip(FragmentManager fragmentManager) {
        CommonTipDialogFragment fragment = CommonTipDialogFragment.newInstance("温馨提示", "注册成功！系统检测到您曾通过好友的邀请，下载注册过该APP，所以本次下载注册无法享受积分奖励哦~", false);
        fragment.show(fragmentManager,"CommonTipDialogFragment");
        // Confirm resets after dismissing, and the dismiss listener resets as well, so a confirm
        // writes the same zero values twice.
        fragment.setConfirmListener(v -> {
            fragment.dismiss();
            ShareConfigPrefs.saveInviteState(0, "", "", 0);
        });
        fragment.setOnDismissListener(dialog -> {
            ShareConfigPrefs.saveInviteState(0, "", "", 0);
        });
    }
}
