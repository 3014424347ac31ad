/*
 * Android screen that sets a fixed layout when created, with standalone helpers for counting,
 * comparing clock reads, printing decoded text and creating Dates.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class TimestampActivity extends Activity {

    public void loopCount() {
        int c = 0;
        while (c < 10) {
            c++;
        }
    }

    public void reportClockSkew() {
        long expected = System.currentTimeMillis();
        // Only a backward clock step makes this true, and equal reads need the next read to match
        // too, otherwise the last branch runs.
        if (System.currentTimeMillis() < expected) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == expected) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void printNote(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each call captures the current time in milliseconds, so two Dates differ by the time between
     * calls.
     */
    public Date createTimestamp() {
        return new Date();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558507);
    }

    public Date createDate() {
        return new Date();
    }
}
