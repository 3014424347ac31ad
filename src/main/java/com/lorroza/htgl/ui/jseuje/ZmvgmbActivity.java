/*
 * Android screen that inflates its layout in onCreate, with a date helper, a three-way clock
 * comparison and three empty ten-pass loops.
 */
package com.lorroza.htgl.ui.jseuje;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class ZmvgmbActivity extends Activity {
  public Date currentDate() {
        // Returns a new mutable Date on each call, so changing one caller's copy leaves the others
        // untouched.
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmvgmb);
    }
    public  void compareClock() {
        long start = System.currentTimeMillis();
        // Holds only if the wall clock moves back between the two reads; the equality branch reads
        // the clock a third time.
        if (System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if (System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void spinBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public  void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public  void spinLonger() {
        for (int zip = 0; zip < 10; zip++) {
        }
    }

}
