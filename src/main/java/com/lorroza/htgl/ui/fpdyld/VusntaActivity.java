/*
 * Android screen that inflates its layout in onCreate, with field-free helpers that print decoded
 * text, compare clock readings, throw a wrapped exception or count.
 */
package com.lorroza.htgl.ui.fpdyld;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public class VusntaActivity extends Activity {
  public static void logError(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public  void compareClock() {
        long now = System.currentTimeMillis();
        // Each test takes a new reading: if now is 500 and the next reads are 501 and 501, neither
        // the less-than nor the equality branch matches and the else prints.
        if (System.currentTimeMillis() < now){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if (System.currentTimeMillis() == now){
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vusnta);
    }
    public  void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public  void spinBriefly() {
        int v = 1;
        // v runs from 1 to 10 in the test, giving 9 empty passes.
        while (v++ < 10) {
        }
    }

}
