/*
 * Android screen that inflates its layout in onCreate, with field-free helpers that count in empty
 * loops or compare a fresh clock reading with one taken just before and print one of three decoded
 * messages.
 */
package com.lorroza.htgl.ui.fpdyld;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class UrvaeeActivity extends Activity {
  public Date currentDate() {
        return new Date();
    }

    public void spinBriefly() {
        int count = 1;
        // count starts at 1 and is post-incremented, so the test checks 1 through 10 and the empty
        // body runs 9 times, leaving count at 11.
        while (count++ < 10) {
        }
    }

    public void compareClockFirst() {
        long start = System.currentTimeMillis();
        // currentTimeMillis is wall time, so this holds only if the clock is set back between
        // reads; the equality test reads the clock again rather than reusing this value.
        if (System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if (System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void spinAgain() {
        int count = 1;
        // Same 9-pass loop as spinBriefly, with its own local counter.
        while (count++ < 10) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urvaee);
    }
    public void compareClockSecond(){
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if (System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
