/*
 * Sets its layout on creation and offers a static decoded-text printer, a three-way clock
 * comparison, a method that always ends in a RuntimeException, and two loops of ten empty passes.
 * None of the methods reads or writes fields.
 */
package com.lorroza.htgl.ui.filler;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class LoopFillerActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558499);
	}

	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	public void compareTime() {
		long nowMs = System.currentTimeMillis();
		
		// Readings within the same millisecond pick the middle branch; a later third read picks
		// the last one.
		if(System.currentTimeMillis() < nowMs) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == nowMs) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}
	
	/**
	 * The checked Exception is caught at once and rethrown wrapped, so callers see a
	 * RuntimeException whose cause holds the decoded message.
	 */
	public void throwFailure() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	
	/**
	 * Counts i from 0 to 9 with an empty body and returns; spinWait does the same.
	 */
	public void idleLoop() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
	
	public void spinWait() {
    	for (int i = 0; i < 10; i++) {
    	}
	}

}
