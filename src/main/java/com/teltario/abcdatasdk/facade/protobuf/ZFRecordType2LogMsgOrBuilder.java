package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.u;

/**
 * Read view of ZFRecordType2LogMsg, shared by the message and its builder.
 */
public interface ZFRecordType2LogMsgOrBuilder extends u {
}
