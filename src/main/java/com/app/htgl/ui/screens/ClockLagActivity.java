/*
 * Android screen that sets a fixed layout when created and offers independent helpers: a clock
 * check that prints decoded text, a current Date, and two counting loops.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ClockLagActivity extends Activity {

    public Date newDate() {
        return new Date();
    }

    public void reportClockLag() {
        long startTime = System.currentTimeMillis();
        // Each test reads the clock anew, so a start of 1000 followed by reads of 1000 and 1001
        // falls through to the last branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void printMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loopAlpha() {
        int alpha = 0;
        while (alpha < 10) {
            alpha++;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Android requires this superclass call, and it runs before setContentView so setup is
        // done first.
        super.onCreate(savedInstanceState);
        setContentView(2131558508);
    }

    public void loopBeta() {
        int beta = 0;
        while (beta < 10) {
            beta++;
        }
    }
}
