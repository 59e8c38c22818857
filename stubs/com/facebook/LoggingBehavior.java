/*
 * Stand-in for the Facebook SDK's logging behaviours, which can't be had here.
 */
package com.facebook;

public enum LoggingBehavior {
	APP_EVENTS
}
