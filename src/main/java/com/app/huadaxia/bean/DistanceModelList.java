/*
 * Wraps a list of DistanceModel options, and Lombok generates its getter, setter, equals and
 * toString.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DistanceModelList implements Serializable{
    private List<DistanceModel> pushKilometers;
}
