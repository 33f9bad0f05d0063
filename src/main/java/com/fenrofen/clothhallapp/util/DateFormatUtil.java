/*
 * Date and number helpers: parsing server date strings through several fallback formats,
 * formatting dates and the current time, and moving a date by whole days. It also counts whole
 * days between two date strings, rounds doubles to two places and builds a date picker that writes
 * its result into a TextView. Each call creates its own SimpleDateFormat, because that class keeps
 * mutable parse state. Locale.US keeps the digits ASCII whatever the device locale is.
 */
package com.fenrofen.clothhallapp.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//日期工具
public class DateFormatUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    // 服务器可能返回的几种格式, 先试最长的
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"};
    /**
     * Exact for dateDiffDayCount because that method computes in UTC, where every day has this
     * length.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 字符串转日期, 支持 yyyy-MM-dd、yyyy-MM-dd HH:mm(:ss)、yyyy-MM-ddTHH:mm(:ss), 解析不了返回null
     */
    public static Date StrToDate2(String str) {
        // parse only needs a matching prefix, so the order matters: if plain yyyy-MM-dd came
        // first, a full date-time string would parse and silently lose its time.
        for (String format : PARSE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(str);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return null;
    }

    /**
     * 几天后的日期
     */
    public static Date getDateAfter(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add rolls over month and year ends, and a negative day count moves backwards.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * 日期转字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String DateToStr(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDoubleDate() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static double formatDoubleReturnDouble(double value) {
        // Going through String.valueOf avoids the binary expansion. 2.675 becomes the decimal
        // 2.675 and rounds to 2.68, whereas new BigDecimal(2.675) would round to 2.67. HALF_UP
        // rounds away from zero, so -1.005 gives -1.01.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 两个日期相差的天数(第二个减第一个), 只比较日期部分; 日期解析不了返回0
     */
    public static long dateDiffDayCount(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        // 按UTC算, 避免夏令时让一天不是24小时
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse 只读前面的 yyyy-MM-dd, 后面的时间部分忽略
            long start = format.parse(startDate).getTime();
            long end = format.parse(endDate).getTime();
            // Both values are UTC midnights, so the difference is an exact multiple of a day. An
            // end before the start gives a negative count, and a parse failure returns 0, the same
            // result as two equal dates.
            return (end - start) / DAY_MILLIS;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 选择日期的对话框, 选中后把 yyyy-MM-dd 写进TextView (调用者监听TextView的文字变化)
     */
    public static DatePickerDialog dateDialog(Context context, final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the date already shown, or on today otherwise; text that fails every
        // format also falls back to today.
        if (!TextUtils.isEmpty(textView.getText())) {
            Date date = StrToDate2(textView.getText().toString());
            if (date != null) {
                calendar.setTime(date);
            }
        }
        // Returned without being shown; the caller calls show().
        return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1, and %02d pads the fields so
                // the text matches the DATE pattern.
                textView.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
