/*
 * Single-method contract for reporting whether something is currently available.
 */
package com.zalberio.secretnumber.b;

public interface Availability {
	boolean isAvailable();
}
