package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 账号密码
 * */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class LoginPassword implements Serializable {
    /**
     * 账号
     * */
    private String account;

    /**
     * 密码
     * */
    private String password;
}
