/*
 * Decodes raw bytes into an SMPowerSaverModeLogMsg with its generated parseFrom and returns it
 * typed only as MessageLite. Corrupt or truncated input propagates as
 * InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class PowerSaverModeLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	PowerSaverModeLogParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg.parseFrom(bytes);
	}
	
}
