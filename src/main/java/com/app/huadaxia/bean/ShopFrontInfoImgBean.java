/*
 * One page of orders with their return pictures and vote counts, plus an int page count.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 店铺回单图片
 */
@Data
public class ShopFrontInfoImgBean {
    private int pages;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String orderCode;
        //逗号分隔
        private String returnFlowerPicture;
        /**
         * Both vote counts are ints and read 0 when the response leaves them out.
         */
        private int addOrderFabulous;
        private int subOrderFabulous;
    }
}
