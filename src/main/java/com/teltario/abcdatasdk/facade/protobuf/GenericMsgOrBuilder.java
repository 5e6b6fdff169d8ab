package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.u;

/**
 * Read view of the generic message, shared by the message and its builder.
 */
public interface GenericMsgOrBuilder extends u {
}
