package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.u;

/**
 * Read view of CallLogMsg, shared by the message and its builder.
 */
public interface CallLogMsgOrBuilder extends u {
}
