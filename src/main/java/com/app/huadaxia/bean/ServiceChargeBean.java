/*
 * Two config entries, each wrapping a single configValue string; check the wrapper for null before
 * reading its value.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 提现手续费配置
 */
@Data
public class ServiceChargeBean {
    private ConfigBean withdrawalCharge;
    private ConfigBean discountCommission;

    @Data
    public static class ConfigBean {
        private String configValue;
    }
}
