/*
 * Stores strings in one private SharedPreferences file and reads them back either as strings or as
 * objects parsed from JSON with a shared Gson instance. getUser reads the logged-in user stored
 * under the key UserSp.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.clothhallapp.model.User;
import com.google.gson.Gson;

import java.lang.reflect.Type;

//SharedPreferences 存取, 对象以Json保存
public class SPUtils {
    private static final String FILE_NAME = "clothhall_sp";
    private static Gson gson = new Gson();

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but get sees the new value at once.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * String.class 返回保存的字符串, 其它类型把Json转成对象;
     * 没有保存或保存的是空字符串(退出登录时写入"")都返回null
     */
    public static Object get(Context context, String key, Type type) {
        String value = getSp(context).getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (type == String.class) {
            return value;
        }
        // Any other type is parsed as JSON, so the stored string must have been written as that
        // type's JSON.
        return gson.fromJson(value, type);
    }

    public static User getUser(Context context) {
        return (User) get(context, "UserSp", User.class);
    }
}
