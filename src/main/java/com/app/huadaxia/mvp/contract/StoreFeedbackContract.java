/*
 * Loads the feedback problem categories and submits feedback with a time, a phone, a problem id
 * and pictures, all as Strings. The View receives the category list unwrapped and a boolean
 * through cbDataRes.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ProblemBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface StoreFeedbackContract {
    interface View extends IView {
        void cbDatafeedbackProblemList(List<ProblemBean> orderList);
        void cbDataRes(boolean dataResponse);
    }

    interface Model extends IModel {

         //问题分类
        Observable<BaseResponse<List<ProblemBean>>> feedbackProblemList();
        //问题反馈
        Observable<BaseResponse> savaFeedback(String time,String phone,String problem_id,String pictures);
    }
}
