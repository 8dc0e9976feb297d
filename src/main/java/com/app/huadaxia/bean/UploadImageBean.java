/*
 * Pairs a local file path with a remote url, which stays null until assigned.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 待上传图片：本地路径，上传后的地址
 */
@Data
public class UploadImageBean {
    private String localFilePath;
    private String remoteUrl;
}
