/*
 * An Activity that sets a fixed layout in onCreate and offers helpers that print decoded text,
 * throw a wrapped exception and run three empty ten-step loops.
 */
package com.lorroza.htgl.ui.cdbjsh;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class SgyrmdActivity extends Activity {

    /**
     * 静态消息打印
     */
    public static void printStaticMessageD(String message) {
        // Writes the decoded text to standard output.
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(2131558447);
    }

    /**
     * 包装运行时错误
     */
    public void throwRuntimeErrorD() {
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
    public void idleLoopF() {
        // Each of the three idle loops counts i from 0 to 9 with an empty body.
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

    /**
     * 空循环
     */
    public void idleLoopG() {
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }

    /**
     * 空循环
     */
    public void idleLoopE() {
        for (int i = 0; i < 10; i++) {
            // 空循环体，仅做循环使用
        }
    }
}
