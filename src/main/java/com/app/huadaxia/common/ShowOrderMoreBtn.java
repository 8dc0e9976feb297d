/*
 * Chooses which order-action buttons a list item or detail view shows, based on the order's
 * display mode, status, third-party delivery state and deadline, and attaches click listeners to
 * those buttons. initShowBtn must run first. It stores the root view that every other method
 * searches with findViewById, hides every BtnEnum view, shows the set chosen for the case, and
 * records each shown TextView in TV_LIST. When more than three buttons are recorded, it shows MORE
 * and hides one recorded button; MORE opens a popup of the recorded texts and forwards a tap to
 * the matching button. The on* methods attach throttled listeners to single buttons, and BtnList
 * and Btn carry button-listener pairs.
 */
package com.app.huadaxia.common;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.view.PopupMaxFiveAttach;
import com.jakewharton.rxbinding3.view.RxView;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowOrderMoreBtn {
    /**
     * Buttons recorded by show, in call order. The list gives the more-than-three count, the popup
     * entries and the index used to forward popup taps. Nothing in this class empties it, so a
     * second initShowBtn call on the same instance appends to the entries of the first.
     */
    private final List<TextView> TV_LIST = new ArrayList<>();
    /**
     * Compared against the NO_DELIVERY and CANCEL states of DeliveryStatusEnum to decide whether a
     * third-party delivery is in use.
     */
    private final int THIRD_PS_ORDER_STATE;
    /**
     * Deadline in milliseconds on the System.currentTimeMillis clock; the order counts as expired
     * only when the current time is strictly later.
     */
    private final long DEADLINE_TIME;
    private final OrderShowModel ORDER_SHOW_MODEL;
    private final OrderStatusEnum ORDER_STATUS_ENUM;
    /**
     * Root view stored by initShowBtn and null until then, so show, hidden, selectMore and every
     * on* method need initShowBtn to have run.
     */
    private View view;
    /**
     * IS_SELF_DISTRIBUTION only matters for WAIT_RELEASE, where it adds SELF_DISTANCE. IS_ITEM
     * selects list-item handling: status-text changes and the vOperation view.
     */
    private final boolean IS_SELF_DISTRIBUTION, IS_ITEM;

    /**
     * Same as the six-argument constructor, with isSelfDistribution set to false.
     */
    public ShowOrderMoreBtn(int thirdPsOrderState, long deadlineTime, boolean isItem, OrderStatusEnum orderStatusEnum, OrderShowModel orderShowModel) {
        THIRD_PS_ORDER_STATE = thirdPsOrderState;
        DEADLINE_TIME = deadlineTime;
        ORDER_SHOW_MODEL = orderShowModel;
        ORDER_STATUS_ENUM = orderStatusEnum;
        IS_ITEM = isItem;
        IS_SELF_DISTRIBUTION = false;
    }

    public ShowOrderMoreBtn(int thirdPsOrderState, long deadlineTime, boolean isItem, OrderStatusEnum orderStatusEnum, OrderShowModel orderShowModel, boolean isSelfDistribution) {
        THIRD_PS_ORDER_STATE = thirdPsOrderState;
        DEADLINE_TIME = deadlineTime;
        ORDER_SHOW_MODEL = orderShowModel;
        ORDER_STATUS_ENUM = orderStatusEnum;
        IS_ITEM = isItem;
        IS_SELF_DISTRIBUTION = isSelfDistribution;
    }

    /**
     * holderTvStatus receives the status title and, for an item, the expired text and colour.
     * Every id in BtnEnum must exist under view, because hidden and show call setVisibility on the
     * lookup result without a null check.
     */
    public void initShowBtn(View view, TextView holderTvStatus) {
        this.view = view;
        // Hiding every button first means only the buttons chosen below end up visible, whatever
        // the view showed before.
        hidden(BtnEnum.values());

        // Example: with DEADLINE_TIME 1000, a current time of 1001 gives true and a current time
        // of 1000 gives false.
        boolean isTimeOut = System.currentTimeMillis() > DEADLINE_TIME;
        // True for any delivery state other than NO_DELIVERY and CANCEL. In DISTRIBUTION it
        // replaces the own-courier buttons, and in REFUNDING it adds CANCEL_DISTRIBUTION.
        boolean isUseThirdPs = THIRD_PS_ORDER_STATE != DeliveryStatusEnum.NO_DELIVERY.getState() && THIRD_PS_ORDER_STATE != DeliveryStatusEnum.CANCEL.getState();
        // These three models take the fill title and the receiving-side buttons. Every other
        // model, and ROBBED_RECEIPT when not an item, takes the place title and the placing-side
        // buttons.
        switch (ORDER_SHOW_MODEL) {
            case WAIT_RECEIPT: // 待接单
            case APPOINT_WAIT_RECEIPT: // 指定未接单
            case FILL_ORDER: { // 代下单
                holderTvStatus.setText(ORDER_STATUS_ENUM.getFillTitle());
                switch (ORDER_STATUS_ENUM) {
                    case WAIT_RECEIVER:  // 待接单,后台代下单
                    case OFFER_PRICE: { // 商户报价,后台代下单
                        // Before the deadline, accept and request-add-money show with red status
                        // text. After it, an item gets grey expired text and a detail view shows
                        // HINT instead.
                        if (!isTimeOut) {
                            show(BtnEnum.REQ_ADD_MONEY, BtnEnum.ACCEPT_ORDER);
                            holderTvStatus.setTextColor(Color.parseColor("#E84A56"));
                        } else {
                            // 已过期
                            if (IS_ITEM) {
                                holderTvStatus.setText("订单已过期");
                                holderTvStatus.setTextColor(Color.parseColor("#666666"));
                            } else {
                                show(BtnEnum.HINT);
                            }
                        }
                        // 加价提示窗
                        if (IS_ITEM)
                            view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);

                        hidden(BtnEnum.THIRD_PARTY, BtnEnum.CANCEL_DISTRIBUTION); // 未接单和取消配送的订单不能使用第三方配送
                    }
                    break;
                    case APPOINT: { // 已指定
                        show(BtnEnum.ACCEPT_ORDER, BtnEnum.REFUSE_ORDER);
                        if (isTimeOut) {
                            if (!IS_ITEM)
                                holderTvStatus.setText("指定待解：已过期");
                            else {
                                holderTvStatus.setText("订单已过期");
                                holderTvStatus.setTextColor(Color.parseColor("#666666"));
                                view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);
                            }
                        }
                        hidden(BtnEnum.THIRD_PARTY, BtnEnum.CANCEL_DISTRIBUTION); // 未接单和取消配送的订单不能使用第三方配送
                    }
                    break;
                    case RECEIVED: { // 已接单
                        // This case records four buttons, so the count check at the end shows MORE
                        // and hides one of them.
                        show(BtnEnum.SEND_START, BtnEnum.THIRD_PARTY, BtnEnum.UPLOAD_GOODS_IMG, BtnEnum.PRINT_ORDER);
                    }
                    break;
                    case DISTRIBUTION: { // 配送中
                        // With a delivery in use, only cancelling it is offered; otherwise the
                        // own-courier cancel and complete buttons show.
                        if (isUseThirdPs)
                            show(BtnEnum.CANCEL_DISTRIBUTION, BtnEnum.UPLOAD_GOODS_IMG, BtnEnum.PRINT_ORDER);
                        else
                            show(BtnEnum.SEND_CANCEL, BtnEnum.SEND_COMPLETE, BtnEnum.UPLOAD_GOODS_IMG, BtnEnum.PRINT_ORDER);

                    }
                    break;
                    case WAIT_SURE:   // 待确认
                    case WAIT_COMMENT: { // 待评价
                        show(BtnEnum.PRINT_ORDER);
                    }
                    break;
                    case SUCCESS: {// 交易成功
                        show(BtnEnum.PRINT_ORDER);
                    }
                    break;
                    case REFUNDING: { // 退款中

                        // CANCEL_DISTRIBUTION is recorded before the three refund buttons, so with
                        // a delivery in use four buttons are recorded and the MORE handling
                        // applies.
                        if (isUseThirdPs)
                            show(BtnEnum.CANCEL_DISTRIBUTION);
                        show(BtnEnum.LOOK_APPLY, BtnEnum.AGREE_BACK, BtnEnum.DISAGREE_BACK);
                    }
                    break;
                    case REFUSE_REFUND: // 拒绝退款
                    case SUCCESS_REFUND:// 退款成功
                    case REPRESENTATIONS: // 账号申述中
                    case SUCCESS_REPRESENTATIONS: { // 申诉成功
                        show(BtnEnum.LOOK_APPLY, BtnEnum.PRINT_ORDER);
                    }
                    break;
                }
            }
            break;
            // For an item, the status text is set and the break leaves the outer switch with no
            // buttons shown. Otherwise control falls through into default and the placing-side
            // rules apply.
            case ROBBED_RECEIPT: {  // 已被抢
                if (IS_ITEM) {
                    holderTvStatus.setText("已被抢");
                    break;
                }
            }
            default: {
                holderTvStatus.setText(ORDER_STATUS_ENUM.getPlaceTitle());
                switch (ORDER_STATUS_ENUM) {
                    case WAIT_RECEIVER:  // 待接单,下单后
                    case OFFER_PRICE: { // 商户报价,下单后
                        // 加价提示窗
                        if (ORDER_STATUS_ENUM == OrderStatusEnum.WAIT_RECEIVER && IS_ITEM) {
                            holderTvStatus.setTextColor(Color.parseColor("#E84A56"));
                            view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);
                        }
                        // An expired order offers MODIFY_TIME in place of SELECT_STORE and
                        // ADD_MONEY; CANCEL shows either way.
                        if (isTimeOut) {
                            show(BtnEnum.MODIFY_TIME);
                            if (IS_ITEM) {
                                holderTvStatus.setText("订单已过期");
                                holderTvStatus.setTextColor(Color.parseColor("#666666"));
                                view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);
                            }
                        } else
                            show(BtnEnum.SELECT_STORE, BtnEnum.ADD_MONEY);
                        show(BtnEnum.CANCEL);
                    }
                    break;
                    case APPOINT: { // 已指定,下单后
                        if (IS_ITEM) {
                            holderTvStatus.setTextColor(Color.parseColor("#E84A56"));
                            view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);
                        }
                        show(BtnEnum.CANCEL, BtnEnum.ADD_MONEY);
                    }
                    break;
                    case RECEIVED:  // 已接单
                    case DISTRIBUTION: { // 配送中
                        show(BtnEnum.APPLY_SALE_AFTER, BtnEnum.ADD_MONEY);
                    }
                    break;
                    case WAIT_SURE: { // 待确认
                        show(BtnEnum.CONFIRM_FINISH, BtnEnum.ADD_MONEY, BtnEnum.APPLY_SALE_AFTER);
                    }
                    break;
                    case WAIT_COMMENT: { // 待评价
                        show(BtnEnum.EVALUATE);
                    }
                    break;
                    case SUCCESS:  // 交易成功
                    case CANCEL: {  // 已取消
                        show(BtnEnum.ORDER_AGAIN);
                    }
                    break;
                    case REFUNDING: { // 退款中
                        show(BtnEnum.CANCEL_APPLY, BtnEnum.LOOK_APPLY);
                    }
                    break;
                    case REFUSE_REFUND: { // 拒绝退款
                        show(BtnEnum.LOOK_APPLY, BtnEnum.CANCEL_APPLY, BtnEnum.ORDER_AGAIN, BtnEnum.NEED_APPLY);
                    }
                    break;
                    case SUCCESS_REPRESENTATIONS: // 申诉成功
                    case SUCCESS_REFUND: {// 退款成功
                        show(BtnEnum.LOOK_APPLY, BtnEnum.ORDER_AGAIN);
                    }
                    break;
                    case REPRESENTATIONS: { // 账号申述中
                        show(BtnEnum.LOOK_APPLY, BtnEnum.CANCEL_APPLY, BtnEnum.ORDER_AGAIN);
                    }
                    break;
                    case WAIT_RELEASE: { // 待发布
                        // SELF_DISTANCE is recorded first when enabled, so this case records at
                        // most three buttons and stays under the MORE threshold.
                        if (IS_SELF_DISTRIBUTION) show(BtnEnum.SELF_DISTANCE);
                        show(BtnEnum.DELETE, BtnEnum.PUBLISH);
                    }
                    break;
                    case WAIT_PAY: { // 待付款
                        // Same expiry rule as WAIT_RECEIVER: MODIFY_TIME replaces PAY_MONEY after
                        // the deadline, and CANCEL always shows.
                        if (isTimeOut) {
                            show(BtnEnum.MODIFY_TIME);
                            if (IS_ITEM) {
                                holderTvStatus.setText("订单已过期");
                                holderTvStatus.setTextColor(Color.parseColor("#666666"));
                                view.findViewById(R.id.vOperation).setVisibility(View.VISIBLE);
                            }
                        } else
                            show(BtnEnum.PAY_MONEY);
                        show(BtnEnum.CANCEL);
                    }
                    break;
                }
            }
        }

        // Example: four recorded buttons give 4 > 3, so MORE becomes visible with a plain listener
        // and one recorded button is hidden. That button stays in TV_LIST and can still be reached
        // through the popup.
        if (TV_LIST.size() > 3) { // 超过3个就显示更多，并隐藏一个按钮
            show(BtnEnum.MORE);
            setClick(BtnEnum.MORE, v -> selectMore());
            boolean isShow = false;
            for (TextView tv : TV_LIST) {
                // The first recorded button whose text contains 跑腿 is the one hidden; if none
                // matches, the last recorded button is hidden instead.
                if (tv.getText().toString().contains("跑腿")) {
                    tv.setVisibility(View.GONE);
                    isShow = true;
                    break;
                }
            }
            if (!isShow)
                TV_LIST.get(TV_LIST.size() - 1).setVisibility(View.GONE);
        }
    }

    /**
     * Each TextView found is appended to TV_LIST in argument order, so a button shown twice is
     * recorded twice.
     */
    public void show(BtnEnum... btnEnums) {
        for (BtnEnum r : btnEnums) {
            View v = view.findViewById(r.getViewId());
            if (v instanceof TextView) TV_LIST.add((TextView) v);
            v.setVisibility(View.VISIBLE);
        }
    }

    public void hidden(BtnEnum... btnEnums) {
        for (BtnEnum r : btnEnums) view.findViewById(r.getViewId()).setVisibility(View.GONE);
    }

    /**
     * Clicks pass through throttleFirst, so in each one-second window only the first click reaches
     * the listener. The listener receives the button view looked up again from pView.
     */
    public void setClick(View pView, BtnEnum btnEnum, View.OnClickListener onClickListener) {
        RxView.clicks(pView.findViewById(btnEnum.getViewId())).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onClickListener.onClick(pView.findViewById(btnEnum.getViewId())));
    }

    /**
     * A plain listener without throttling; initShowBtn uses it for MORE.
     */
    public void setClick(BtnEnum r, View.OnClickListener onClickListener) {
        view.findViewById(r.getViewId()).setOnClickListener(onClickListener);
    }

    /**
     * Attaches each pair's listener, unthrottled, to its button's view under pView, in list order.
     */
    public void setClick(View pView, BtnList btnList) {
        for (Btn<BtnEnum, View.OnClickListener> b : btnList.get())
            pView.findViewById(b.getBtn().getViewId()).setOnClickListener(b.getListener());
    }

    /**
     * Each of these on* methods attaches a throttled listener to one button under the root stored
     * by initShowBtn.
     */
    public void onDelete(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.DELETE, onClickListener);
    }

    public void onPublish(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.PUBLISH, onClickListener);
    }

    public void onCancel(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.CANCEL, onClickListener);
    }

    public void onPayMoney(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.PAY_MONEY, onClickListener);
    }

    public void onAddMoney(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.ADD_MONEY, onClickListener);
    }

    public void onSelectStore(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.SELECT_STORE, onClickListener);
    }

    public void onReqAddMoney(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.REQ_ADD_MONEY, onClickListener);
    }

    public void onAcceptOrder(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.ACCEPT_ORDER, onClickListener);
    }

    public void onRefuseOrder(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.REFUSE_ORDER, onClickListener);
    }

    public void onModifyTime(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.MODIFY_TIME, onClickListener);
    }

    public void onSelfDistance(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.SELF_DISTANCE, onClickListener);
    }

    public void onThirdParty(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.THIRD_PARTY, onClickListener);
    }

    public void onCancelDistribution(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.CANCEL_DISTRIBUTION, onClickListener);
    }

    public void onTxSend(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.TX_SEND, onClickListener);
    }

    public void onApplySaleAfter(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.APPLY_SALE_AFTER, onClickListener);
    }

    public void onConfirmFinish(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.CONFIRM_FINISH, onClickListener);
    }

    public void onSendStart(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.SEND_START, onClickListener);
    }

    public void onSendCancel(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.SEND_CANCEL, onClickListener);
    }

    public void onSendComplete(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.SEND_COMPLETE, onClickListener);
    }

    public void onPrintOrder(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.PRINT_ORDER, onClickListener);
    }

    public void onUploadGoodsImg(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.UPLOAD_GOODS_IMG, onClickListener);
    }

    public void onEvaluate(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.EVALUATE, onClickListener);
    }

    public void onLookEvaluate(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.LOOK_EVALUATE, onClickListener);
    }

    public void onDoResult(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.DO_RESULT, onClickListener);
    }

    public void onLookSaleAfter(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.LOOK_SALE_AFTER, onClickListener);
    }

    public void onLookApply(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.LOOK_APPLY, onClickListener);
    }

    public void onAgreeBack(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.AGREE_BACK, onClickListener);
    }

    public void onDisagreeBack(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.DISAGREE_BACK, onClickListener);
    }

    public void onNeedApply(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.NEED_APPLY, onClickListener);
    }

    public void onNeedApplyAgain(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.NEED_APPLY_AGAIN, onClickListener);
    }

    public void onCancelApply(View.OnClickListener onClickListener) {
        setClick(view, BtnEnum.CANCEL_APPLY, onClickListener);
    }

    public void onOrderAgain(View.OnClickListener onClickListener) {
        // Takes effect on a click only while the button is visible, which initShowBtn decides per
        // status.
        setClick(view, BtnEnum.ORDER_AGAIN, onClickListener);
    }

    /**
     * Builds the popup entries from the recorded button texts in TV_LIST order, anchors the popup
     * at MORE, and destroys it on dismiss.
     */
    private void selectMore() {
        List<String> tempList = new ArrayList<>();
        for (TextView tv : TV_LIST) tempList.add(tv.getText().toString());
        new XPopup.Builder(view.getContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(view.findViewById(BtnEnum.MORE.getViewId()))
                .hasShadowBg(true)
                .asCustom(new PopupMaxFiveAttach(view.getContext(), -1, tempList.toArray(new String[]{}), v -> {
                    if (v instanceof TextView) {
                        // The tapped text is mapped back with indexOf, which returns the first
                        // match, so two recorded buttons with the same text both forward to the
                        // earlier one. callOnClick then fires that button's listener as a tap
                        // would.
                        int index = tempList.indexOf(((TextView) v).getText().toString());
                        TV_LIST.get(index).callOnClick();
                    }
                }))
                .show();
    }

    /**
     * Ordered button-listener pairs consumed by setClick(View, BtnList). get returns the internal
     * list itself, so edits made through it change the stored pairs.
     */
    public static class BtnList implements Serializable {
        private final List<Btn<BtnEnum, View.OnClickListener>> BTN_LIST = new ArrayList<>();

        public void add(BtnEnum btnEnum, View.OnClickListener onClickListener) {
            BTN_LIST.add(new Btn<>(btnEnum, onClickListener));
        }

        public void addAll(List<Btn<BtnEnum, View.OnClickListener>> btnList) {
            BTN_LIST.addAll(btnList);
        }

        public List<Btn<BtnEnum, View.OnClickListener>> get() {
            return BTN_LIST;
        }
    }

    /**
     * Pairs a button with its listener; setViewId replaces the button constant.
     */
    public static class Btn<T extends BtnEnum, LIS extends View.OnClickListener> {
        private T btn;
        private LIS listener;

        public Btn(T btn, LIS listener) {
            this.btn = btn;
            this.listener = listener;
        }

        public T getBtn() {
            return btn;
        }

        public void setViewId(T viewId) {
            this.btn = viewId;
        }

        public LIS getListener() {
            return listener;
        }

        public void setListener(LIS listener) {
            this.listener = listener;
        }
    }

    /**
     * Links each button to its view id; getViewId is the only path from these constants to views
     * in show, hidden and every setClick.
     */
    public enum BtnEnum {
        MORE(R.id.vMore),
        DELETE(R.id.vDelete),
        PUBLISH(R.id.vPublish),
        SELF_DISTANCE(R.id.vSelfDistance),
        THIRD_PARTY(R.id.vThirdparty),
        CANCEL_DISTRIBUTION(R.id.vCancelDistribution),
        CANCEL(R.id.vCancel),
        ADD_MONEY(R.id.vAddMoney),
        PAY_MONEY(R.id.vPayMoney),
        SELECT_STORE(R.id.vSelectStore),
        REQ_ADD_MONEY(R.id.vReqAddMoney),
        REFUSE_ORDER(R.id.vRefuseOrder),
        ACCEPT_ORDER(R.id.vAcceptOrder),
        MODIFY_TIME(R.id.vModifyTime),
        HINT(R.id.vHint),
        TX_SEND(R.id.vTxSend),
        APPLY_SALE_AFTER(R.id.vApplySaleAfter),
        CONFIRM_FINISH(R.id.vConfirmFinish),
        SEND_START(R.id.vSendStart),
        SEND_CANCEL(R.id.vSendCancel),
        SEND_COMPLETE(R.id.vSendComplete),
        PRINT_ORDER(R.id.vPrintOrder),
        UPLOAD_GOODS_IMG(R.id.vUploadGoodsImg),
        EVALUATE(R.id.vEvaluate),
        LOOK_EVALUATE(R.id.vLookEvaluate),
        DO_RESULT(R.id.vDoResult),
        LOOK_SALE_AFTER(R.id.vLookSaleAfter),
        LOOK_APPLY(R.id.vLookApply),
        AGREE_BACK(R.id.vAgreeBack),
        DISAGREE_BACK(R.id.vDisagreeBack),
        CANCEL_APPLY(R.id.vCancelApply),
        NEED_APPLY(R.id.vNeedApply),
        NEED_APPLY_AGAIN(R.id.vNeedApplyAgain),
        ORDER_AGAIN(R.id.vOrderAgain),;

        private final int VIEW_ID;

        BtnEnum(int viewId) {
            VIEW_ID = viewId;
        }

        public int getViewId() {
            return VIEW_ID;
        }
    }
}
