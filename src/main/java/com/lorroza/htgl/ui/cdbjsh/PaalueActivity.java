/*
 * An Activity that sets a fixed layout in onCreate and offers helpers that print decoded text,
 * return the current time, throw a wrapped exception and run empty loops.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class PaalueActivity extends Activity {

    /**
     * 静态消息打印
     */
    public static void printStaticMessageB(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取当前日期
     */
    public Date createCurrentDate() {
        // Each call gives a new Date holding the wall-clock time at construction.
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(2131558445);
    }

    /**
     * 包装运行时错误
     */
    public void throwRuntimeErrorB() {
        try {
            // Caught at once and rethrown as a RuntimeException, so the method never returns
            // normally.
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 空循环
     */
    public void idleLoopC() {
        // Both idle loops count i from 0 to 9 with an empty body.
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

    /**
     * 空循环
     */
    public void idleLoopD() {
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

}
