package com.app.huadaxia.bean;

/**
 * 接单区域（ApiService.getStoreOrderArea，无人读取其字段）
 */
public class StoreOrderAreaBean {
}
