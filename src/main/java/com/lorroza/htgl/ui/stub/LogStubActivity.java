/*
 * Sets its layout on creation and offers two static printers of decoded text, a method that always
 * throws a wrapped RuntimeException and two loops of ten empty passes. No field is read or
 * written.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

public class LogStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558495);
	}

	/**
	 * Static, so it works without a created activity.
	 */
	public static void logNotice(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(new byte[0],
                new byte[0]));
	}
	
	/**
	 * Callers get a RuntimeException whose cause is the checked Exception built here.
	 */
	public void throwFailure() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	public void spinWait() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
	
	public void idleLoop() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
}
