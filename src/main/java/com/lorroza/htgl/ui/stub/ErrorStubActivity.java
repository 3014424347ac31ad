/*
 * Sets its layout on creation and offers an empty ten-pass loop, a new-Date getter and three
 * methods that each always throw. Each thrower creates a checked Exception with decoded text and
 * rethrows it wrapped in a RuntimeException. No throws clause is needed, and the caller sees the
 * checked Exception as the cause.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ErrorStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558491);
	}

	

	/**
	 * Returns after ten passes with no effect on state.
	 */
	public void idleLoop() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
	
	

	public Date getCurrentDate() {
		return new Date();
	}
	
	

	/**
	 * Control never reaches the end of this method; the same holds for the two methods below.
	 */
	public void throwFirstError() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	
	public void throwSecondError() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
	
	public void throwThirdError() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
}
