/*
 * Declares an empty final outer class with no members or state.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class SMDeviceRestartLogMsgOuterClass {
}
