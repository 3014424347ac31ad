/*
 * Android screen that inflates its layout in onCreate, with static print helpers callable without
 * an instance and two methods that always end in a RuntimeException.
 */
package com.lorroza.htgl.ui.jseuje;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.lorroza.htgl.R;

import java.util.Date;

public  class TlgiufActivity extends Activity {
  public  void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Prints the decoded text to standard output; being static, it can be called from other
     * classes without creating this Activity.
     */
    public static void logNotice(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarning(String message) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void throwWrappedSecond() {
        try {
            // As in throwWrapped, the inner Exception becomes the RuntimeException's cause.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlgiuf);
    }
}
