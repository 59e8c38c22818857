/*
 * Stand-in for the result of a Google Play billing call, which can't be had here: response 0 is a
 * success.
 */
package com.android.googleplay.util;

public class IabResult {
	private final int response;
	private final String message;
	
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}
	
	public boolean isSuccess() {
		return response == 0;
	}
	
	public boolean isFailure() {
		return !isSuccess();
	}
	
	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
