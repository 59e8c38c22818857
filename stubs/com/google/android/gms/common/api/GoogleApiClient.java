/*
 * Stand-in for Google Play services' client, which can't be had here. The player is signed out
 * until the host side (a test, or the start example) calls setSignedIn(true). connect() answers
 * on the main thread, as the service would: signed in, it connects and calls each registered
 * callback; signed out, each registered failed listener gets a result whose resolution is the
 * sign-in screen. It logs under the tag "GoogleApiClient".
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	private static final String TAG = "GoogleApiClient";
	
	private static boolean signedIn = false;
	
	private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
	private final List<OnConnectionFailedListener> connectionFailedListeners = new ArrayList<OnConnectionFailedListener>();
	private boolean connected = false;
	
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}
	
	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
	
	public static class Builder {
		private final List<String> apis = new ArrayList<String>();
		
		public Builder(Context context) {
		}
		
		public Builder addApi(String api) {
			apis.add(api);
			return this;
		}
		
		public Builder addScope(String scope) {
			apis.add(scope);
			return this;
		}
		
		public GoogleApiClient build() {
			Log.d(TAG, "build " + apis);
			return new GoogleApiClient();
		}
	}
	
	public static void setSignedIn(boolean signedIn) {
		GoogleApiClient.signedIn = signedIn;
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	public void connect() {
		Log.d(TAG, "connect, signed in " + signedIn);
		new Handler(Looper.getMainLooper()).post(() -> {
			connected = signedIn;
			if (connected) {
				for (ConnectionCallbacks callbacks : connectionCallbacks) {
					callbacks.onConnected(null);
				}
			} else {
				for (OnConnectionFailedListener listener : connectionFailedListeners) {
					listener.onConnectionFailed(new ConnectionResult(new Intent("com.google.android.gms.SIGN_IN")));
				}
			}
		});
	}
	
	public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
		return connectionCallbacks.contains(callbacks);
	}
	
	public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
		connectionCallbacks.add(callbacks);
	}
	
	public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
		return connectionFailedListeners.contains(listener);
	}
	
	public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
		connectionFailedListeners.add(listener);
	}
}
