/*
 * Sets its layout on creation and offers two empty ten-pass loops, a three-way clock comparison
 * that prints decoded text, a new-Date getter and a method that always throws. The comparison
 * reads the clock once to fix t and then reads it again for each test.
 */
package com.lorroza.htgl.ui.stub;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class LoopStubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout resource id
		setContentView(2131558493);
	}

	public void spinWait() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
	
	public void idleLoop() {
    	for (int i = 0; i < 10; i++) {
    	}
	}
	
	public void checkTimeOrder() {
		long t = System.currentTimeMillis();
		
		// With t = 100, a read of 99 can happen only after the clock is set back; 100 selects the
		// middle branch and 101 the last.
		if(System.currentTimeMillis() < t) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else if (System.currentTimeMillis() == t) {
			System.out.println(StringDecoder.decode(new byte[0], new byte[0]));
		} else {
			System.out.println(StringDecoder.decode(new byte[0],
                    new byte[0]));
		}
	}
	
	public Date getCurrentDate() {
		return new Date();
	}
	
	/**
	 * Always ends with a RuntimeException wrapping the checked Exception.
	 */
	public void throwFailure() {
	    try {
	        throw new Exception(StringDecoder.decode(new byte[0],
	                new byte[0]));
	    } catch (Exception e) {
	        throw new RuntimeException(e);
	    }
	}
}
