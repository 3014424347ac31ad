/*
 * Sets its layout on creation and provides a static decoded-text printer, two methods returning a
 * new Date for the moment of the call, and two clock comparisons. Each comparison stores one
 * reading of System.currentTimeMillis and compares later reads against it, printing one of three
 * decoded messages. Nothing is stored on the instance between calls.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ClockStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558492);
	}

	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(
			new byte[0],
            new byte[0]));
	}
	
	/**
	 * Every call allocates a new Date, so two calls never share an object.
	 */
	public Date getCurrentDate() {
		return new Date();
	}
	
	public Date getNowDate() {
		return new Date();
	}
	
	public void compareClockPrint() {
		long start = System.currentTimeMillis();
		
		// With start = 2000, reads of 2000 and then 2000 select the equality branch.
		if(System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}
	
	public void compareTime() {
		long begin = System.currentTimeMillis();
		
		// Same test order as compareClockPrint: less, then equal, then the remaining case.
		if(System.currentTimeMillis() < begin) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == begin) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

}
