/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalberio.secretnumber;

public final class Constants {
}
