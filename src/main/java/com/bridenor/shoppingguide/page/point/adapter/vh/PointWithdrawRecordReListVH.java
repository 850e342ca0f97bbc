/*
 * Fills one row of the withdrawal record list from a PointWithdrawRecordBean: the formatted
 * account, a status text, the creation time and the amount. bindRecord maps the order status to a
 * status string, to the colours of the status and amount texts, and to a prefix on the amount. It
 * then writes all four views.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.bridenor.shoppingguide.util.format.AccountFormatter;

/**
 * 积分商城-提现记录-正常列表-VH
 */
public class PointWithdrawRecordReListVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    @Bind(R.id.tv_withdraw_account)
    TextView tv_withdraw_account;
    @Bind(R.id.tv_withdraw_status_str)
    TextView tv_withdraw_status_str;
    @Bind(R.id.tv_withdraw_time)
    TextView tv_withdraw_time;
    @Bind(R.id.tv_withdraw_amount)
    TextView tv_withdraw_amount;

    public PointWithdrawRecordReListVH(View itemView,
                                       Context context,
                                       Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }


    public void bindRecord(int position, PointWithdrawRecordBean pointWithdrawRecordBean) {
        // 账号
        String _account = AccountFormatter.formatAccount(pointWithdrawRecordBean.getAccount());
        tv_withdraw_account.setText(_account);

        // 状态
        int _withdrawStatus = pointWithdrawRecordBean.getOrderStatus();
        String _withdrawStatusStr = "";
        // The amount starts as the bean value turned into a string, and each status case below
        // adds its own prefix. For example, an amount that prints as 10 becomes "¥10" for status
        // 1, "+ ¥10" for status 2 and "- ¥10" for status 3.
        String _withdrawAmount = "" + pointWithdrawRecordBean.getAmount();
        // A status outside 1 to 3 matches no case. The status text is then empty, the amount has
        // no prefix, and both text colours keep whatever an earlier bind set on this recycled
        // holder.
        switch (_withdrawStatus) {
            // 申请提现
            case 1:
                // Statuses 1 and 2 use the same two colours and differ only in the status text and
                // the amount prefix.
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_norm_net));
                _withdrawStatusStr = "提现申请成功";
                _withdrawAmount = "¥" + _withdrawAmount;
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
                break;
            // 提现成功
            case 2:
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_norm_net));
                _withdrawStatusStr = "提现成功";
                _withdrawAmount = "+ ¥" + _withdrawAmount;
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
                break;
            // 提现失败
            case 3:
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_title));
                _withdrawAmount = "- ¥" + _withdrawAmount;
                _withdrawStatusStr = "提现失败";
                break;
        }
        tv_withdraw_status_str.setText(_withdrawStatusStr);

        String _withdrawTime = pointWithdrawRecordBean.getCreateTime();
        // The creation time is shown exactly as the bean returns it, without formatting.
        tv_withdraw_time.setText(_withdrawTime);

        tv_withdraw_amount.setText("" + _withdrawAmount);
    }

}
