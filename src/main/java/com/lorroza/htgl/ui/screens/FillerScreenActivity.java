/*
 * Android activity that shows one fixed layout on creation, plus a static print helper, two
 * methods returning new Date objects, a wrapped-exception thrower and a clock comparison.
 */
package com.lorroza.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class FillerScreenActivity extends Activity {

    public static void printMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558489);
    }

    public Date createDate() {
        return new Date();
    }

    public Date createCurrentDate() {
        // Works like createDate: each call returns a new Date for the current millisecond.
        return new Date();
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void compareClockTimes() {
        // Only time1 is stored; each branch test reads the clock again, so three readings decide
        // which message prints.
        long time1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
