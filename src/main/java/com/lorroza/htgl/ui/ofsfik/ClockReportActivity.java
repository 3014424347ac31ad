/*
 * Android screen that sets a fixed layout when created and offers three clock comparisons that
 * print decoded text, a static print helper and a method that always throws. The methods keep no
 * fields, so none depends on another having run first.
 */
package com.lorroza.htgl.ui.ofsfik;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class ClockReportActivity extends Activity {

    public void reportClockState() {
        long now = System.currentTimeMillis();
        // The system can set the wall clock back, which is the only way this read falls below the
        // one just taken.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTimeStatus() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void printMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void failWithException() {
        // The catch also wraps anything thrown while decoding, so callers always receive a
        // RuntimeException.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportElapsedTime() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558501);
    }
}
