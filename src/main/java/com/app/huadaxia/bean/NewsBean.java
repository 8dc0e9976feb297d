/*
 * One page of articles plus an int page count; each article has a code, title, url and creation
 * time, and an int read count that defaults to 0.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

/**
 * 文章列表
 */
@Data
public class NewsBean {
    private int pages;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String articleCode;
        private String articleTitle;
        private String url;
        private String createTime;
        private int readNum;
    }
}
