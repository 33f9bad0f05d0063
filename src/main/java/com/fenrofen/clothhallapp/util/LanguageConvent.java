/*
 * Gives the leading character shown before a name. ASCII letters are upper-cased, anything else
 * comes back as the first full code point, and empty or null names give "".
 */
package com.fenrofen.clothhallapp.util;

import android.text.TextUtils;

//名称的首字母
public class LanguageConvent {

    /**
     * 名称前显示的首字符: 英文字母转大写, 其它(如汉字)原样返回第一个字符
     */
    public static String getFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        // charCount is 2 for a character outside the BMP, so a surrogate pair stays whole instead
        // of being split.
        return name.substring(0, Character.charCount(name.codePointAt(0)));
    }
}
