/*
 * An Activity whose onCreate only sets a fixed layout. Its other methods print or throw text
 * produced by StringDecoder.decode, or compare clock readings, and none of them reads or changes
 * the activity's state.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class BefmbfActivity extends Activity {

    /**
     * 打印调试信息
     */
    public static void printDebugMessage(String message) {
        // Prints the decoded text to standard output rather than to the Android log.
        System.out.println(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 记录当前时间与记录的时间比较
     */
    public void logClockOrderA() {
        // Each comparison below makes a fresh currentTimeMillis call, so the branch depends on how
        // far the clock moved since startTime. The same millisecond picks the middle branch and a
        // later millisecond picks the last. Only a backward wall-clock change picks the first.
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
     * 记录当前时间与记录的时间比较
     */
    public void logClockOrderB() {
        // Branches are chosen as in logClockOrderA, and the first one needs the wall clock to step
        // back between reads.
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
     * 包装运行时错误
     */
    public void throwWrappedErrorB() {
        try {
            // The checked Exception is caught at once and rethrown wrapped. Callers see a
            // RuntimeException whose cause holds the decoded message, and they need no throws
            // clause.
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set by raw resource id, with no binding or view lookup.
        setContentView(2131558443);
    }

    /**
     * 包装运行时错误
     */
    public void throwWrappedErrorA() {
        // Wraps and rethrows as throwWrappedErrorB does, so this method never returns normally.
        try {
            throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
