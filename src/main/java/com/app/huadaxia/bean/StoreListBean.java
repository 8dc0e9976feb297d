/*
 * One page of shops plus an int page count; each row mixes display text, contact data, type and
 * state codes, ratings and counters.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 店铺列表
 */
@Data
public class StoreListBean {
    private int pages;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        /**
         * shopCode and accountCode are two separate string fields on the same row.
         */
        private String shopCode;
        private String accountCode;
        private String shopName;
        private String shopLogo;
        private String address;
        private String area;
        private String mobileNumber;
        //1 花店 2 蛋糕店 3 花店+蛋糕店
        private String shopType;
        /**
         * starLevel and cakeShopLevel are ints and read 0 when absent.
         */
        private int starLevel;
        private int cakeShopLevel;
        //0 暂不接单 1 少量接单 2 大量接单
        private int businessState;
        /**
         * bond is a string, so parse it before any arithmetic.
         */
        private String bond;
        private int receiptAmount;
        private int fakeShopId;
        private int source;
    }
}
