/*
 * An Activity that shows its layout on creation and offers helpers: a new Date, two static prints
 * of a StringDecoder.decode result, and two clock checks that print one of three messages
 * depending on how fresh clock reads compare with an earlier one.
 */
package com.lorroza.htgl.ui.ylmfbf;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class XldtbaActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xldtba);
    }

    /**
     * Each call returns a new Date holding the time in milliseconds at construction.
     */
    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public static void printNotice(String message) {
        // Static, so it runs without an instance; it prints whatever decode returns.
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logClockComparison() {
        // Compares the clock with a reading taken just before
        long now = System.currentTimeMillis();
        // The branches cover every outcome; this one fires only if the wall clock moved back after
        // now was read.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Reached when the third read differs from now, usually because at least a millisecond
            // passed.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void printNoticeSecond(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Repeats logClockComparison step for step, taking fresh readings.
     */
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
}
