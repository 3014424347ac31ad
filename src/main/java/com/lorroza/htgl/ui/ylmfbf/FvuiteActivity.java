/*
 * An Activity that shows its layout when created and carries small helpers: a new Date, two
 * ten-step loops with empty bodies, a static print of a StringDecoder.decode result, and a method
 * that always throws.
 */
package com.lorroza.htgl.ui.ylmfbf;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class FvuiteActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity subclasses must call the superclass first, or Android raises an error.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fvuite);
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void idleLoop() {
        for (int idx = 0; idx < 10; idx++) {

        }
    }

    public void idleLoopAlt() {
        for (int idx = 0; idx < 10; idx++) {

        }
    }

    public static void printNotice(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // The checked Exception becomes the cause of an unchecked RuntimeException, so no
            // throws clause is needed.
            throw new RuntimeException(e);
        }
    }
}
