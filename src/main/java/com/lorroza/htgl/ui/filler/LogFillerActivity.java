/*
 * Sets its layout on creation and has two static printers that write decoded text to standard
 * output without needing an instance. Two instance methods compare clock readings to pick one of
 * three decoded messages. getCurrentDate returns a new Date on each call, so callers may change it
 * freely.
 */
package com.lorroza.htgl.ui.filler;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class LogFillerActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558497);
	}

	/**
	 * Static, so it can be called before or without the activity being created.
	 */
	public static void logNotice(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	public Date getCurrentDate() {
		return new Date();
	}
	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	public void checkTimeOrder() {
		long n = System.currentTimeMillis();
		
		// The clock is read again here and once more for the equality test; with n = 500, reads of
		// 500 and then 501 select the last branch.
		if(System.currentTimeMillis() < n) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == n) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}
	
	/**
	 * Same three-way choice as checkTimeOrder, using t0 as the first reading.
	 */
	public void compareTime() {
		long t0 = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < t0) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == t0) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}

}
