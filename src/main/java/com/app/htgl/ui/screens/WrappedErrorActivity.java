/*
 * Android screen that sets a fixed layout on creation and holds two methods that always throw a
 * wrapped exception, a print helper, a counting loop and a clock-order check.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class WrappedErrorActivity extends Activity {

    public void throwAndWrap() {
        // The decoded text becomes the message of a checked Exception, which is caught at once and
        // rethrown as the cause of a RuntimeException.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printLine(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void idleLoop() {
        int idle = 0;
        while (idle < 10) {
            idle++;
        }
    }

    public void reportClockOrder() {
        long firstTick = System.currentTimeMillis();
        // Every comparison takes a new clock read, so the three branches cover backward, unchanged
        // and forward time as seen on separate reads.
        if (System.currentTimeMillis() < firstTick) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == firstTick) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void throwRuntime() {
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558503);
    }
}
