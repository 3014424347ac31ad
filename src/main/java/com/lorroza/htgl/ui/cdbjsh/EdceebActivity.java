/*
 * An Activity whose onCreate only sets a fixed layout. The other methods print decoded text,
 * compare clock readings, throw a wrapped exception or run an empty ten-step loop, and none of
 * them touches activity state.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class EdceebActivity extends Activity {

    /**
     * 静态消息打印
     */
    public static void printStaticMessageA(String message) {
        // Writes to standard output the text that StringDecoder.decode produces from two empty
        // arrays.
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 包装运行时错误
     */
    public void throwRuntimeErrorA() {
        try {
            // Always ends in a RuntimeException whose cause is this checked Exception.
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 记录当前时间与记录的时间比较
     */
    public void logClockOrderC() {
        // Later calls are fresh clock reads: a tick between reads picks the last branch, and no
        // tick picks the middle one.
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
     * 空循环
     */
    public void idleLoopA() {
        // Runs i from 0 to 9 with an empty body, as idleLoopB does.
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

    /**
     * 空循环
     */
    public void idleLoopB() {
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set by raw id, without a binding.
        setContentView(2131558444);
    }
}
