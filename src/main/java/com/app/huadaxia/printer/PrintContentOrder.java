/*
 * Builds printer receipt bytes from either an order list item or an order detail. Both entry
 * points read the same thirteen fields and pass them to one formatter. The formatter joins
 * labelled lines and dashed separators into one string and hands it, with a fixed title, to
 * PrintContent.receipt for the bytes.
 */
package com.app.huadaxia.printer;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.OrderListBean;
import com.example.lib_printer.PrintContent;

/**
 * 订单小票（ESC）：订单号、送达时间、商品、收货人、贺卡、备注
 */
public class PrintContentOrder {

    public static byte[] getReceipt(OrderListBean.ListBean bean) {
        return receipt(bean.getOrderNumber(), bean.getCreateDate(), bean.getSendDate(), bean.getSendTimeCode(),
                bean.getGoodsType(), bean.getFlowerMaterial(), bean.getAmount(), bean.getReceiverName(),
                bean.getReceiverTel(), bean.getArea(), bean.getAddress(), bean.getGreetingCard(), bean.getMark());
    }

    public static byte[] getReceiptDetail(OrderDetailInfoBean bean) {
        return receipt(bean.getOrderNumber(), bean.getCreateDate(), bean.getSendDate(), bean.getSendTimeCode(),
                bean.getGoodsType(), bean.getFlowerMaterial(), bean.getAmount(), bean.getReceiverName(),
                bean.getReceiverTel(), bean.getArea(), bean.getAddress(), bean.getGreetingCard(), bean.getMark());
    }

    private static byte[] receipt(String orderNumber, String createDate, String sendDate, String sendTime, int goodsType,
                                  String material, String amount, String receiverName, String receiverTel,
                                  String area, String address, String card, String mark) {
        String line = "--------------------------------\n";
        // Any goodsType other than 1 prints as cake. Spaces in the area are removed and the
        // address follows with no separator, so area "A B" with address "C" prints as "ABC".
        String body = "订单号：" + text(orderNumber) + "\n"
                + "下单时间：" + text(createDate) + "\n"
                + line
                + "送达时间：" + text(sendDate) + " " + text(sendTime) + "\n"
                + "订单类型：" + (goodsType == 1 ? "鲜花" : "蛋糕") + "\n"
                + "商品描述：" + text(material) + "\n"
                + "产品数量：" + text(amount) + "\n"
                + line
                + "收货人：" + text(receiverName) + "\n"
                + "联系方式：" + text(receiverTel) + "\n"
                + "收货地址：" + text(area).replace(" ", "") + text(address) + "\n"
                + line
                + "贺卡内容：" + text(card) + "\n"
                + "订单备注：" + text(mark);
        return PrintContent.receipt("花大侠订单", body);
    }

    /**
     * Maps null to an empty string, so a missing field prints as a bare label instead of the word
     * null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
