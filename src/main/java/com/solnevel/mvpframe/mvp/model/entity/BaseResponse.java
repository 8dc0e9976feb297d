package com.solnevel.mvpframe.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务器统一返回：{code, msg, data}，code 为 200 表示成功
 */
@Data
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
