/*
 * An Android Activity that sets a fixed resource id as its content view in onCreate. Its methods
 * keep no state. They print a decoded string, rethrow a checked Exception as a RuntimeException,
 * return the current Date, or run short counting loops.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class StubActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558478);
    }

    public static void printSummary(String x) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void throwWrapped() {
        // The checked Exception is rethrown as its cause inside a RuntimeException, so each call
        // ends in that unchecked exception.
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) ;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) ;
    }
}
