/*
 * Declares a diagnosis fetch and two push-message sends that are keyed by a code string. Each
 * Model Observable is matched by type to a View result callback: getDiagnosisResult to
 * diagnosisResult, sendPushMsg to sendPushMsgResult, and sendMessageTest to sendPushMsgTestResult.
 * openPermissionResult takes no argument and has no Model counterpart.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.DiagnosisBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface DiagnosisAppContract {
  interface View extends IView {
    void diagnosisResult(BaseResponse<DiagnosisBean>  baseResponse);
    void openPermissionResult();

    /**
     * 发送推送消息
     */
    void sendPushMsgResult(BaseResponse baseResponse);
    void sendPushMsgTestResult(BaseResponse baseResponse);
  }

  interface Model extends IModel {
    Observable<BaseResponse<DiagnosisBean>> getDiagnosisResult();

    /**
     * 发送推送消息
     * @param code
     */
    Observable<BaseResponse> sendPushMsg(String code);
    Observable<BaseResponse> sendMessageTest(String code);
  }


}
