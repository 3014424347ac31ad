/*
 * An Activity that sets its layout in onCreate and adds helpers: an empty ten-step loop, three
 * methods that each return a new Date, and a clock check printing one of three decoded messages.
 */
package com.lorroza.htgl.ui.ylmfbf;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class XoaagbActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xoaagb);
    }

    public void idleLoop() {
        // Runs ten times, idx 0 through 9, with an empty body.
        for (int idx = 0; idx < 10; idx++) {

        }
    }

    /**
     * Each Date method builds a new object at call time, so two calls may differ by milliseconds.
     */
    public java.util.Date currentTimestamp() {
        return new java.util.Date();
    }

    public java.util.Date newDate() {
        return new java.util.Date();
    }

    public java.util.Date currentDateOther() {
        return new java.util.Date();
    }

    public void logClockComparison() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        // Fires only when the second read is below now, which needs the wall clock to be set back.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
