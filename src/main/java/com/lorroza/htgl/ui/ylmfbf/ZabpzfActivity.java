/*
 * An Activity that sets its layout in onCreate and offers two static prints of a
 * StringDecoder.decode result, two methods returning a new Date, and a method that always throws.
 */
package com.lorroza.htgl.ui.ylmfbf;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class ZabpzfActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zabpzf);
    }

    public static void printNotice(String message) {
        // Static, so it needs no instance; it prints whatever decode returns.
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public static void printNoticeAlt(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Rethrowing unchecked avoids a throws clause; the checked Exception is kept as the
            // cause.
            throw new RuntimeException(e);
        }
    }

    public java.util.Date currentDateAlt() {
        // A new Date per call, set to the time of construction.
        return new java.util.Date();
    }
}
