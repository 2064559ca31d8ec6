/*
 * Binds one order row. It loads the cover with Glide, fills in the names, status and order number,
 * then switches between a pending-payment layout and a paid layout based on the status text. An
 * order with a positive countdown gets a CountdownTimer stored in the fragment's countDownTimers
 * map, keyed by adapter position. Any earlier timer at that position is cancelled first. The
 * holder reads items and owner straight from BookshelfAdapter and casts them, so that adapter must
 * hold OrderInfoData items and be owned by an OrderListFragment.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.mirilor.android.cn.base.BaseDbFragment;
import com.mirilor.android.cn.domain.model.OrderInfoData;
import com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter;
import com.mirilor.android.cn.domain.ui.activity.CountdownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.databinding.OrderItemBaseBinding;

public final class OrderListViewHolder extends RecyclerView.ViewHolder {
    public final BookshelfAdapter adapter;
    public final OrderItemBaseBinding binding;

    public final void bindItem(int i) {
        BookshelfAdapter bookshelfAdapter = this.adapter;
        // The position is used both to fetch the item and, below, as the timer map key.
        OrderInfoData orderInfoData = (OrderInfoData) bookshelfAdapter.items.get(i);
        OrderListFragment orderListFragment = (OrderListFragment) bookshelfAdapter.owner;
        RequestBuilder<Drawable> load = Glide.with(orderListFragment.requireContext()).load(orderInfoData.getSkuImage());
        OrderItemBaseBinding orderItemBaseBinding = this.binding;
        load.into(orderItemBaseBinding.orderCoverImage);
        orderItemBaseBinding.orderNameText.setText(orderInfoData.getSkuTypeName());
        orderItemBaseBinding.orderTypeText.setText(orderInfoData.getSkuName());
        orderItemBaseBinding.orderStatusText.setText(orderInfoData.getStatusName());
        orderItemBaseBinding.orderNumberText.setText(orderInfoData.getOrderNo());
        // A status name equal to this exact literal gets the pending layout: confirm button shown,
        // payment type and time hidden, and the order amount rather than the paid amount.
        if (NullChecks.areEqual(orderInfoData.getStatusName(), "待支付")) {
            TextView textView2 = orderItemBaseBinding.payTypeText;
            NullChecks.checkNotNullExpressionValue("tvPayType", textView2);
            textView2.setVisibility(8);
            View view = orderItemBaseBinding.orderTimeLayout;
            NullChecks.checkNotNullExpressionValue("layoutOrderTime", view);
            view.setVisibility(8);
            View textView3 = orderItemBaseBinding.confirmPayText;
            NullChecks.checkNotNullExpressionValue("tvConfirmPay", textView3);
            textView3.setVisibility(0);
            orderItemBaseBinding.orderAmountText.setText("¥" + orderInfoData.getAmount());
            // A pending order whose countdown has run out gets different status text, and its
            // countdown and confirm button are hidden.
            if (orderInfoData.getCountdown() <= 0) {
                orderItemBaseBinding.orderStatusText.setText("超时取消");
                TextView textView4 = orderItemBaseBinding.payCountdownText;
                NullChecks.checkNotNullExpressionValue("tvPayCountdown", textView4);
                textView4.setVisibility(8);
                View textView5 = orderItemBaseBinding.confirmPayText;
                NullChecks.checkNotNullExpressionValue("tvConfirmPay", textView5);
                textView5.setVisibility(8);
            }
        } else {
            // Paid-style rows show payment time, paid amount and channel name, and hide the
            // confirm button.
            TextView textView6 = orderItemBaseBinding.payCountdownText;
            NullChecks.checkNotNullExpressionValue("tvPayCountdown", textView6);
            textView6.setVisibility(8);
            TextView textView7 = orderItemBaseBinding.payTypeText;
            NullChecks.checkNotNullExpressionValue("tvPayType", textView7);
            textView7.setVisibility(0);
            View view2 = orderItemBaseBinding.orderTimeLayout;
            NullChecks.checkNotNullExpressionValue("layoutOrderTime", view2);
            view2.setVisibility(0);
            View textView8 = orderItemBaseBinding.confirmPayText;
            NullChecks.checkNotNullExpressionValue("tvConfirmPay", textView8);
            textView8.setVisibility(8);
            orderItemBaseBinding.payTimeText.setText(orderInfoData.getPayTime());
            orderItemBaseBinding.orderAmountText.setText("¥" + orderInfoData.getPayAmount());
            orderItemBaseBinding.payTypeText.setText(orderInfoData.getPayChannelName());
        }
        // This check runs after both layouts. A row of either kind with a positive countdown shows
        // the countdown text again, even where the branch above hid it.
        if (orderInfoData.getCountdown() > 0) {
            TextView textView9 = orderItemBaseBinding.payCountdownText;
            NullChecks.checkNotNullExpressionValue("tvPayCountdown", textView9);
            textView9.setVisibility(0);
            // The countdown is multiplied by 1000 before being passed on; for example, 30 becomes
            // 30000. The timer also gets this holder.
            CountdownTimer countdownTimer = new CountdownTimer(orderInfoData, this, orderInfoData.getCountdown() * 1000);
            // Cancelling the old timer at this position stops a rebound row from being driven by
            // two timers at once.
            if (orderListFragment.countDownTimers.containsKey(Integer.valueOf(i))) {
                CountDownTimer countDownTimer = (CountDownTimer) orderListFragment.countDownTimers.get(Integer.valueOf(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            orderListFragment.countDownTimers.put(Integer.valueOf(i), countdownTimer);
            countdownTimer.start();
        } else {
            // No timer is started here. The text is set even when the branches above have hidden
            // this view.
            orderItemBaseBinding.payCountdownText.setText("订单已取消");
        }
        View textView10 = orderItemBaseBinding.confirmPayText;
        NullChecks.checkNotNullExpressionValue("tvConfirmPay", textView10);
        // The click handler is attached on every bind, including rows where the confirm view is
        // hidden.
        BaseDbFragment.bindDebouncedClick(orderListFragment, textView10, new OrderPayClickListener(orderListFragment, orderInfoData));
    }

    public OrderListViewHolder(BookshelfAdapter bookshelfAdapter, OrderItemBaseBinding orderItemBaseBinding) {
        super(orderItemBaseBinding.getRoot());
        this.adapter = bookshelfAdapter;
        this.binding = orderItemBaseBinding;
    }
}
