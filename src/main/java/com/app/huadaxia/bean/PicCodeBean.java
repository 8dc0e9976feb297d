package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 图形验证码：code 为验证码id，captcha 为 Base64 图片
 */
@Data
public class PicCodeBean {
    private String code;
    private String captcha;
}
