/*
 * Models a three-level region tree for a picker, with provinces holding cities and cities holding
 * districts, each identified by a region code and name. All three levels implement IPickerViewData
 * by returning their own regionName, so a picker can display any level as it stands. Serializable
 * lets the whole nested tree be serialized as one object.
 */
package com.app.huadaxia.bean.cityPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, nested lists
 * included.
 */
@Data
public class ProvinceBean implements IPickerViewData, Serializable {


    /**
     * 省份编码
     */
    private String regionCode;
    /**
     * 省份名称
     */
    private String regionName;
    /**
     * 市
     */
    private List<CityBean> cityList;

    /**
     * District level, the leaf of the tree, with no list below it.
     */
    @Data
    public static class AreaBean implements IPickerViewData, Serializable {

        /**
         * 区域编码
         */
        private String regionCode;
        /**
         * 区域名称
         */
        private String regionName;

        /**
         * 父区域编码
         */
        private String parentRegionCode;

        @Override
        public String getPickerViewText() {
            return regionName;
        }
    }

    /**
     * City level, which sits between a province and its districts in areaList.
     */
    @Data
    public static class CityBean implements IPickerViewData, Serializable {
        /**
         * 城市编码
         */
        private String regionCode;
        /**
         * 城市名称
         */
        private String regionName;

        /**
         * 父级区域编码
         */
        private String parentRegionCode;

        /**
         * 区
         */
        private List<AreaBean> areaList;

        @Override
        public String getPickerViewText() {
            return regionName;
        }
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the plain province name, so a null regionName passes straight through
        // to it.
        return regionName;
    }

}
