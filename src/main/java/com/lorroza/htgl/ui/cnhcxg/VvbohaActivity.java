package com.lorroza.htgl.ui.cnhcxg;

import com.lorroza.htgl.R;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class VvbohaActivity extends Activity {

    public static void showMessage(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWarning(String msg) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Date getCurrentDate() {
        // Each call builds a new Date holding the current time in milliseconds since the epoch, so
        // results differ from call to call.
        return new Date();
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vvboha);
    }

    public void idleWait() {
        for (int i = 0; i < 10; ++i) {
            // no-op
        }
    }
}
