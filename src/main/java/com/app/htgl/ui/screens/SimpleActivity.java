/*
 * An Android Activity that sets a fixed resource id as its content view in onCreate. Three methods
 * run the same two-read clock comparison and print one of three decoded strings, depending on the
 * result. throwWrapped always fails with a RuntimeException, and currentDate returns a fresh Date.
 * None of the methods touch shared state, so they may be called in any order.
 */
package com.app.htgl.ui.screens;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class SimpleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558477);
    }

    public void throwWrapped() {
        // Wrapping the checked Exception in a RuntimeException lets callers invoke this without
        // handling checked exceptions. The cause is kept on the wrapper.
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTime() {
        // The two reads usually give equal or increasing values. The first branch is reached only
        // if the wall clock is set back between the reads.
        long uptime = System.currentTimeMillis();
        if (System.currentTimeMillis() < uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkClockOrder() {
        // This uses the same comparison as compareClockTime. Each call takes fresh readings, so
        // the chosen branch can differ from call to call.
        long uptime = System.currentTimeMillis();
        if (System.currentTimeMillis() < uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkClockSkew() {
        // The equal branch is taken when both reads land in the same millisecond, for example 1000
        // and 1000. A second read of 1001 takes the else branch.
        long uptime = System.currentTimeMillis();
        if (System.currentTimeMillis() < uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == uptime) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
