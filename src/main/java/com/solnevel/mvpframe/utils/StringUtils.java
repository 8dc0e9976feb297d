/*
 * Static helpers that validate input strings with regular expressions, complete image URLs, strip
 * punctuation from addresses and pull a city out of a space-separated address. The methods share
 * no state, and any can be called on its own; the one-argument checkImageUrl delegates to the
 * two-argument form with random selection on.
 */
package com.solnevel.mvpframe.utils;

import com.solnevel.xlibs.util.StringUtil;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Returns true if at least one character anywhere in the string falls in the CJK ideograph
     * range, since find() searches rather than matching the whole string.
     */
    public static boolean checkHasCh(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //8-20位，须同时包含字母和数字
    public static boolean checkPW(String str) {
        // The two lookaheads demand at least one letter and one digit, so "abc12345" passes but
        // "abcdefgh" fails.
        String reg = "(?=.*([a-zA-Z].*))(?=.*[0-9].*)[a-zA-Z0-9-*/+.~!@#$%^&*()]{8,20}$";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(str).matches();
    }

    public static boolean checkAddress(String str) {
        // The whole string must be 1 to 100 characters from the CJK range, ASCII letters, digits,
        // hyphen or underscore.
        String reg = "([\\u4e00-\\u9fa5A-Za-z0-9-_]{1,100})";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(str).matches();
    }

    // 不允许特殊符号和表情，只允许字母、数字和汉字
    public static boolean validateUserName(String str) {
        // The first check rejects the name if any listed symbol or emoji range appears anywhere;
        // only then does the whitelist run, which needs at least one character, so an empty string
        // returns false.
        if (Pattern.compile(".*([\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c \u3001\uff1f\u25cb\u25cf\u2605\u2606\u2609\u2640\u2642\u203b\u00a4\u256c\u306e\u3006\u300a\u300b\u3002\uff0c\u3001\u00b7\uffe5\uff08\uff09\uff01]|[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]).*").matcher(str)
                .matches()) {
            return false;
        }
        if (Pattern.compile("[A-Za-z0-9\u4e00-\u9fa5]+").matcher(str).matches()) {
            return true;
        }
        return false;
    }

    public static boolean checkOtherChat(String str) {
        // Accepts 5 to 20 characters of letters, digits, hyphen or underscore, and the whole
        // string must match.
        String reg = "[A-Za-z0-9-_]{5,20}";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(str).matches();
    }

    public static String checkImageUrl(String logo, boolean isRandom) {
        if (StringUtil.isNotEmpty(logo)) {
            // Any value starting with "http" (including https) is kept; a relative path gets the
            // fixed host prefixed.
            if (!logo.startsWith("http")) {
                logo = "https://cdn.app.example" + logo;
            }
        } else {
            String[] logos = "https://cdn.app.example/hdx/default/logo/1.jpg,https://cdn.app.example/hdx/default/logo/2.jpg,https://cdn.app.example/hdx/default/logo/3.jpg,https://cdn.app.example/hdx/default/logo/4.jpg,https://cdn.app.example/hdx/default/logo/5.jpg,https://cdn.app.example/hdx/default/logo/6.jpg,https://cdn.app.example/hdx/default/logo/7.jpg,https://cdn.app.example/hdx/default/logo/8.jpg,https://cdn.app.example/hdx/default/logo/9.jpg,https://cdn.app.example/hdx/default/logo/10.jpg,https://cdn.app.example/hdx/default/logo/11.jpg,https://cdn.app.example/hdx/default/logo/12.jpg".split(",");
            // With isRandom false, an empty logo is returned unchanged.
            if (isRandom) {
                Random random = new Random();
                // The index falls in 0 to 11, one of the 12 split URLs.
                int index = random.nextInt(logos.length);
                logo = logos[index];
            }
        }
        return logo;
    }

    public static String checkImageUrl(String logo) {
        return checkImageUrl(logo, true);
    }

    public static String arrangeAddress(String address) {
        if (StringUtil.isNotEmpty(address)) {
            String[] symbols = {" ", ",", "#", "，", "%", "&", "。"};
            // The bound 7 equals the symbols array length; for example "A, B#1" becomes "AB1".
            for (int i = 0; i < 7; i++) {
                address = address.replace(symbols[i], "");
            }
        }
        return address;
    }

    // 从以空格分隔的地址中取出城市部分
    public static String getCity(String formatted_address) {
        String city;
        if (StringUtil.isEmpty(formatted_address)) {
            city = "成都市";
        } else if (formatted_address.startsWith("北京市")) {
            city = "北京市";
        } else if (formatted_address.startsWith("天津市")) {
            city = "天津市";
        } else if (formatted_address.startsWith("上海市")) {
            city = "上海市";
        } else if (formatted_address.startsWith("重庆市")) {
            city = "重庆市";
        } else if (formatted_address.startsWith("香港")) {
            city = "香港";
        } else if (formatted_address.startsWith("澳门")) {
            city = "澳门";
        } else {
            String s = formatted_address.replaceAll(" ", "");
            // count is the number of spaces in the address.
            int count = formatted_address.length() - s.length();
            if (count == 0) {
                city = formatted_address;
            } else if (count == 1) {
                // With exactly one space, this keeps the text after the space.
                city = formatted_address.substring(formatted_address.indexOf(" ") + 1);
            } else {
                // With two or more spaces, this keeps the text between the first and last space,
                // so "P C D" gives "C" and "P C D E" gives "C D".
                city = formatted_address.substring(formatted_address.indexOf(" ") + 1, formatted_address.lastIndexOf(" "));
            }
        }
        return city;
    }
}
