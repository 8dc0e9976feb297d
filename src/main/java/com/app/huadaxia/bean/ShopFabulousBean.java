/*
 * Up and down vote counts as ints, which default to 0 when unset.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 赞/踩数
 */
@Data
public class ShopFabulousBean {
    private int addOrderFabulous;
    private int subOrderFabulous;
}
