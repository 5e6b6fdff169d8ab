/*
 * Empty outer class that declares no fields, methods or nested types.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class ZFRecordType1LogMsgOuterClass {
}
