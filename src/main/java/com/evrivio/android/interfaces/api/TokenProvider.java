/*
 * Single-method interface that returns a user token string to its callers.
 */
package com.evrivio.android.interfaces.api;

public interface TokenProvider {
	String getUserToken();
}
