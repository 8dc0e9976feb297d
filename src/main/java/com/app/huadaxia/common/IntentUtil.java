package com.app.huadaxia.common;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理intent
 */
public class IntentUtil {
    // 方式 huadaxia://order/info?code=%s
    private static final String SCHEME = "huadaxia://";

    public enum Intent {
        ORDER(SCHEME + "order/info"),
        ORDER_LIST(SCHEME + "order/list?type=0&listType=2&str=%E6%8E%A5%E5%8D%95%E7%AE%A1%E7%90%86-%E4%BA%A4%E6%98%93%E5%88%97%E8%A1%A8"),
        FINANCE_LIST(SCHEME + "finance/list"),
        HOME(SCHEME + "main/home?messageType=%s&code=%s&isShop=%s"),
        MESSAGE_LIST(SCHEME + "message/list");

        private final String active;

        Intent(String str) {
            this.active = str;
        }

        public String getActive() {
            return active;
        }

        public String getOrder(String orderId){
            return active + "?code=" + orderId;
        }

        /**
         * Fills HOME's three %s markers in order; the type is URI-encoded first, so ("a b", 3, 1)
         * gives "...messageType=a%20b&code=3&isShop=1".
         */
        public String getHome(String type, int code, int isShop) {
            return String.format(active, Uri.encode(type), code, isShop);
        }

    }

    /**
     * 解析intent 获取默认路径
     */
    public static String getIntent(int type, String code) {
        switch (type) {
            case 1:
                // For type 1, the literal code "list" opens the order list, and any other code is
                // treated as an order id.
                if ("list".equals(code)) {
                    return Intent.ORDER_LIST.getActive();
                }
                return Intent.ORDER.getOrder(code);
            case 2:
                return Intent.FINANCE_LIST.getActive();
            case 3:
                return Intent.MESSAGE_LIST.getActive();
            default:
                // Any unmatched type returns the raw HOME pattern, with its %s markers still in
                // it.
                return Intent.HOME.getActive();
        }
    }

    /**
     * 获取intent
     */
    public static Map<String, Object> getIntent(Uri data) {
        Map<String, Object> map = new HashMap<>();
        // A null Uri, or one without "?", yields an empty map.
        if (data != null && data.toString().contains("?")) {
            // Keeps only the text between the first "?" and any second "?".
            String content = data.toString().split("\\?", -1)[1];
            String[] array = content.split("&");
            for (String arr : array) {
                if (arr.contains("=")) {
                    // Splits at the first "=" only, so values may contain "="; a later duplicate
                    // key overwrites an earlier one, and pieces without "=" are skipped.
                    String[] strings = arr.split("=", 2);
                    map.put(strings[0], Uri.decode(strings[1]));
                }
            }
        }
        return map;
    }
}
