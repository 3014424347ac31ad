/*
 * Android screen that inflates its layout in onCreate, with static print helpers, two
 * always-throwing methods and an empty counting loop, none using shared state.
 */
package com.lorroza.htgl.ui.jseuje;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class ZfdgicActivity extends Activity {
  public static void logInfo(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logDebug(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public  void throwWrapped() {
        try {
            // Thrown and immediately caught, so callers receive a RuntimeException whose getCause
            // returns this Exception.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfdgic);
    }
    public  void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void spinBriefly() {
        // c takes 0 through 9, giving ten empty passes.
        for (int c = 0; c < 10; c++) {
        }
    }

}
