/*
 * Pairs an id with a problem name, both strings, with Lombok accessors.
 */
package com.app.huadaxia.bean;

import lombok.Data;

@Data
public class ProblemBean {
    private String id;
    private String problemName;
}
