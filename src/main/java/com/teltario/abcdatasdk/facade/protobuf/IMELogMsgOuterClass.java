/*
 * Empty holder class with no fields, methods or behaviour of its own.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class IMELogMsgOuterClass {
}
