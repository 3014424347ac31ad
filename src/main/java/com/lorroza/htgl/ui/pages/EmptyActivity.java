/*
 * Android activity that shows one fixed layout on creation; its other methods throw a
 * RuntimeException wrapping a checked Exception, return the current time, or run an empty ten-step
 * loop.
 */
package com.lorroza.htgl.ui.pages;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class EmptyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the activity's content with the layout at this resource ID.
        setContentView(2131558480);
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            // Anything the try raises, including an exception from decode, is caught here and
            // rethrown unchecked with the original as its cause.
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void throwWrappedFault() {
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

}
