/*
 * Pairs a platform name, int type and icon text with a checked flag; Lombok's @Data generates
 * accessors and a no-argument constructor.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlatformTypeBean implements Serializable {

    private String tripartiteName;
    private int type;
    private String tripartiteIcon;
    private boolean isChecked;


}
