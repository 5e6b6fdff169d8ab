/*
 * Decodes raw bytes into a LocationMsg with the generated parseFrom and returns it as a
 * MessageLite. Bytes that fail to decode throw InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.LocationMsgOuterClass$LocationMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class LocationParser implements LogMsgParser {
	final MessageRegistry owner;
	
	LocationParser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return LocationMsgOuterClass$LocationMsg.parseFrom(bytes);
	}
}
