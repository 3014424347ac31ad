/*
 * Android activity that shows one fixed layout on creation; two methods compare successive clock
 * readings and print decoded text for each outcome, two throw a RuntimeException wrapping a
 * checked Exception, and one returns the current time.
 */
package com.lorroza.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class DummyScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout with this resource ID as the activity's content view.
        setContentView(2131558490);
    }

    public void compareClockTimes() {
        long time1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(System.currentTimeMillis() == time1) {
            // Reached when the second reading is not below time1 and the third equals it, for
            // example readings of 1000, 1000 and 1000.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void compareElapsedTimes() {
        // Uses the same three-reading logic as compareClockTimes: one baseline, then a fresh read
        // for each condition.
        long time1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            // Rethrows unchecked, keeping the checked Exception as the cause.
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

}
