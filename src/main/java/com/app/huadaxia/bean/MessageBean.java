/*
 * One page of messages plus an int page count; each message holds a code, title, content, image
 * address and push date, all strings.
 */
package com.app.huadaxia.bean;

import java.util.List;

import lombok.Data;

@Data
public class MessageBean {
    private int pages;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String code;
        private String title;
        private String content;
        private String img;
        private String pushDate;
    }
}
