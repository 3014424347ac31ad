/*
 * Inflates this screen's layout on creation and holds helpers that share no state. One converts a
 * thrown checked exception into an unchecked one. Three print a decoded message after comparing a
 * start time with fresh wall-clock reads. One only loops.
 */
package com.lorroza.htgl.ui.ezkhzl;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

public class XinguaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first; Android fails an activity whose onCreate omits
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinguass);
    }

   /**
    * Throws a checked Exception with a StringDecoder message and catches it at once. It rethrows
    * it as a RuntimeException cause, so callers see an unchecked exception and no throws clause is
    * needed.
    */
   public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(new byte[0], new byte[0]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
   }
   /**
    * Each comparison reads the clock again: with start 40, reads of 40 and 41 skip the first two
    * branches and reach the last.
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
   /**
    * Same branch order as checkClockState, with a fresh read per test.
    */
   public void verifyClockState() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (System.currentTimeMillis() == s) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        }
   }
   /**
    * Also the same; the less-than case is reachable only if wall time moves back between reads.
    */
   public void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
        }
   }
   /**
    * Ten empty iterations, touching no state.
    */
   public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
   }
}
