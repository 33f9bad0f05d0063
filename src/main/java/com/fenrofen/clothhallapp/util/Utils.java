/*
 * Assorted helpers: linear lookups of an order status by name and a station by id, the app's
 * package info and version code, and a phone-number format check. It also builds random
 * lowercase-alphanumeric strings, MD5 hex digests of UTF-8 text, and a string read from an assets
 * file. Lookups return the first match or null. The package helpers return null or 0 when the
 * package info cannot be read.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrofen.clothhallapp.model.FactoryStation;
import com.fenrofen.clothhallapp.model.OrderStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

//通用工具
public class Utils {

    /**
     * 按名称查找订单状态, 没有返回null
     */
    public static OrderStatus findOrderStatus(List<OrderStatus> orderStatuses, String name) {
        for (OrderStatus orderStatus : orderStatuses) {
            // name is on the left, so entries whose name is null are simply skipped.
            if (name.equals(orderStatus.getName())) {
                return orderStatus;
            }
        }
        return null;
    }

    /**
     * 按id查找工位, 没有返回null
     */
    public static FactoryStation findCurretnStation(List<FactoryStation> stations, int stationId) {
        for (FactoryStation station : stations) {
            if (station.getId() == stationId) {
                return station;
            }
        }
        return null;
    }

    /**
     * 当前应用的版本信息, 取不到返回null
     */
    public static PackageInfo getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前应用的版本号 versionCode
     */
    public static int getVersionNum(Context context) {
        PackageInfo packageInfo = getVersion(context);
        // 0 marks that the version could not be read.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * 手机号格式: 1开头的11位数字
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // matches needs the whole string to fit: exactly 11 digits starting with 1. Spaces, a +86
        // prefix or a 12th digit all fail.
        return phoneNumber.matches("^1\\d{10}$");
    }

    /**
     * 指定长度的随机字符串(小写字母和数字)
     */
    public static String getRandomStringByLength(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        // A new Random is made on each call, and each character is drawn uniformly from the 36 in
        // base; length 0 or less gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    /**
     * MD5 (UTF-8), 小写十六进制
     */
    public static String MD5Encode(String origin) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(origin.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255 so that %02x prints two digits (byte
                // -1 becomes ff); the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 读取assets下的文件内容
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with nothing between them;
                // JSON content still parses the same.
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read error the text read so far is returned, which may be empty.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
