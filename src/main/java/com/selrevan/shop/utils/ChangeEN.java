package com.selrevan.shop.utils;

/**
 * 字符串与 \\uXXXX 形式互转（分享链接中的搜索词）
 */
public class ChangeEN {

    public static String stringToUnicode(String string) {
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            unicode.append(String.format("\\u%04x", (int) string.charAt(i)));
        }
        return unicode.toString();
    }

    public static String unicodeToString(String unicode) {
        StringBuilder string = new StringBuilder();
        int i = 0;
        while (i < unicode.length()) {
            if (unicode.startsWith("\\u", i) && i + 6 <= unicode.length()) {
                string.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                string.append(unicode.charAt(i));
                i++;
            }
        }
        return string.toString();
    }
}
