/*
 * Shows a layout when the activity is created and offers helpers that print decoded text, return
 * new Date objects and compare clock readings. Both comparison methods store one reading from
 * System.currentTimeMillis and then read the clock again in each test. The branch chosen therefore
 * depends on how much time passes between separate reads. No fields are kept, so the methods can
 * be called in any order.
 */
package com.lorroza.htgl.ui.filler;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ClockFillerActivity extends Activity {

	/**
	 * super.onCreate runs before setContentView because Activity requires the base call during
	 * creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558500);
	}

	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	public Date getNowDate() {
		return new Date();
	}
	
	public Date getCurrentDate() {
		return new Date();
	}
	
	public void compareTime() {
		long tm = System.currentTimeMillis();
		
		// Both tests read the clock anew: with tm = 1000, a read of 1000 fails the first test, a
		// later read of 1001 fails the second, and the else branch prints.
		if(System.currentTimeMillis() < tm) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == tm) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}
	
	public void compareTimeAlt() {
		long tm = System.currentTimeMillis();
		
		// Same logic as compareTime; the less-than branch is reached only if the system clock is
		// moved back after tm is taken.
		if(System.currentTimeMillis() < tm) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == tm) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}

}
