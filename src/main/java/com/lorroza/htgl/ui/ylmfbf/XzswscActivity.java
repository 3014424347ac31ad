/*
 * An Activity that shows its layout when created, has a method that always throws a wrapped
 * exception, and four identical clock checks. Each check reads the clock once into now, then
 * compares further reads with it and prints one of three StringDecoder.decode results. The checks
 * share no state and can run in any order.
 */
package com.lorroza.htgl.ui.ylmfbf;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class XzswscActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzswsc);
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // The caller gets an unchecked RuntimeException whose cause is the checked Exception
            // thrown just above, so the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public void logClockComparison() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        // Each condition reads the clock again rather than reusing one second reading.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            // Reached when the third read equals now: with now at 1000, a second read of 1000
            // passes the first test, and a third read of 1000 lands here.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // A third read of 1001 or later comes here.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logClockComparisonAgain() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches logClockComparison; each copy reads the clock on its own, so two calls can print
     * different messages.
     */
    public void logClockComparisonRetry() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The last copy of the same check, taking its own readings.
     */
    public void logClockComparisonFinal() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
