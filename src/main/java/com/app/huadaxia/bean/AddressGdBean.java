/*
 * Serializable pair of a city string and an address string, with Lombok accessors.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressGdBean implements Serializable {
    private String city;
    private String address;
}
