/*
 * Central store of intent keys, paging and retry settings, and web-page addresses built from the
 * BuildConfig base URLs, so each build's hosts carry into every link. ArticleUrl and ExtensionUrl
 * are String.format templates; ArticleUrl takes articleCode first, then type.
 */
package com.app.huadaxia.app;

import com.app.huadaxia.BuildConfig;

public class AppConstant {
    public static final String ID = "id";
    public static final String BOOL = "bool";
    public static final String STR = "String";
    public static final String INDEX = "index";
    public static final String TITLE = "title";
    public static final String URL = "url";

    public static final String HOME_CURRENT_TAB_POSITION = "home_current_tab_position";

    public static String CustomPhone = "400-000-0000";
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    //***状态栏
    public static final String WINDOW_STATUS = "WINDOW_STATUS";

    //--跳转传值
    public static final String USER_INFO = "USER_INFO";
    public static final String USER_LOGIN_INFO = "USER_LOGIN_INFO";
    public static final String INTENT_OBJ = "INTENT_OBJ";

    //--加载网页的地址
    //文章
    public static String ArticleUrl = BuildConfig.ARTICLE_BASE_URL + "?articleCode=%s&type=%s";
    //推广
    public static String ExtensionUrl = BuildConfig.POPULARIZE_BASE_URL + "?token=%s";
    public static final String SPLASH_INFO = "splash_info";
    public static final String AREA_INFO = "AREA_INFO";

    /**
     * Pairs each in-app web page with its title. Only POPULARIZE holds a %s, so
     * String.format(POPULARIZE.getUrl(), "t1") gives the promo base URL followed by ?token=t1.
     */
    public enum WebType {
        ARTICLE(BuildConfig.ARTICLE_BASE_URL, "小店文章"),
        DELIVERY_TOOLS(BuildConfig.DE_TOOLS_BASE_URL, "配送工具"),
        /**
         * Reuses the delivery-tools page and appends the #/pages/billing/billing route.
         */
        DELIVERY_TOOLS_HDX_ORDER(BuildConfig.DE_TOOLS_BASE_URL + "#/pages/billing/billing", "发布订单"),
        POPULARIZE(BuildConfig.POPULARIZE_BASE_URL + "?token=%s", "小店推广");


        public final String URL;
        public final String TITLE;

        WebType(String URL, String TITLE) {
            this.URL = URL;
            this.TITLE = TITLE;
        }

        public String getUrl() {
            return URL;
        }

        public String getTitle() {
            return TITLE;
        }
    }

    //分页
    public static int PageFirstIndex = 1;
    /**
     * Not final, so callers can change it. Pages start at PageFirstIndex 1, so page 2 covers items
     * 21 to 40.
     */
    public static int PageSize = 20;
    //最大重试次数
    public static final int maxRetries = 0;
    //重试间隔（秒）
    public static final int retryDelaySecond = 1;
    //首页本地缓存
    public static final String CACHE_HOME_DATA = "CACHE_HOME_DATA";
}
