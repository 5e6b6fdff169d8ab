/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class SMBatteryHealthLogMsgOuterClass {
}
