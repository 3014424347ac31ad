/*
 * Android screen that sets a fixed layout on creation and adds helpers with no shared state: a
 * clock comparison, a method that always throws, two counting loops and a Date factory.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ClockTrendActivity extends Activity {

    public void reportClockTrend() {
        long prev = System.currentTimeMillis();
        // Only a backward wall-clock adjustment between the two reads makes this first branch
        // true.
        if (System.currentTimeMillis() < prev) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == prev) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558506);
    }

    public void spinTwice() {
        int b = 0;
        while (b < 10) {
            b++;
        }
    }

    public void throwFault() {
        // The checked Exception is wrapped so the method needs no throws clause, and callers get a
        // RuntimeException whose cause holds the decoded message.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinOnce() {
        int a = 0;
        while (a < 10) {
            a++;
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
