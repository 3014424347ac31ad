/*
 * An Activity that sets a fixed layout in onCreate and offers helpers that print decoded text,
 * throw a wrapped exception, return the current time and run an empty loop.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ScsxtcActivity extends Activity {

    /**
     * 静态消息打印
     */
    public static void printStaticMessageC(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 包装运行时错误
     */
    public void throwRuntimeErrorC() {
        try {
            // Caught at once and rethrown as a RuntimeException, so callers always get an
            // unchecked exception.
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(2131558446);
    }

    /**
     * 获取当前日期
     */
    public Date createDateStampA() {
        // Each call returns a separate Date for the current time, and createDateStampB does the
        // same.
        Date currentTime = new Date();
        return currentTime;
    }

    /**
     * 获取当前日期
     */
    public Date createDateStampB() {
        Date currentTime = new Date();
        return currentTime;
    }

    /**
     * 空循环
     */
    public void idleLoopH() {
        // Counts i from 0 to 9 with an empty body.
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }
}
