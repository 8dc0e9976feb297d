/*
 * Offered push-frequency options plus the user's current choice, all of the same OptionBean shape.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 推送次数选项与已选项
 */
@Data
public class StorePushCountBean {
    private List<OptionBean> optionList;
    private OptionBean userSelect;

    @Data
    public static class OptionBean {
        private Integer frequency;
        private String pushFrequencyCode;
        /**
         * For a boolean field already starting with is, Lombok names the getter isChecked() and
         * the setter setChecked(...).
         */
        private boolean isChecked;
    }
}
