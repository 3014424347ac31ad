package com.lorroza.htgl.ui.cnhcxg;

import com.lorroza.htgl.R;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class TcnffcActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tcnffc);
    }

    public void throwWrapped() {
        try {
            // The Exception is created and caught inside this same method, so every call ends in
            // the RuntimeException below.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long n1 = System.currentTimeMillis();
        // Example: if n1 is 1000 and the reading here is 999, the first branch runs. A reading of
        // 1000 at the equality test selects the second branch, and 1001 selects the third.
        if (System.currentTimeMillis() < n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (System.currentTimeMillis() == n1) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showWarning(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showInfo(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showNotice(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
