package com.solnevel.mvpframe.utils;

/**
 * 首页功能模块的跳转标识（moduleLinkAddress，比较时忽略大小写）
 */
public class GlobalLabelUtils {
    public static final String HOME_GENGDUO = "gengduo";                   //更多
    public static final String HOME_CHENGXIN = "chengxin";                 //诚信
    public static final String HOME_DAZHONGH = "dazhongh";                 //大众花店
    public static final String HOME_JINGPINGH = "jingpingh";               //精品花店
    public static final String HOME_GAODUANH = "gaoduanh";                 //高端花店
    public static final String HOME_DAZHONGD = "dazhongd";                 //大众蛋糕店
    public static final String HOME_JINGPINGD = "jingpingd";               //精品蛋糕店
    public static final String HOME_GAODUAND = "gaoduand";                 //高端蛋糕店
    public static final String HOME_BANGZHUWENZHANG = "bangzhuwenzhang";   //帮助文章
    public static final String HOME_XINSHOU = "xinshou";                   //新手
    public static final String HOME_FENXIANG = "fenxiang";                 //分享
    public static final String HOME_LIANXIKEFU = "lianxikefu";             //联系客服
    public static final String HOME_YAOYUEXIADAN = "yaoyuexiadan";         //邀约下单
    public static final String HOME_XINWENZHONGXIN = "xinwenzhongxin";     //新闻中心
    public static final String HOME_CHANGJIANWENTI = "changjianwenti";     //常见问题
    public static final String HOME_SHENGQINGJILU = "shengqingjilu";       //申请记录
    public static final String HOME_DISANFANGDINGDAN = "disanfangdingdan"; //第三方订单
}
