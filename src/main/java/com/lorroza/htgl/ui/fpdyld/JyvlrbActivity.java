/*
 * Android screen that inflates its layout in onCreate, with field-free helpers that print, throw
 * or count and share no state.
 */
package com.lorroza.htgl.ui.fpdyld;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class JyvlrbActivity extends Activity {
  public static void logDebug(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void throwWrappedFirst() {
        try {
            // Any Exception raised here, including one from decode, is caught and rewrapped, so
            // callers only see a RuntimeException whose cause is the original.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedSecond() {
        try {
            // Same wrapping as throwWrappedFirst; getCause on the thrown RuntimeException returns
            // the inner Exception.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyvlrb);
    }
    public  void spinBriefly() {
        for (int j = 0; j < 10; j++) {
        }
    }

}
