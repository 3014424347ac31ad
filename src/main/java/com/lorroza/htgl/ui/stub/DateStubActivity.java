/*
 * Sets its layout on creation and provides a static decoded-text printer and two new-Date getters.
 * Two further methods each build a checked Exception from decoded text and rethrow it inside a
 * RuntimeException.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class DateStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558494);
	}

	public static void logMessage(String msg) {
		System.out.println(StringDecoder.decode(
			new byte[0],
            new byte[0]));
	}
	
	public Date getNowDate() {
		return new Date();
	}
	
	public Date getCurrentDate() {
		return new Date();
	}
	
	/**
	 * Never returns normally; the RuntimeException carries the original Exception as its cause.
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
	 * Behaves like throwFailure, so callers must expect a RuntimeException on every call.
	 */
	public void throwFailureAlt() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
}
