/*
 * Models an article category group: its parent code and name, its child categories and a
 * client-side selection flag. Lombok @Data generates accessors, equals, hashCode and toString for
 * both the group and its items.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ArticleSortBean implements Serializable {
    /**
     * categoryParentCode : 8px3bp
     * categoryParentName : 公告
     * categoryInfo : [{"metaKeywords":"123","metaTitle":"123","categoryName":"123","metaDescription":"123","articleCategoriesCode":"pooyb2"}]
     * isChecked:是否被选中
     */

    private String categoryParentCode;
    private String categoryParentName;
    private List<ArticleSortItemBean> categoryInfo;
    /**
     * For this boolean field, Lombok names the accessors isChecked() and setChecked(boolean).
     */
    private boolean isChecked;

    /**
     * A non-static inner class, so each item needs an enclosing ArticleSortBean and keeps a
     * reference to it.
     */
    @Data
    public class ArticleSortItemBean implements Serializable {
        /**
         * metaKeywords : 123
         * metaTitle : 123
         * categoryName : 123
         * metaDescription : 123
         * articleCategoriesCode : pooyb2
         */

        private String metaKeywords;
        private String metaTitle;
        private String categoryName;
        private String metaDescription;
        private String articleCategoriesCode;
    }
}
