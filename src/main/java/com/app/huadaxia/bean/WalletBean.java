/*
 * Four money figures kept as strings, so any sum or comparison needs parsing first.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 钱包：余额、总收入、总支出、保证金
 */
@Data
public class WalletBean {
    private String balance;
    private String totalIncome;
    private String totalExpenditure;
    private String bond;
}
