package com.lorroza.htgl.ui.cnhcxg;

import com.lorroza.htgl.R;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class LjviceActivity extends Activity {

    public static void showNotice(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void checkClockSkew() {
        long n1 = System.currentTimeMillis();
        // A reading below n1 means the wall clock was set back between reads, while equality is
        // common because readings have only millisecond resolution.
        if (System.currentTimeMillis() < n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // The checked Exception becomes the cause of an unchecked one, so no throws clause is
            // needed and getCause() on the caught RuntimeException returns the original.
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        // Takes the same throw-then-wrap path as throwWrapped, so it never returns normally.
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ljvice);
    }

    public void checkClockDrift() {
        long n1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
