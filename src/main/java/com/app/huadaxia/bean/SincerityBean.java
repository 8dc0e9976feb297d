/*
 * Total score and tip as strings, plus a list of score items that each carry only a name.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 诚信分
 */
@Data
public class SincerityBean {
    private String totalScore;
    private String tips;
    private List<ScoreListBean> scoreList;

    @Data
    public static class ScoreListBean {
        private String name;
    }
}
