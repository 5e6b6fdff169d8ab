/*
 * Decodes raw bytes into a DVPLogMsg with the generated parseFrom and returns it as a MessageLite.
 * Bytes that fail to decode throw InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DVPLogMsgOuterClass$DVPLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class DvpLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	DvpLogParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return DVPLogMsgOuterClass$DVPLogMsg.parseFrom(bytes);
	}
	
}
