/*
 * Stand-in for the Facebook SDK's error type (see Facebook.java): nothing here raises it.
 */
package com.facebook.android;

/**
 * This stub has only a no-argument constructor, unlike the SDK's FacebookError, which takes a
 * message.
 */
public class FacebookError extends Throwable {
}
