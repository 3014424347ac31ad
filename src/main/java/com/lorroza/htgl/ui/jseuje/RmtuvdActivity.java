/*
 * Android screen that inflates its layout in onCreate, plus field-free helpers that throw, compare
 * clock readings or run empty counting loops.
 */
package com.lorroza.htgl.ui.jseuje;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class RmtuvdActivity extends Activity {
  public  void throwWrapped() {
        try {
            // The try also covers decode, so an Exception from it is wrapped the same way; an
            // Error would pass through unwrapped.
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
        // savedInstanceState is null on first creation and is handed to the superclass unchanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmtuvd);
    }
    public  void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if (System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void spinBriefly() {
        // Ten passes, i from 0 to 9; spinAgain below repeats the same count.
        for (int i = 0; i < 10; i++) {
        }
    }

    public  void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
