/*
 * Two independent lists: dated progress steps, and appeal entries with category, amount, reason
 * and images.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 售后进度与申诉内容
 */
@Data
public class OrderAppealInfoBean {
    private List<ProcessListBean> processList;
    private List<AppealListBean> appealList;

    @Data
    public static class ProcessListBean {
        private String processName;
        private String processDate;
    }

    @Data
    public static class AppealListBean {
        private String categoryValue;
        /**
         * money is a string, so parse it before adding or comparing amounts.
         */
        private String money;
        private String appealReason;
        //逗号分隔
        private String appealImg;
    }
}
