/*
 * Android screen that sets a fixed layout when created and provides four methods that always end
 * in an unchecked exception, plus a clock comparison that prints decoded text.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class FailureActivity extends Activity {

    public void failFirst() {
        // Wrapping the checked Exception in a RuntimeException lets this method compile without a
        // throws clause, and the original is kept as the cause.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Android requires the superclass call, so it comes before the view is set.
        super.onCreate(savedInstanceState);
        setContentView(2131558504);
    }

    public void failThird() {
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSecond() {
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFourth() {
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockCheck() {
        long baseline = System.currentTimeMillis();
        // The first branch needs the wall clock to move backward, and the middle one needs a third
        // read that still matches the baseline.
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
