/*
 * Inflates this screen's layout on creation and offers helpers with no shared fields. Two static
 * methods each print a decoded line, and two instance methods print a decoded message chosen by
 * comparing a start reading with later wall-clock reads. One runs a counting loop.
 */
package com.lorroza.htgl.ui.ezkhzl;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class PzgpbbActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before setContentView because Android requires the superclass to initialise
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pzgpbb);
    }

    /**
     * Static, usable without an instance; it prints a StringDecoder result to standard output.
     */
    public static void logNotice(String msg) {
        System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
    }
   public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
   }
   /**
    * Each branch test reads the clock anew: with first 700, a second read of 700 fails less-than
    * and a third of 700 matches, so the middle branch prints.
    */
   public void checkTimeOrder() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        }
   }
   /**
    * Same output path as logNotice, also static.
    */
   public static void logWarning(String msg) {
        System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
   }
   /**
    * Same three-way comparison as checkTimeOrder, with a separate clock read per test.
    */
   public void checkClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        }
   }
}
