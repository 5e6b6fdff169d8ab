/*
 * Decodes raw bytes into an EventAnalyticsMsg with its generated parseFrom and returns it as a
 * MessageLite. Input that is not a valid encoding propagates InvalidProtocolBufferException
 * upward.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.EventAnalyticsMsgOuterClass$EventAnalyticsMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class EventAnalyticsParser implements LogMsgParser {
	final MessageRegistry owner;
	
	EventAnalyticsParser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return EventAnalyticsMsgOuterClass$EventAnalyticsMsg.parseFrom(bytes);
	}

}
