/*
 * Declares no members; the message and enum classes carry its name as prefix.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class SMPowerSaverModeLogMsgOuterClass {
}
