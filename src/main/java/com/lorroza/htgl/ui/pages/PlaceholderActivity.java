/*
 * Android activity that shows one fixed layout on creation, with two static print helpers, two
 * methods returning the current time as a Date, and an empty ten-step loop.
 */
package com.lorroza.htgl.ui.pages;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    public static void printFirstMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void printSecondMessage(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558481);
    }

    public Date createDate() {
        return new Date();
    }

    public Date createCurrentDate() {
        return new Date();
    }

    public void busyWait() {
        // Counts i from 0 to 9 with an empty body and changes no state.
        for (int i = 0; i < 10; i++) {

        }
    }

}
