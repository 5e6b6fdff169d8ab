package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.u;

/**
 * Read view of ZFRecordType3LogMsg, shared by the message and its builder.
 */
public interface ZFRecordType3LogMsgOrBuilder extends u {
}
