/*
 * Android screen that inflates its layout on creation and adds field-free helpers that print,
 * throw, read the clock or count, so none of them depends on call order.
 */
package com.lorroza.htgl.ui.fpdyld;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class BahqhfActivity extends Activity {
  public static void logNotice(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public  void rethrowWrapped() {
        try {
            // Catching its own throw rewraps the checked Exception as an unchecked
            // RuntimeException, so the method never returns normally.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public  void spinBriefly() {
        int count = 1;
        // Post-increment makes the test see 1 to 10, so the empty body runs 9 times.
        while (count++ < 10) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bahqhf);
    }
    public static void logWarning(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
