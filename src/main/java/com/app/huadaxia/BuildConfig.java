package com.app.huadaxia;

public final class BuildConfig {

  public static final String APPLICATION_ID = "com.app.huadaxia";
  public static final String BASE_URL = "https://gateway.flowershop.example/";
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final String POPULARIZE_BASE_URL =
          "https://promo.flowershop.example/";
  public static final String ARTICLE_BASE_URL =
          "https://wap.flowershop.example/app/wap/articles/index.html";
  public static final String DE_TOOLS_BASE_URL =
          "https://wap.flowershop.example/app/wap/delivery-tools/index.html";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 187;
  public static final String VERSION_NAME = "1.8.7";
}
