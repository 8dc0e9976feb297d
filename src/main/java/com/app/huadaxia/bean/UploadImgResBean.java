/*
 * Holds the returned url and a picCacheKey string from one image upload.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 图片上传结果
 */
@Data
public class UploadImgResBean {
    private String url;
    private String picCacheKey;
}
