/*
 * Declares an empty final class whose name prefixes the activity message types.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class SMAppActivityLogMsgOuterClass {}
