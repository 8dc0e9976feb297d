/*
 * Holds a list of start entries, each with a start and end time, an image url, a link url and an
 * int showSec.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 启动页活动（缓存于 splash_info）
 */
@Data
public class ActivityListBean implements Serializable {
    private List<StartBean> start;

    /**
     * Must stay Serializable, because serializing the outer bean also serializes every element of
     * the start list.
     */
    @Data
    public static class StartBean implements Serializable {
        private String startTime;
        private String endTime;
        private String imgUrl;
        private String linkUrl;
        private int showSec;
    }
}
