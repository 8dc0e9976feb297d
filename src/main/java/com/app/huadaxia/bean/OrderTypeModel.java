/*
 * Pairs an order type label with a checked flag; Lombok generates its accessors and a (type,
 * isChecked) constructor.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderTypeModel implements Serializable {
    private String type;
    private boolean isChecked;
}
