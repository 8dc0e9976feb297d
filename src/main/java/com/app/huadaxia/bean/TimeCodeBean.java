/*
 * Pairs a time interval code with its display value, both strings.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 送达时段，如 11 / 不限时段
 */
@Data
public class TimeCodeBean {
    private String timeIntervalCode;
    private String timeIntervalValue;
}
