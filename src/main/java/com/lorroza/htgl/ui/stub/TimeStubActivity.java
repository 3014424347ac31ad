/*
 * Sets its layout on creation and provides two getters returning a new Date for the call time, a
 * static decoded-text printer, a method that always throws, and a clock comparison. The comparison
 * keeps one reading in timestamp and prints one of three decoded messages depending on later
 * reads.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class TimeStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558496);
	}

	/**
	 * Each call builds a new Date from the current time, so results from separate calls may differ
	 * by a few milliseconds.
	 */
	public Date getNowDate() {
		return new Date();
	}
	
	public Date getCurrentDate() {
		return new Date();
	}
	
	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	/**
	 * The wrapped Exception keeps the decoded message; callers catch RuntimeException and read it
	 * through getCause.
	 */
	public void throwFailure() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	public void checkTimeOrder() {
		long timestamp = System.currentTimeMillis();
		
		// Each test reads the clock again, so the second and third reads can fall in different
		// milliseconds.
		if(System.currentTimeMillis() < timestamp) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == timestamp) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}

}
