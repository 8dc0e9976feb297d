package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdCountBean implements Serializable {
    /**
     * allWaitPublish : 0
     * waitMoneyBack : 0
     * refundSuccess : 0
     * refuseRefund : 0
     * allTrading : 0
     * alreadyOffer : 0
     * waitEvaluation : 0
     * unansweredOverdue : 0
     * appeal : 0
     * isFinish : 0
     * distribution : 0
     * finishAppeal : 0
     * waitConfirm : 0
     * waitPublish : 0
     * alreadyReceive : 0
     * allWaitDeal : 9
     * activeCancel : 0
     * waitReceive : 0
     * waitPay : 0
     * waitArrangement : 0
     * appointWaitReceive : 0
     * refund : 0
     */

    private int allWaitPublish;//24小时之内
    private int waitMoneyBack; //等待退款
    private int refundSuccess; //退款成功
    private int refuseRefund; //拒退（申诉）
    private int alreadyOffer; //已报价
    private int waitEvaluation; //待评价
    private int unansweredOverdue; //流单
    private int appeal; //投诉|申诉
    private int isFinish; //已完成
    private int allTrading; //总成交
    private int distribution; //配送信息
    private int finishAppeal; //申诉成功
    private int waitConfirm; //待确认（支付预付款，如果是指定花圈形象，需要等待用户确认）
    private int waitPublish; //非当天订单

    private int alreadyReceive; // 已接订单

    /**
     * allWaitDeal has the same comment as allWaitPublish but is a separate counter; the sample
     * above shows 9 here and 0 there.
     */
    private int allWaitDeal;//24小时之内
    private int activeCancel; //主动取消
    private int waitReceive; //待接收
    private int waitPay; //待支付
    private int waitArrangement; //待成花
    private int appointWaitReceive;//指定形象，待接收
    private int refund; //已退款
}
