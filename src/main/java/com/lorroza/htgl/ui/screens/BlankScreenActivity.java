/*
 * Android activity that shows one fixed layout on creation, with static print helpers, a
 * clock-comparison method and two methods returning the current time; none of them keep state.
 */
package com.lorroza.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class BlankScreenActivity extends Activity {

    public static void printMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void printNotice(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558485);
    }

    public void compareClockTimes() {
        // Each condition below calls currentTimeMillis afresh, so '<' and '==' are tested against
        // different readings.
        long time1 = System.currentTimeMillis();
        // Taken only if the wall clock moved backwards after time1, for example after a system
        // time change.
        if(System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date createCurrentDate() {
        return new Date();
    }

}
