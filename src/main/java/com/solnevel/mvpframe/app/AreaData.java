package com.solnevel.mvpframe.app;

import com.app.huadaxia.bean.cityPicker.ProvinceBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 省市区数据及其版本，缓存在 "AREA_INFO"
 */
@Data
public class AreaData implements Serializable {
    private long areaVersion;
    private List<ProvinceBean> areaInfoData;
}
