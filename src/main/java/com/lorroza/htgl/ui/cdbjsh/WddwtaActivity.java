/*
 * An Activity that sets a fixed layout in onCreate and offers helpers that print decoded text,
 * throw a wrapped exception, compare clock readings and return the current time.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class WddwtaActivity extends Activity {

    /**
     * 静态消息打印
     */
    public static void printStaticMessageE(String message) {
        // Writes to standard output what StringDecoder.decode returns for two empty arrays.
        System.out.println(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 包装运行时错误
     */
    public void throwRuntimeErrorE() {
        try {
            // Caught at once and rethrown as a RuntimeException, so callers need no throws clause.
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 记录当前时间与记录的时间比较
     */
    public void logClockOrderD() {
        // Every later comparison reads the clock again. The same millisecond picks the middle
        // branch, a later one picks the last, and only a backward clock step picks the first.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // 当前时间早于记录时间
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == startTime) {
            // 当前时间等于记录时间
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 当前时间晚于记录时间
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前日期
     */
    public Date createCurrentDateA() {
        // Returns a new Date for the current time, as createDateStampC also does.
        Date currentTime = new Date();
        return currentTime;
    }

    /**
     * 获取当前日期
     */
    public Date createDateStampC() {
        Date currentTime = new Date();
        return currentTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set by raw resource id, with no binding or view lookup.
        setContentView(2131558448);
    }
}
