/*
 * Stand-in for the Facebook SDK's exception, which can't be had here.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
