/*
 * Empty outer holder class whose name prefixes the ZFRecordType3LogMsg message class.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class ZFRecordType3LogMsgOuterClass {}
