package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.u;

/**
 * Read view of AccountLogMsg, shared by the message and its builder.
 */
public interface AccountLogMsgOrBuilder extends u {
}
