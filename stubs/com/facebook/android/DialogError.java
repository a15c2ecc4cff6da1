/*
 * Stand-in for the Facebook SDK's dialog error type (see Facebook.java): nothing here raises it.
 */
package com.facebook.android;

public class DialogError extends Throwable {
}
