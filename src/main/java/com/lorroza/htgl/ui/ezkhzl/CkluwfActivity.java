/*
 * Shows an Android screen by inflating its own layout on creation. It also holds public helpers
 * that share no state and are never called from onCreate. Three of them raise a checked exception
 * and rethrow it wrapped as an unchecked one. One compares wall-clock readings and prints a
 * decoded message for the order it sees, and one runs a counting loop.
 */
package com.lorroza.htgl.ui.ezkhzl;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class CkluwfActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first and fails the activity if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckluwf);
    }

   public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
   }
   /**
    * Builds a checked Exception from a StringDecoder message and catches it at once. It rethrows
    * it as the cause of a RuntimeException, so callers need no throws clause and can reach the
    * message through getCause(). An Exception thrown by decode itself is wrapped the same way.
    */
   public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(new byte[0], new byte[0]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
   }
   /**
    * Same catch-and-wrap path as throwWrappedFailure; it never returns normally unless decode
    * throws an Error.
    */
   public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(new byte[0], new byte[0]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
   }
   /**
    * Each comparison reads the clock again, so the branches test different samples. With start
    * 1000, a second read of 1000 fails the less-than test and a third read of 1001 fails equality,
    * so the last branch runs.
    */
   public void reportClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        }
   }
   public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(new byte[0], new byte[0]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
   }
}
