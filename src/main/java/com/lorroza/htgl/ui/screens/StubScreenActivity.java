/*
 * Android activity that shows one fixed layout on creation, with a clock-comparison method, a
 * wrapped-exception thrower and three ten-step loops with empty bodies.
 */
package com.lorroza.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class StubScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558488);
    }

    public void compareClockTimes() {
        // If the clock steps back after this reading, the next call returns less and the first
        // branch prints; otherwise a third reading chooses between the equal and later branches.
        long time1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseLoop() {
        // Counts i from 0 to 9 with an empty body; like busyWait and idleWait, it changes no
        // state.
        for (int i = 0; i < 10; i++) {

        }
    }

}
