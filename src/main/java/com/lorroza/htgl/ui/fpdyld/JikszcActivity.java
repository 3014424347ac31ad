/*
 * Android screen that inflates its layout in onCreate, with date getters that each return a new
 * Date for the moment of the call rather than any stored value.
 */
package com.lorroza.htgl.ui.fpdyld;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class JikszcActivity extends Activity {
  public static void logInfo(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Date getCreatedDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jikszc);
    }
    public  void spinBriefly() {
        // The condition fails at i == 10, so the empty body runs 10 times.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        return new Date();
    }

}
