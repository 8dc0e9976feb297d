/*
 * Describes one shop goods item for display, with its price, sales and order fees all kept as
 * strings.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so a call like new Goods().setShopName(n).setPrice(p) builds an
 * instance in one expression.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class Goods implements Serializable{
    /**
     * 商店名
     * */
    private String shopName;

    /**商品图片*/
    private String goodsUrl;

    /**商品详情*/
    private String context;

    /**商品价格*/
    private String price;

    /**商品销量*/
    private String sales;


      /**转单费用*/
    private String transferOrderPrice;

    /**接单费用*/
    private String receivingOrdersPrice;

    /**是否选中*/
    private boolean isChecked;
}
