/*
 * Decodes raw bytes into a LauncherLogMsg with its generated parseFrom and returns it as a
 * MessageLite. Input that fails to decode throws InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.LauncherLogMsgOuterClass$LauncherLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class LauncherLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	LauncherLogParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return LauncherLogMsgOuterClass$LauncherLogMsg.parseFrom(bytes);
	}
	
}
