/*
 * Android screen that sets a fixed layout on creation and exposes unrelated helpers: an
 * always-throwing method, three ten-step counting loops and a Date of the current time.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class IdleLoopActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558505);
    }

    public void throwError() {
        // Any exception, including one from decoding, ends up as the cause of the RuntimeException
        // thrown to the caller.
        try {
            final String boom = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new Exception(boom);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopThree() {
        int left = 0;
        while (left < 10) {
            left++;
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void loopTwo() {
        int right = 0;
        while (right < 10) {
            right++;
        }
    }

    public void loopOne() {
        int mid = 0;
        while (mid < 10) {
            mid++;
        }
    }
}
