/*
 * Android screen that sets a fixed layout on creation and provides two clock comparisons that
 * print decoded text, a method that always throws, a static print helper and a ten-step loop.
 */
package com.lorroza.htgl.ui.ofsfik;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class LoopingActivity extends Activity {

    public void reportClockTick() {
        long first = System.currentTimeMillis();
        // Comparisons use fresh reads rather than one stored second read, so the branch reflects
        // the clock at each test.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void throwWrapped() {
        // The checked Exception is rewrapped as unchecked so the method has no throws clause.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printText(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void spinLoop() {
        int ticks = 0;
        // Runs exactly ten increments and returns nothing.
        while (ticks < 10) {
            ticks++;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Calling the superclass first lets Android finish setting up the Activity.
        super.onCreate(savedInstanceState);
        setContentView(2131558502);
    }
}
