/*
 * Two-level list: each entry has a code, a display value and children with the same two fields but
 * no further nesting.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 售后原因，child 为其下的售后诉求
 */
@Data
public class AfterSaleBean {
    private String afterSaleCode;
    private String categoryValue;
    private List<ChildBean> child;

    @Data
    public static class ChildBean {
        private String afterSaleCode;
        private String categoryValue;
    }
}
