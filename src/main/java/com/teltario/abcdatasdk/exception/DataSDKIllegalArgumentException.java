/*
 * Unchecked IllegalArgumentException subtype that only passes its message to the superclass.
 */
package com.teltario.abcdatasdk.exception;

public class DataSDKIllegalArgumentException extends IllegalArgumentException {
    public DataSDKIllegalArgumentException(String message) {
        super(message);
    }
}
