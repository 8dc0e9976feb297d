/*
 * Carries the home screen payload: an article list plus two picture lists that share the
 * BannerData shape. Only getters exist, and each returns the stored list itself, so callers get
 * null when nothing was assigned and must check before iterating. Both nested classes implement
 * Serializable because HomeBean's fields refer to them, and Java serialization of the outer object
 * fails on any element that is not serializable.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页模型
 */
public class HomeBean implements Serializable {
    private List<NewsBean> articleList;
    private List<BannerData> pictureList;
    private List<BannerData> advertisingFigure;


    public List<NewsBean> getArticleList() {
        return articleList;
    }

    public List<BannerData> getPictureList() {
        return pictureList;
    }

    public List<BannerData> getAdvertisingFigure() {
        return advertisingFigure;
    }

    /**
     * One picture entry, with sort held as an int position.
     */
    public static class BannerData implements Serializable{
        private String rotationPictureCode;
        private String rotationPicture; //显示图
        private String jumpLink; //跳转链接
        private int typeChoose;// 0  内链  1  外连
        private int sort;

        public String getRotationPictureCode() {
            return rotationPictureCode;
        }

        public String getRotationPicture() {
            return rotationPicture;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public int getTypeChoose() {
            return typeChoose;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Prints every field and quotes the strings, for example
         * BannerData{rotationPictureCode='a', rotationPicture='p', jumpLink='l', typeChoose=0,
         * sort=2}.
         */
        @Override
        public String toString() {
            return "BannerData{" +
                    "rotationPictureCode='" + rotationPictureCode + '\'' +
                    ", rotationPicture='" + rotationPicture + '\'' +
                    ", jumpLink='" + jumpLink + '\'' +
                    ", typeChoose=" + typeChoose +
                    ", sort=" + sort +
                    '}';
        }
    }


    /**
     * Has no toString, so logging a NewsBean prints Object's default class name and hash instead
     * of its fields.
     */
    public static class NewsBean implements Serializable{
        private String articleTitle;
        private String articleCode;
        private String url;
        private int articleType; // 1 内文章 2 外连接

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getUrl() {
            return url;
        }

        public String getArticleCode() {
            return articleCode;
        }

        public int getArticleType() {
            return articleType;
        }
    }

}
