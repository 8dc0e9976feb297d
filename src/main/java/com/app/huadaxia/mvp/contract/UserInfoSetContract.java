/*
 * Edits the account profile. The Model loads the account info and uploads an image by file path,
 * which yields an UploadImgResBean. It saves a head image from a file URL and its abs counterpart.
 * It also saves the nickname, sex, generation, birthday and a type, all as Strings.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface UserInfoSetContract {
    interface View extends IView {
        void setUserInfoData(BaseResponse<UserInfoSetBean> userInfoSetBean);
        void setUploadImgResData(BaseResponse<UploadImgResBean> uploadImgResBean);
        /**
         * Despite their parameter names, both of these callbacks receive a plain, untyped
         * BaseResponse, not an upload result.
         */
        void saveUserHead(BaseResponse uploadImgResBean);
        void saveUserInfoData(BaseResponse uploadImgResBean);
    }

    interface Model extends IModel {
        /**
         * 方法
         */
        //账号信息
        Observable<BaseResponse<UserInfoSetBean>> getUserInfo();
        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);
        Observable<BaseResponse> saveHeadImg(String file_url, String file_url_abs);
        Observable<BaseResponse> saveUserInfo(String nickName, String sex, String generation, String birthday,String type);
        Observable<BaseResponse>saveImg(String data);

    }
}
