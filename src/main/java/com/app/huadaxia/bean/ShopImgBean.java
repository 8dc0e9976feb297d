/*
 * Wraps each photo string in its own nested object, so reading one takes two steps and either
 * wrapper is null when unset.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 店铺环境 / 团队照片，逗号分隔
 */
@Data
public class ShopImgBean {
    private EnvironmentBean environment;
    private TeamBean team;

    @Data
    public static class EnvironmentBean {
        private String environmentPictures;
    }

    @Data
    public static class TeamBean {
        private String teamShowPictures;
    }
}
