/*
 * Puts a parsed DVP log message into the ABC log builder when writeMessage receives type 16, the
 * same key its parser uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DVPLogMsgOuterClass$DVPLogMsg;

final class DvpLogWriter implements MessageWriter {
    final MessageRegistry registry;

    DvpLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Other message classes fail this cast with ClassCastException.
        builder.setDvpLog(((DVPLogMsgOuterClass$DVPLogMsg) message));
    }
}
