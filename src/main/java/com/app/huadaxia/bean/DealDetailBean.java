/*
 * One page of trade records plus the page count; amounts, balance and time are strings, so parse
 * them before any arithmetic.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 交易明细
 */
@Data
public class DealDetailBean {
    private int pages;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String tradeName;
        private String tradeMoney;
        private String createTime;
        private String operationBalance;
        private String tradeExplain;
    }
}
