/*
 * Immutable holder for a single message string.
 */
package com.zalrevo.phonenear.android.status;

public class SimpleMessage {

    public final String message;

    public SimpleMessage(String message) {
        this.message = message;
    }
}
