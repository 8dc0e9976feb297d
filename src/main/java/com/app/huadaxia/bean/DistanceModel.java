/*
 * Holds one kilometre distance option with a push code and a selection flag, and Lombok generates
 * its accessors.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DistanceModel implements Serializable{
    private Integer kilometre;
    private String pushFrequencyCode;
    private boolean isChecked;
}
