/*
 * Declares the app's HTTP calls for Retrofit, which turns each abstract method into a request
 * whose result arrives as an RxJava Observable; the request is sent when that Observable is
 * subscribed to. Most methods are form-encoded POSTs to the same path, api/web/execute, so the
 * server can only tell them apart by the fields the caller puts in the map. Each method's generic
 * return type then decides which bean the BaseResponse payload is parsed into, so two methods
 * sending the same fields differ only in how the reply is read. Most calls carry the header
 * Domain-Name: Main. The two address lookups carry Domain-Name: Area, take a full URL through
 * @Url, and return raw objects rather than BaseResponse. The two multipart uploads fix the service
 * in the query string and send extra fields through @PartMap beside the single file part.
 */
package com.app.huadaxia.mvp.model.api.service;

import com.app.huadaxia.bean.AfterSaleBean;
import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.bean.ApplyLogBean;
import com.app.huadaxia.bean.ArticleSortBean;
import com.app.huadaxia.bean.BondInfoBean;
import com.app.huadaxia.bean.CommissionerBean;
import com.app.huadaxia.bean.DealDetailBean;
import com.app.huadaxia.bean.DiagnosisBean;
import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.bean.EarnestMoneyLevelBean;
import com.app.huadaxia.bean.HomeBean;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.MessageBean;
import com.app.huadaxia.bean.MoreToolsNewBean;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderAppealInfoBean;
import com.app.huadaxia.bean.OrderCountInfoBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.PlatformTypeBean;
import com.app.huadaxia.bean.PrinterConfigBean;
import com.app.huadaxia.bean.PrinterListBean;
import com.app.huadaxia.bean.ProblemBean;
import com.app.huadaxia.bean.ServiceChargeBean;
import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.bean.ShopImgBean;
import com.app.huadaxia.bean.ShopInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.SincerityBean;
import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.bean.StoreListBean;
import com.app.huadaxia.bean.StoreOrderAreaBean;
import com.app.huadaxia.bean.StorePushCountBean;
import com.app.huadaxia.bean.StoreSendAreaBean;
import com.app.huadaxia.bean.ThirdCountBean;
import com.app.huadaxia.bean.ThirdpartyInfoBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.bean.TransferAccountBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.bean.VersionBean;
import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 展示{@link retrofit2.Retrofit#create(Class)} 中需要传入的ApiService 可以有很多个,可以根据业务创建多个
 */
public interface ApiService {
    String HEADER_GZIP = "Accept-Encoding: gzip";

    //获取登录信息 所需手机 密码 seesion
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<LoginBean>> login(@FieldMap Map<String, String> map);

    //获取验证码 初始化图片验证码、滑动验证码 所需手机
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<PicCodeBean>> getPicCode(@FieldMap Map<String, String> map);

    //时间列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<TimeCodeBean>>> getTimeList(@FieldMap Map<String, String> map);

    //注册，找回密码根据参数不同请求接口---重置
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse> getBaseResponse(@FieldMap Map<String, String> map);

    //（用于主动调用）执行业务代码不需要服务器返回值 发放积分、获取是否是新注册商户
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<String>> getBaseResponseStr(@FieldMap Map<String, String> map);

    //执行业务代码需要解析返回结果 商户接单 评价审核、查询平拍信息、修改商户状态 转单、获取商户状态
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<HomeBean>> getHome(@FieldMap Map<String, String> map);

    //执行业务代码需要解析返回结果 获取平台类型列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<PlatformTypeBean>>> getPlatformType(@FieldMap Map<String, String> map);

    //执行业务代码需要解析返回结果 商列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopInfoBean>> getShopInfo(@FieldMap Map<String, String> map);

    //执行业务代码需要解析返回结果 获取用户信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> map);

    //执行业务代码需要解析返回结果 获取公告
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<NewsBean>> getNews(@FieldMap Map<String, String> map);

    //获取消息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<MessageBean>> getMessage(@FieldMap Map<String, String> map);

    //查询版本
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<VersionBean>> getVersion(@FieldMap Map<String, String> map);

    //获取支付宝授权信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<AlipayAuthBean>> getAlipayData(@FieldMap Map<String, String> map);

    //获取查询订单
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<OrderListBean>> getOrderList(@FieldMap Map<String, String> map);

    //接单结果
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<OfferOrderListBean>>> getOfferList(@FieldMap Map<String, String> map);

    //配送区域
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StoreSendAreaBean>> getSendArea(@FieldMap Map<String, String> map);

    //接单区域
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StoreOrderAreaBean>> getStoreOrderArea(@FieldMap Map<String, String> map);

    //信息详情
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(@FieldMap Map<String, String> map);

    //获取我的主页信息数量
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<OrderCountInfoBean>> getMyOrderCountInfo(@FieldMap Map<String, String> map);

    //重新获取申请日志列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ApplyLogBean>> getApplyLog(@FieldMap Map<String, String> map);

    //保证金信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<BondInfoBean>> getBondInfo(@FieldMap Map<String, String> map);

    //诚信记录
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<SincerityBean>> getSincerityLog(@FieldMap Map<String, String> map);

    //获取订单金额
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ServiceChargeBean>> getServiceCharge(@FieldMap Map<String, String> map);

    //用户设置信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<UserInfoSetBean>> getSetUserInfo(@FieldMap Map<String, String> map);

    //用户注册信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StoreApplyBean>> getShopDetail(@FieldMap Map<String, String> map);

    //店铺注册步骤
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus(@FieldMap Map<String, String> map);

    //店铺图片
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopImgBean>> getShopImg(@FieldMap Map<String, String> map);

    //打印机配置
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<PrinterConfigBean>> getPrinterConfig(@FieldMap Map<String, String> map);

    //打印列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<PrinterListBean>>> getPrinterList(@FieldMap Map<String, String> map);

    //获取配送距离列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<DistanceModelList>> getDistanceModel(@FieldMap Map<String, String> map);

    //第三方平台信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ThirdpartyInfoBean>> getThirdpartyList(@FieldMap Map<String, String> map);

    //推送数量
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StorePushCountBean>> getPushCount(@FieldMap Map<String, String> map);

    //获取钱
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<WalletBean>> getWallet(@FieldMap Map<String, String> map);

    //店铺门头信息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopFrontInfoBean>> getShopFrontInfo(@FieldMap Map<String, String> map);

    //店铺管理首页
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StoreInfoBean>> getStoreInfo(@FieldMap Map<String, String> map);

    //店铺列表
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<StoreListBean>> getShopList(@FieldMap Map<String, String> map);

    //用户详情
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<UserCenterBean>> getUserData(@FieldMap Map<String, String> map);

    //获取保证金等级
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<EarnestMoneyLevelBean>> getEarnestMoneyLevel(@FieldMap Map<String, String> map);

    //异常反馈问题类型
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<ProblemBean>>> feedbackProblemList(@FieldMap Map<String, String> map);

    //诊断结果
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<DiagnosisBean>> getDiagnosisResult(@FieldMap Map<String, String> map);

    //售后服务分类
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<AfterSaleBean>>> afterSaleCategory(@FieldMap Map<String, String> map);

    //充值余额-线上
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/online/recharge/balance")
    Observable<BaseResponse<AliPayBean>> charge(@FieldMap Map<String, String> map);

    //充值保证金-线上
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/online/recharge/bond")
    Observable<BaseResponse<AliPayBean>> charge2(@FieldMap Map<String, String> map);

    //取消配送订单
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/delivery/order/cancel")
    Observable<BaseResponse<Object>> deToolsCancel(@FieldMap Map<String, String> map);

    //评价详情
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<OrderAppealInfoBean>> getOrderAppealInfo(@FieldMap Map<String, String> map);

    //查询网络商家当日图像上传量
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ThirdCountBean>> getThirdCount(@FieldMap Map<String, String> map);

    //查询审核后结果
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopFrontInfoImgBean>> qryOrderPictureList(@FieldMap Map<String, String> map);

    //查询用户转账记录
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<TransferAccountBean>> queryTransferAccount(@FieldMap Map<String, String> map);

    //系统消息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/message/findSystem")
    Observable<BaseResponse<MessageBean>> getSystemMessage(@FieldMap Map<String, String> map);

    //订单消息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/message/findOrder")
    Observable<BaseResponse<MessageBean>> getOrderMessage(@FieldMap Map<String, String> map);

    //财务消息
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/message/message/findFinance")
    Observable<BaseResponse<MessageBean>> getFinanceMessage(@FieldMap Map<String, String> map);

    //首页-功能区
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<HomeFeaturesBean>>> getHomeFeatures(@FieldMap Map<String, String> map);

    //获取商户进销存数据
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<DealDetailBean>> getTransactionDetailList(@FieldMap Map<String, String> map);

    //获取专员电话
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<CommissionerBean>> getcommissionerPhone(@FieldMap Map<String, String> map);

    //获取App所属三级地址
    @GET
    @Headers({"Domain-Name: Area"}) //如果不加是使用全局配置里的BASE_URL 大部分 Url 都是相同的也方便统一管理
    Observable<List<ProvinceBean>> getAreaItem(@Url String url);

    //获取App所属三级地址
    @GET
    @Headers({"Domain-Name: Area"}) //如果不加是使用全局配置里的BASE_URL 大部分 Url 都是相同的也方便统一管理
    Observable<Object> getBaseArea(@Url String url);

    //更多工具
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<MoreToolsNewBean>>> getMoreToolsNew(@FieldMap Map<String, String> map);

    //店铺点赞
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<ShopFabulousBean>> updateShopFabulous(@FieldMap Map<String, String> map);

    //文章分类
    @FormUrlEncoded
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute")
    Observable<BaseResponse<List<ArticleSortBean>>> articleSort(@FieldMap Map<String, String> partMap);


    //图片上传
    @Multipart
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute?service=service.uploadService.uploadSinglePic")
    Observable<BaseResponse<UploadImgResBean>> uploadImg(@PartMap Map<String, Object> params, @Part MultipartBody.Part part);

    //订单上传
    @Multipart
    @Headers({"Domain-Name: Main"})
    @POST("api/web/execute?service=service.uploadService.uploadSinglePic")
    Observable<BaseResponse<UploadImgResBean>> uploadOrderImg(@PartMap Map<String, Object> params, @Part MultipartBody.Part part);


}
