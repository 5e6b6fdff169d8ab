package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Lite protobuf message that carries one upload batch. It holds singular string, enum and
 * sub-message fields and many repeated log lists. Field presence for the singular fields is
 * tracked in bitField0_; the repeated lists have no presence bits.
 */
public final class ABCProtos$ABCLogMsg extends GeneratedMessageLite<ABCProtos$ABCLogMsg, ABCLogMsgBuilder> implements GenericMsgOrBuilder
{
	private static final long serialVersionUID = 0L;
	
	/**
	 * The default instance and NEW_INSTANCE are built through the same parsing constructor, so a
	 * fresh instance starts with the same field values as the default.
	 */
	static final ABCProtos$ABCLogMsg DEFAULT_INSTANCE = new ABCProtos$ABCLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
	
	/**
	 * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
	 * threads.
	 */
	private static volatile com.google.protobuf.Parser<ABCProtos$ABCLogMsg> PARSER;
	
	/**
	 * Presence bits for singular fields: 0x1 info1, 0x2 info2, 0x4 info3, 0x8 info4, 0x10
	 * timeZone, 0x20 cDNVersion, 0x40 sDKVersion, 0x80 deviceInfo, 0x100 dCSDK, 0x200
	 * isInspireASUSOn, 0x400 isAutommaticDatetimeOn, 0x800 isAutommaticTimeZoneOn, 0x1000 info5,
	 * 0x2000 tailKey_.
	 */
	int bitField0_;
	
	String dEVICEINFO1_ = "";
	String dEVICEINFO2_ = "";
	String dEVICEINFO3_ = "";
	String dEVICEINFO4_ = "";
	String timeZone_ = "";
	/**
	 * Repeated fields start as the shared empty list and are swapped for a mutable one only when
	 * an element is first added.
	 */
	com.google.protobuf.Internal.ProtobufList<CallLogMsgOuterClass$CallLogMsg> callLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<EventAnalyticsMsgOuterClass$EventAnalyticsMsg> eventAnalytics_ = emptyProtobufList();
	
	com.google.protobuf.Internal.ProtobufList<AccountMsg$AccountListMsg> accounts_ = emptyProtobufList();
	
	com.google.protobuf.Internal.ProtobufList<AccountMsg$AccountLogMsg> accountsLogs_ = emptyProtobufList();
	
	com.google.protobuf.Internal.ProtobufList<LauncherLogMsgOuterClass$LauncherLogMsg> launcherLogs_ = emptyProtobufList();
	
	String cDNVersion_ = "";
	String sDKVersion_ = "";
	
	com.google.protobuf.Internal.ProtobufList<ExtraColumnMsgOuterClass$ExtraColumnMsg> extraColumns_ = emptyProtobufList();
	
	/**
	 * Null until set; getters substitute the default instance, so callers never see null.
	 */
	private DIMsgOuterClass$DIMsg deviceInfo_;
	private DCSDKMsgOuterClass$DCSDKMsg dCSDK_;
	
	com.google.protobuf.Internal.ProtobufList<DVPLogMsgOuterClass$DVPLogMsg> dVPLogs_ = emptyProtobufList();
	
	/**
	 * Stored as raw enum numbers rather than enum constants. The parser only stores numbers that
	 * forNumber accepts.
	 */
	private int isInspireASUSOn_ = 0;
	private int isAutommaticDatetimeOn_ = 0;
	private int isAutommaticTimeZoneOn_ = 0;
	
	com.google.protobuf.Internal.ProtobufList<MonetizationLogMsgOuterClass$MonetizationLogMsg> monetizationLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<LocationMsgOuterClass$LocationMsg> location_ = emptyProtobufList();
	
	String dEVICEINFO5_ = "";
	
	com.google.protobuf.Internal.ProtobufList<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg> sMAppActivityLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg> sMPowerSaverModeLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg> sMBatteryHealthLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg> sMAutoStartMangerLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg> sMDeviceRestartLogs_ = emptyProtobufList();
	
	com.google.protobuf.Internal.ProtobufList<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg> zFActivityLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg> zFWorkoutLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg> zFHeartRateLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg> zFWeightLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg> zFFiveADayLogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg> zFSleepLogs_ = emptyProtobufList();
	
	com.google.protobuf.Internal.ProtobufList<IMELogMsgOuterClass$IMELogMsg> iMELogs_ = emptyProtobufList();
	com.google.protobuf.Internal.ProtobufList<IChannelLogMsgOuterClass$IChannelLogMsg> iChannelLogs_ = emptyProtobufList();
	
	/**
	 * Field 999; written only when bit 0x2000 is set.
	 */
	private int tailKey_ = 0;
	
	// Reads the message from the wire; tags that are not known go to the unknown field set.
	private ABCProtos$ABCLogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	{
		// Collects tags this class does not handle, and enum numbers it does not recognise, so
		// they are written back out unchanged on reserialisation.
		com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
		
		boolean done = false;
		
		try
		{
			while (!done)
			{
				try
				{
					// A tag is (field number << 3) | wire type. For example, 10 is field 1 with
					// type 2 (length-delimited), 136 is field 17 with type 0 (varint), and 7992 is
					// 999 << 3 (field 999, varint).
					int tag = input.readTag();
					
					switch (tag)
					{
						// Tag 0 means end of input.
						case 0:
						{
							done = true;
							
							break;
						}
						case 10:
						{
							String s = input.readString();
							// A field that repeats on the wire overwrites the earlier value; the
							// last occurrence wins.
							bitField0_ |= 0x1;
							dEVICEINFO1_ = s;
							
							break;
						}
						case 18:
						{
							String s = input.readString();
							bitField0_ |= 0x2;
							dEVICEINFO2_ = s;
							
							break;
						}
						case 26:
						{
							String s = input.readString();
							bitField0_ |= 0x4;
							dEVICEINFO3_ = s;
							
							break;
						}
						case 34:
						{
							String s = input.readString();
							bitField0_ |= 0x8;
							dEVICEINFO4_ = s;
							
							break;
						}
						case 42:
						{
							String s = input.readString();
							bitField0_ |= 0x10;
							timeZone_ = s;
							
							break;
						}
						case 50:
						{
							// The list is replaced by a fresh mutable list on the first element
							// only. Later elements of the same field reuse it, so the order on the
							// wire is kept.
							if (!callLogs_.isModifiable())
							{
								callLogs_ = newProtobufList();
							}
							
							callLogs_.add(input.readMessage(CallLogMsgOuterClass$CallLogMsg.getParser(), extensionRegistry));
							
							break;
						}
						case 58:
						{
							if (!eventAnalytics_.isModifiable())
							{
								eventAnalytics_ = newProtobufList();
							}
							
							eventAnalytics_.add(input.readMessage(EventAnalyticsMsgOuterClass$EventAnalyticsMsg.parser(), extensionRegistry));
							
							break;
						}
						case 66:
						{
							if (!accounts_.isModifiable())
							{
								accounts_ = newProtobufList();
							}
							
							accounts_.add(input.readMessage(AccountMsg$AccountListMsg.parserForType(), extensionRegistry));
							
							break;
						}
						case 74:
						{
							if (!accountsLogs_.isModifiable())
							{
								accountsLogs_ = newProtobufList();
							}
							
							accountsLogs_.add(input.readMessage(AccountMsg$AccountLogMsg.parserForType(), extensionRegistry));
							
							break;
						}
						case 82:
						{
							if (!launcherLogs_.isModifiable())
							{
								launcherLogs_ = newProtobufList();
							}
							
							launcherLogs_.add(input.readMessage(LauncherLogMsgOuterClass$LauncherLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 90:
						{
							String s = input.readString();
							bitField0_ |= 0x20;
							cDNVersion_ = s;
							
							break;
						}
						case 98:
						{
							String s = input.readString();
							bitField0_ |= 0x40;
							sDKVersion_ = s;
							
							break;
						}
						case 106:
						{
							if (!extraColumns_.isModifiable())
							{
								extraColumns_ = newProtobufList();
							}
							
							extraColumns_.add(input.readMessage(ExtraColumnMsgOuterClass$ExtraColumnMsg.parser(), extensionRegistry));
							
							break;
						}
						case 114:
						{
							DIMsgBuilder subBuilder = null;
							
							// A second occurrence of field 14 is merged into the earlier value
							// instead of replacing it, matching protobuf rules for singular
							// sub-messages.
							if ((bitField0_ & 0x80) == 128)
							{
								subBuilder = deviceInfo_.toBuilder();
							}
							
							deviceInfo_ = input.readMessage(DIMsgOuterClass$DIMsg.parser(), extensionRegistry);
							
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(deviceInfo_);
								deviceInfo_ = subBuilder.buildPartial();
							}
							// The bit is set after the merge, so the check above only sees earlier
							// occurrences.
							bitField0_ |= 0x80;
							
							break;
						}
						case 122:
						{
							DCSDKMsgBuilder subBuilder = null;
							
							// Same merge-on-repeat rule as deviceInfo_, for field 15.
							if ((bitField0_ & 0x100) == 256)
							{
								subBuilder = dCSDK_.toBuilder();
							}
							
							dCSDK_ = input.readMessage(DCSDKMsgOuterClass$DCSDKMsg.parser(), extensionRegistry);
							
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(dCSDK_);
								dCSDK_ = subBuilder.buildPartial();
							}
							
							bitField0_ |= 0x100;
							
							break;
						}
						case 130:
						{
							if (!dVPLogs_.isModifiable())
							{
								dVPLogs_ = newProtobufList();
							}
							
							dVPLogs_.add(input.readMessage(DVPLogMsgOuterClass$DVPLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 136:
						{
							int rawValue = input.readEnum();
							
							// An unrecognised number does not set the field or its bit. It is kept
							// under field 17 in the unknown set, so it survives reserialisation.
							if (ABCProtos$ABCLogMsg$IsValueEnum.forNumber(rawValue) == null)
							{
								unknownFieldsBuilder.mergeVarintField(17, rawValue);
							}
							else
							{
								bitField0_ |= 0x200;
								isInspireASUSOn_ = rawValue;
							}
							
							break;
						}
						case 144:
						{
							int rawValue = input.readEnum();
							
							if (ABCProtos$ABCLogMsg$IsValueEnum.forNumber(rawValue) == null)
							{
								// Same rule as field 17: an unknown number is preserved under
								// field 18 instead of being stored.
								unknownFieldsBuilder.mergeVarintField(18, rawValue);
							}
							else
							{
								bitField0_ |= 0x400;
								isAutommaticDatetimeOn_ = rawValue;
							}
							
							break;
						}
						case 152:
						{
							int rawValue = input.readEnum();
							
							if (ABCProtos$ABCLogMsg$IsValueEnum.forNumber(rawValue) == null)
							{
								// Same rule: an unknown number is preserved under field 19.
								unknownFieldsBuilder.mergeVarintField(19, rawValue);
							}
							else
							{
								bitField0_ |= 0x800;
								isAutommaticTimeZoneOn_ = rawValue;
							}
							
							break;
						}
						case 162:
						{
							if (!monetizationLogs_.isModifiable())
							{
								monetizationLogs_ = newProtobufList();
							}
							
							monetizationLogs_.add(input.readMessage(MonetizationLogMsgOuterClass$MonetizationLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 170:
						{
							if (!location_.isModifiable())
							{
								location_ = newProtobufList();
							}
							
							location_.add(input.readMessage(LocationMsgOuterClass$LocationMsg.parser(), extensionRegistry));
							
							break;
						}
						case 178:
						{
							String s = input.readString();
							bitField0_ |= 0x1000;
							dEVICEINFO5_ = s;
							
							break;
						}
						case 186:
						{
							if (!sMAppActivityLogs_.isModifiable())
							{
								sMAppActivityLogs_ = newProtobufList();
							}
							
							sMAppActivityLogs_.add(input.readMessage(SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 194:
						{
							if (!sMPowerSaverModeLogs_.isModifiable())
							{
								sMPowerSaverModeLogs_ = newProtobufList();
							}
							
							sMPowerSaverModeLogs_.add(input.readMessage(SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 202:
						{
							if (!sMBatteryHealthLogs_.isModifiable())
							{
								sMBatteryHealthLogs_ = newProtobufList();
							}
							
							sMBatteryHealthLogs_.add(input.readMessage(SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 210:
						{
							if (!sMAutoStartMangerLogs_.isModifiable())
							{
								sMAutoStartMangerLogs_ = newProtobufList();
							}
							
							sMAutoStartMangerLogs_.add(input.readMessage(SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 218:
						{
							if (!sMDeviceRestartLogs_.isModifiable())
							{
								sMDeviceRestartLogs_ = newProtobufList();
							}
							
							sMDeviceRestartLogs_.add(input.readMessage(SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 226:
						{
							if (!zFActivityLogs_.isModifiable())
							{
								zFActivityLogs_ = newProtobufList();
							}
							
							zFActivityLogs_.add(input.readMessage(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 234:
						{
							if (!zFWorkoutLogs_.isModifiable())
							{
								zFWorkoutLogs_ = newProtobufList();
							}
							
							zFWorkoutLogs_.add(input.readMessage(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 242:
						{
							if (!zFHeartRateLogs_.isModifiable())
							{
								zFHeartRateLogs_ = newProtobufList();
							}
							
							zFHeartRateLogs_.add(input.readMessage(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 250:
						{
							if (!zFWeightLogs_.isModifiable())
							{
								zFWeightLogs_ = newProtobufList();
							}
							
							zFWeightLogs_.add(input.readMessage(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 258:
						{
							if (!zFFiveADayLogs_.isModifiable())
							{
								zFFiveADayLogs_ = newProtobufList();
							}
							
							zFFiveADayLogs_.add(input.readMessage(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 266:
						{
							if (!zFSleepLogs_.isModifiable())
							{
								zFSleepLogs_ = newProtobufList();
							}
							
							zFSleepLogs_.add(input.readMessage(ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 274:
						{
							if (!iMELogs_.isModifiable())
							{
								iMELogs_ = newProtobufList();
							}
							
							iMELogs_.add(input.readMessage(IMELogMsgOuterClass$IMELogMsg.parser(), extensionRegistry));
							
							break;
						}
						case 282:
						{
							if (!iChannelLogs_.isModifiable())
							{
								iChannelLogs_ = newProtobufList();
							}
							
							iChannelLogs_.add(input.readMessage(IChannelLogMsgOuterClass$IChannelLogMsg.parser(), extensionRegistry));
							
							break;
						}
						// field 999, varint
						case 7992:
						{
							bitField0_ |= 0x2000;
							// Read with no check on range or meaning; any varint is stored.
							tailKey_ = input.readUInt32();
							
							break;
						}
						default:
						{
							// A false return here (for example, an end-group tag) stops parsing
							// without an error.
							if (!unknownFieldsBuilder.mergeFieldFrom(tag, input))
							{
								done = true;
							}
							
							break;
						}
					}
				}
				catch (InvalidProtocolBufferException e)
				{
					// Parse failures are rethrown unchecked, with the partly built message
					// attached.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				}
				catch (IOException e)
				{
					// Plain I/O errors are wrapped as a protocol exception first, so callers see
					// one exception type.
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}
			}
		}
		finally
		{
			// Only lists that were replaced while parsing are still mutable; the shared empty list
			// is left as it is.
			if (callLogs_.isModifiable())
			{
				callLogs_.makeImmutable();
			}
			
			if (eventAnalytics_.isModifiable())
			{
				eventAnalytics_.makeImmutable();
			}
			
			if (accounts_.isModifiable())
			{
				accounts_.makeImmutable();
			}
			
			if (accountsLogs_.isModifiable())
			{
				accountsLogs_.makeImmutable();
			}
			
			if (launcherLogs_.isModifiable())
			{
				launcherLogs_.makeImmutable();
			}
			
			if (extraColumns_.isModifiable())
			{
				extraColumns_.makeImmutable();
			}
			
			if (dVPLogs_.isModifiable())
			{
				dVPLogs_.makeImmutable();
			}
			
			if (monetizationLogs_.isModifiable())
			{
				monetizationLogs_.makeImmutable();
			}
			
			if (location_.isModifiable())
			{
				location_.makeImmutable();
			}
			
			if (sMAppActivityLogs_.isModifiable())
			{
				sMAppActivityLogs_.makeImmutable();
			}
			
			if (sMPowerSaverModeLogs_.isModifiable())
			{
				sMPowerSaverModeLogs_.makeImmutable();
			}
			
			if (sMBatteryHealthLogs_.isModifiable())
			{
				sMBatteryHealthLogs_.makeImmutable();
			}
			
			if (sMAutoStartMangerLogs_.isModifiable())
			{
				sMAutoStartMangerLogs_.makeImmutable();
			}
			
			if (sMDeviceRestartLogs_.isModifiable())
			{
				sMDeviceRestartLogs_.makeImmutable();
			}
			
			if (zFActivityLogs_.isModifiable())
			{
				zFActivityLogs_.makeImmutable();
			}
			
			if (zFWorkoutLogs_.isModifiable())
			{
				zFWorkoutLogs_.makeImmutable();
			}
			
			if (zFHeartRateLogs_.isModifiable())
			{
				zFHeartRateLogs_.makeImmutable();
			}
			
			if (zFWeightLogs_.isModifiable())
			{
				zFWeightLogs_.makeImmutable();
			}
			
			if (zFFiveADayLogs_.isModifiable())
			{
				zFFiveADayLogs_.makeImmutable();
			}
			
			if (zFSleepLogs_.isModifiable())
			{
				zFSleepLogs_.makeImmutable();
			}
			
			if(iMELogs_.isModifiable())
			{
				iMELogs_.makeImmutable();
			}
			
			if(iChannelLogs_.isModifiable())
			{
				iChannelLogs_.makeImmutable();
			}
			
			// Unknown fields must be set here, after the loop. Serialisation and size computation
			// both read them.
			unknownFields = unknownFieldsBuilder.build();
		}
	}
	
	/**
	 * Returns the empty string when the field was never set. Use the presence bit, not emptiness,
	 * to tell unset from an explicit "".
	 */
	public final String getDeviceInfo1()
	{
		return dEVICEINFO1_;
	}
	
	public final String getDeviceInfo2()
	{
		return dEVICEINFO2_;
	}
	
	public final String getDeviceInfo3()
	{
		return dEVICEINFO3_;
	}
	
	public final int getCallLogsCount()
	{
		return callLogs_.size();
	}
	
	public final int getEventAnalyticsCount()
	{
		return eventAnalytics_.size();
	}
	
	public final int getLauncherLogsCount()
	{
		return launcherLogs_.size();
	}
	
	public final String getCDNVersion()
	{
		return cDNVersion_;
	}
	
	public final String getSDKVersion()
	{
		return sDKVersion_;
	}
	
	public final List<ExtraColumnMsgOuterClass$ExtraColumnMsg> getExtraColumnsList()
	{
		return extraColumns_;
	}
	
	public final int getExtraColumnsCount()
	{
		return extraColumns_.size();
	}
	
	public final DCSDKMsgOuterClass$DCSDKMsg getDCSDK()
	{
		// Never null: an unset sub-message reads as the default instance.
		return dCSDK_ == null ? DCSDKMsgOuterClass$DCSDKMsg.getDefaultInstance() : dCSDK_;
	}
	
	public final int getDVPLogsCount()
	{
		return dVPLogs_.size();
	}
	
	public final int getMonetizationLogsCount()
	{
		return monetizationLogs_.size();
	}
	
	public final int getLocationCount()
	{
		return location_.size();
	}
	
	public final String getDeviceInfo5()
	{
		return dEVICEINFO5_;
	}
	
	public final int getSMAppActivityLogsCount()
	{
		return sMAppActivityLogs_.size();
	}
	
	public final int getSMPowerSaverModeLogsCount()
	{
		return sMPowerSaverModeLogs_.size();
	}
	
	public final int getSMBatteryHealthLogsCount()
	{
		return sMBatteryHealthLogs_.size();
	}
	
	public final int getSMAutoStartMangerLogsCount()
	{
		return sMAutoStartMangerLogs_.size();
	}
	
	public final int getSMDeviceRestartLogsCount()
	{
		return sMDeviceRestartLogs_.size();
	}
	
	public final int getZFActivityLogsCount()
	{
		return zFActivityLogs_.size();
	}
	
	public final int getZFWorkoutLogsCount()
	{
		return zFWorkoutLogs_.size();
	}
	
	public final int getZFHeartRateLogsCount()
	{
		return zFHeartRateLogs_.size();
	}
	
	public final int getZFWeightLogsCount()
	{
		return zFWeightLogs_.size();
	}
	
	public final int getZFFiveADayLogsCount()
	{
		return zFFiveADayLogs_.size();
	}
	
	public final int getZFSleepLogsCount()
	{
		return zFSleepLogs_.size();
	}
	
	public final int getIMELogsCount()
	{
		return iMELogs_.size();
	}
	
	public final int getIChannelLogsCount()
	{
		return iChannelLogs_.size();
	}
	
	/**
	 * Private. Outside callers reach it through setIsInspireASUSOnOf. A null value throws before the bit is
	 * touched, so the field is never half set.
	 */
	private void setIsInspireASUSOn(ABCProtos$ABCLogMsg$IsValueEnum value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		bitField0_ |= 0x200;
		isInspireASUSOn_ = value.getNumber();
	}
	
	private DIMsgOuterClass$DIMsg getDeviceInfo()
	{
		// Serialisation calls this, so an unset field is never written as null.
		return deviceInfo_ == null ? DIMsgOuterClass$DIMsg.getDefaultInstance() : deviceInfo_;
	}
	
	/**
	 * Replaces the field when it is unset or still the default; otherwise merges the argument into
	 * the current value through a builder. The bit is set in either case.
	 */
	private void mergeDCSDK(DCSDKMsgOuterClass$DCSDKMsg dcsdk)
	{
		// The comparison is by identity with the default instance, so an equal but distinct empty
		// message is merged, not replaced.
		if (dCSDK_ != null && dCSDK_ != DCSDKMsgOuterClass$DCSDKMsg.getDefaultInstance())
		{
			dCSDK_ = DCSDKMsgOuterClass$DCSDKMsg.newBuilder(dCSDK_).mergeFrom(dcsdk).buildPartial();
		}
		else
		{
			dCSDK_ = dcsdk;
		}
		
		bitField0_ |= 0x100;
	}
	
	/**
	 * Same replace-or-merge rule as mergeDCSDK, for field 14.
	 */
	private void mergeDeviceInfo(DIMsgOuterClass$DIMsg deviceInfo)
	{
		if (deviceInfo_ != null && deviceInfo_ != DIMsgOuterClass$DIMsg.getDefaultInstance())
		{
			deviceInfo_ = DIMsgOuterClass$DIMsg.newBuilderFrom(deviceInfo_).mergeFrom(deviceInfo).buildPartial();
		}
		else
		{
			deviceInfo_ = deviceInfo;
		}
		
		bitField0_ |= 0x80;
	}
	
	/**
	 * Copies the list into a mutable one before any add. This is needed because the list may be
	 * the shared empty list, or a list adopted from another message by MERGE_FROM.
	 */
	final void ensureCallLogsIsMutable()
	{
		if (!callLogs_.isModifiable())
		{
			callLogs_ = newProtobufList(callLogs_);
		}
	}
	
	final void ensureEventAnalyticsIsMutable()
	{
		if (!eventAnalytics_.isModifiable())
		{
			eventAnalytics_ = newProtobufList(eventAnalytics_);
		}
	}
	
	final void ensureAccountsIsMutable()
	{
		if (!accounts_.isModifiable())
		{
			accounts_ = newProtobufList(accounts_);
		}
	}
	
	final void ensureAccountsLogsIsMutable()
	{
		if (!accountsLogs_.isModifiable())
		{
			accountsLogs_ = newProtobufList(accountsLogs_);
		}
	}
	
	final void ensureLauncherLogsIsMutable()
	{
		if (!launcherLogs_.isModifiable())
		{
			launcherLogs_ = newProtobufList(launcherLogs_);
		}
	}
	
	final void ensureExtraColumnsIsMutable()
	{
		if (!extraColumns_.isModifiable())
		{
			extraColumns_ = newProtobufList(extraColumns_);
		}
	}
	
	final void ensureDVPLogsIsMutable()
	{
		if (!dVPLogs_.isModifiable())
		{
			dVPLogs_ = newProtobufList(dVPLogs_);
		}
	}
	
	final void ensureMonetizationLogsIsMutable()
	{
		if (!monetizationLogs_.isModifiable())
		{
			monetizationLogs_ = newProtobufList(monetizationLogs_);
		}
	}
	
	final void ensureLocationIsMutable()
	{
		if (!location_.isModifiable())
		{
			location_ = newProtobufList(location_);
		}
	}
	
	final void ensureSMAppActivityLogsIsMutable()
	{
		if (!sMAppActivityLogs_.isModifiable())
		{
			sMAppActivityLogs_ = newProtobufList(sMAppActivityLogs_);
		}
	}
	
	final void ensureSMPowerSaverModeLogsIsMutable()
	{
		if (!sMPowerSaverModeLogs_.isModifiable())
		{
			sMPowerSaverModeLogs_ = newProtobufList(sMPowerSaverModeLogs_);
		}
	}
	
	final void ensureSMBatteryHealthLogsIsMutable()
	{
		if (!sMBatteryHealthLogs_.isModifiable())
		{
			sMBatteryHealthLogs_ = newProtobufList(sMBatteryHealthLogs_);
		}
	}
	
	final void ensureSMAutoStartMangerLogsIsMutable()
	{
		if (!sMAutoStartMangerLogs_.isModifiable())
		{
			sMAutoStartMangerLogs_ = newProtobufList(sMAutoStartMangerLogs_);
		}
	}
	
	final void ensureSMDeviceRestartLogsIsMutable()
	{
		if (!sMDeviceRestartLogs_.isModifiable())
		{
			sMDeviceRestartLogs_ = newProtobufList(sMDeviceRestartLogs_);
		}
	}
	
	final void ensureZFActivityLogsIsMutable()
	{
		if (!zFActivityLogs_.isModifiable())
		{
			zFActivityLogs_ = newProtobufList(zFActivityLogs_);
		}
	}
	
	final void ensureZFWorkoutLogsIsMutable()
	{
		if (!zFWorkoutLogs_.isModifiable())
		{
			zFWorkoutLogs_ = newProtobufList(zFWorkoutLogs_);
		}
	}
	
	final void ensureZFHeartRateLogsIsMutable()
	{
		if (!zFHeartRateLogs_.isModifiable())
		{
			zFHeartRateLogs_ = newProtobufList(zFHeartRateLogs_);
		}
	}
	
	final void ensureZFWeightLogsIsMutable()
	{
		if (!zFWeightLogs_.isModifiable())
		{
			zFWeightLogs_ = newProtobufList(zFWeightLogs_);
		}
	}
	
	final void ensureZFFiveADayLogsIsMutable()
	{
		if (!zFFiveADayLogs_.isModifiable())
		{
			zFFiveADayLogs_ = newProtobufList(zFFiveADayLogs_);
		}
	}
	
	final void ensureZFSleepLogsIsMutable()
	{
		if (!zFSleepLogs_.isModifiable())
		{
			zFSleepLogs_ = newProtobufList(zFSleepLogs_);
		}
	}
	
	final void ensureIMELogsIsMutable()
	{
		if(!iMELogs_.isModifiable())
		{
			iMELogs_ = newProtobufList(iMELogs_);
		}
	}
	
	final void ensureIChannelLogsIsMutable()
	{
		if(!iChannelLogs_.isModifiable())
		{
			iChannelLogs_ = newProtobufList(iChannelLogs_);
		}
	}
	
	/**
	 * Builders start from the default instance, so unset fields begin at their defaults.
	 */
	public static ABCLogMsgBuilder newBuilder()
	{
		return DEFAULT_INSTANCE.toBuilder();
	}
	
	/**
	 * Rejects null and stores the enum's number; bit 0x800 marks the field present.
	 */
	final void setIsAutommaticTimeZoneOn(ABCProtos$ABCLogMsg$IsValueEnum value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		bitField0_ |= 0x800;
		isAutommaticTimeZoneOn_ = value.getNumber();
	}
	
	/**
	 * Rejects null and stores the enum's number; bit 0x400 marks the field present.
	 */
	final void setIsAutommaticDatetimeOn(ABCProtos$ABCLogMsg$IsValueEnum value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		bitField0_ |= 0x400;
		isAutommaticDatetimeOn_ = value.getNumber();
	}
	
	/**
	 * Static bridges like this one are how the builder reaches the private mutators. Each one runs
	 * on the builder's working copy of the message.
	 */
	static void setIsInspireASUSOnOf(ABCProtos$ABCLogMsg message, ABCProtos$ABCLogMsg$IsValueEnum value)
	{
		message.setIsInspireASUSOn(value);
	}
	
	/**
	 * Null elements are rejected before the list is touched, so repeated lists never hold null.
	 */
	static void addAccounts(ABCProtos$ABCLogMsg message, AccountMsg$AccountListMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureAccountsIsMutable();
		message.accounts_.add(value);
	}
	
	static void addAccountsLogs(ABCProtos$ABCLogMsg message, AccountMsg$AccountLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureAccountsLogsIsMutable();
		message.accountsLogs_.add(value);
	}
	
	static void addCallLogs(ABCProtos$ABCLogMsg message, CallLogMsgOuterClass$CallLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureCallLogsIsMutable();
		message.callLogs_.add(value);
	}
	
	/**
	 * Merges rather than replaces whenever a non-default value is already present.
	 */
	static void mergeDCSDKInto(ABCProtos$ABCLogMsg message, DCSDKMsgOuterClass$DCSDKMsg value)
	{
		message.mergeDCSDK(value);
	}
	
	static void mergeDeviceInfoInto(ABCProtos$ABCLogMsg message, DIMsgOuterClass$DIMsg value)
	{
		message.mergeDeviceInfo(value);
	}
	
	static void addDVPLogs(ABCProtos$ABCLogMsg message, DVPLogMsgOuterClass$DVPLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureDVPLogsIsMutable();
		message.dVPLogs_.add(value);
	}
	
	static void addEventAnalytics(ABCProtos$ABCLogMsg message, EventAnalyticsMsgOuterClass$EventAnalyticsMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureEventAnalyticsIsMutable();
		message.eventAnalytics_.add(value);
	}
	
	static void addExtraColumns(ABCProtos$ABCLogMsg message, ExtraColumnMsgOuterClass$ExtraColumnMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureExtraColumnsIsMutable();
		message.extraColumns_.add(value);
	}
	
	static void addIChannelLogs(ABCProtos$ABCLogMsg message, IChannelLogMsgOuterClass$IChannelLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureIChannelLogsIsMutable();
		message.iChannelLogs_.add(value);
	}
	
	static void addIMELogs(ABCProtos$ABCLogMsg message, IMELogMsgOuterClass$IMELogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureIMELogsIsMutable();
		message.iMELogs_.add(value);
	}
	
	static void addLauncherLogs(ABCProtos$ABCLogMsg message, LauncherLogMsgOuterClass$LauncherLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureLauncherLogsIsMutable();
		message.launcherLogs_.add(value);
	}
	
	static void addLocation(ABCProtos$ABCLogMsg message, LocationMsgOuterClass$LocationMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureLocationIsMutable();
		message.location_.add(value);
	}
	
	static void addMonetizationLogs(ABCProtos$ABCLogMsg message, MonetizationLogMsgOuterClass$MonetizationLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureMonetizationLogsIsMutable();
		message.monetizationLogs_.add(value);
	}
	
	static void addSMAppActivityLogs(ABCProtos$ABCLogMsg message, SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureSMAppActivityLogsIsMutable();
		message.sMAppActivityLogs_.add(value);
	}
	
	static void addSMAutoStartMangerLogs(ABCProtos$ABCLogMsg message, SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureSMAutoStartMangerLogsIsMutable();
		message.sMAutoStartMangerLogs_.add(value);
	}
	
	static void addSMBatteryHealthLogs(ABCProtos$ABCLogMsg message, SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureSMBatteryHealthLogsIsMutable();
		message.sMBatteryHealthLogs_.add(value);
	}
	
	static void addSMDeviceRestartLogs(ABCProtos$ABCLogMsg message, SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureSMDeviceRestartLogsIsMutable();
		message.sMDeviceRestartLogs_.add(value);
	}
	
	static void addSMPowerSaverModeLogs(ABCProtos$ABCLogMsg message, SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureSMPowerSaverModeLogsIsMutable();
		message.sMPowerSaverModeLogs_.add(value);
	}
	
	static void addZFActivityLogs(ABCProtos$ABCLogMsg message, ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFActivityLogsIsMutable();
		message.zFActivityLogs_.add(value);
	}
	
	static void addZFHeartRateLogs(ABCProtos$ABCLogMsg message, ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFHeartRateLogsIsMutable();
		message.zFHeartRateLogs_.add(value);
	}
	
	static void addZFSleepLogs(ABCProtos$ABCLogMsg message, ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFSleepLogsIsMutable();
		message.zFSleepLogs_.add(value);
	}
	
	/**
	 * Appends the built message. The builder's own checks run first, and the list is not changed
	 * if they throw.
	 */
	static void addAccounts(ABCProtos$ABCLogMsg message, AccountListMsgBuilder builder)
	{
		message.ensureAccountsIsMutable();
		message.accounts_.add(builder.build());
	}
	
	/**
	 * Null throws; the empty string is accepted and still sets the presence bit, so it will be
	 * written out.
	 */
	static void setDeviceInfo1(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x1;
		message.dEVICEINFO1_ = value;
	}
	
	/**
	 * Clears the list by swapping in the shared empty list instead of clearing in place, which
	 * would fail on an immutable list.
	 */
	static void clearExtraColumns(ABCProtos$ABCLogMsg message)
	{
		message.extraColumns_ = emptyProtobufList();
	}
	
	static void addZFWorkoutLogs(ABCProtos$ABCLogMsg message, ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFWorkoutLogsIsMutable();
		message.zFWorkoutLogs_.add(value);
	}
	
	static void addZFWeightLogs(ABCProtos$ABCLogMsg message, ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFWeightLogsIsMutable();
		message.zFWeightLogs_.add(value);
	}
	
	static void setDeviceInfo2(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x2;
		message.dEVICEINFO2_ = value;
	}
	
	static void addZFFiveADayLogs(ABCProtos$ABCLogMsg message, ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.ensureZFFiveADayLogsIsMutable();
		message.zFFiveADayLogs_.add(value);
	}
	
	static void setDeviceInfo3(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x4;
		message.dEVICEINFO3_ = value;
	}
	
	static void setDeviceInfo4(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x8;
		message.dEVICEINFO4_ = value;
	}
	
	static void setTimeZone(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x10;
		message.timeZone_ = value;
	}
	
	static void setCDNVersion(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x20;
		message.cDNVersion_ = value;
	}
	
	static void setSDKVersion(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x40;
		message.sDKVersion_ = value;
	}
	
	static void setDeviceInfo5(ABCProtos$ABCLogMsg message, String value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		
		message.bitField0_ |= 0x1000;
		message.dEVICEINFO5_ = value;
	}
	
	@Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
	{
		switch (method)
		{
			// The runtime calls this to get a new empty instance, built the same way as the
			// default.
			case NEW_INSTANCE:
			{
				return new ABCProtos$ABCLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
			}
			case IS_INITIALIZED:
			{
				return DEFAULT_INSTANCE;
			}
			// Freezes every repeated list. A list added to the class must also be frozen here and
			// in the parse finally block, or it stays mutable after build.
			case MAKE_IMMUTABLE:
			{
				callLogs_.makeImmutable();
				eventAnalytics_.makeImmutable();
				accounts_.makeImmutable();
				accountsLogs_.makeImmutable();
				launcherLogs_.makeImmutable();
				
				extraColumns_.makeImmutable();
				
				dVPLogs_.makeImmutable();
				
				monetizationLogs_.makeImmutable();
				location_.makeImmutable();
				sMAppActivityLogs_.makeImmutable();
				sMPowerSaverModeLogs_.makeImmutable();
				sMBatteryHealthLogs_.makeImmutable();
				sMAutoStartMangerLogs_.makeImmutable();
				sMDeviceRestartLogs_.makeImmutable();
				
				zFActivityLogs_.makeImmutable();
				zFWorkoutLogs_.makeImmutable();
				zFHeartRateLogs_.makeImmutable();
				zFWeightLogs_.makeImmutable();
				zFFiveADayLogs_.makeImmutable();
				zFSleepLogs_.makeImmutable();
				
				iMELogs_.makeImmutable();
				iChannelLogs_.makeImmutable();
				
				return null;
			}
			case NEW_BUILDER:
			{
				return new ABCLogMsgBuilder((byte) 0);
			}
			case MERGE_FROM:
			{
				// Merging the default instance changes nothing, so it returns early.
				if (arg0 == DEFAULT_INSTANCE)
				{
					return this;
				}
				
				ABCProtos$ABCLogMsg other = (ABCProtos$ABCLogMsg)arg0;
				
				// Singular fields are copied only when present in the other message; an unset
				// field never overwrites a set one.
				if ((other.bitField0_ & 0x00000001) == 0x00000001)
				{
					bitField0_ |= 0x00000001;
					dEVICEINFO1_ = other.dEVICEINFO1_;
				}
				
				if ((other.bitField0_ & 0x00000002) == 0x00000002)
				{
					bitField0_ |= 0x00000002;
					dEVICEINFO2_ = other.dEVICEINFO2_;
				}
				
				if ((other.bitField0_ & 0x00000004) == 0x00000004)
				{
					bitField0_ |= 0x00000004;
					dEVICEINFO3_ = other.dEVICEINFO3_;
				}
				
				if ((other.bitField0_ & 0x00000008) == 0x00000008)
				{
					bitField0_ |= 0x00000008;
					dEVICEINFO4_ = other.dEVICEINFO4_;
				}
				
				if ((other.bitField0_ & 0x00000010) == 0x00000010)
				{
					bitField0_ |= 0x00000010;
					timeZone_ = other.timeZone_;
				}
				
				if (!other.callLogs_.isEmpty())
				{
					// When this list is empty, the other message's list is shared rather than
					// copied. Any later add goes through ensure...IsMutable, which copies it
					// first, so the other message is never modified.
					if (callLogs_.isEmpty())
					{
						callLogs_ = other.callLogs_;
					}
					else
					{
						ensureCallLogsIsMutable();
						callLogs_.addAll(other.callLogs_);
					}
				}
				
				if (!other.eventAnalytics_.isEmpty())
				{
					if (eventAnalytics_.isEmpty())
					{
						eventAnalytics_ = other.eventAnalytics_;
					}
					else
					{
						ensureEventAnalyticsIsMutable();
						eventAnalytics_.addAll(other.eventAnalytics_);
					}
				}
				
				if (!other.accounts_.isEmpty())
				{
					if (accounts_.isEmpty())
					{
						accounts_ = other.accounts_;
					}
					else
					{
						ensureAccountsIsMutable();
						accounts_.addAll(other.accounts_);
					}
				}
				
				if (!other.accountsLogs_.isEmpty())
				{
					if (accountsLogs_.isEmpty())
					{
						accountsLogs_ = other.accountsLogs_;
					}
					else
					{
						ensureAccountsLogsIsMutable();
						accountsLogs_.addAll(other.accountsLogs_);
					}
				}
				
				if (!other.launcherLogs_.isEmpty())
				{
					if (launcherLogs_.isEmpty())
					{
						launcherLogs_ = other.launcherLogs_;
					}
					else
					{
						ensureLauncherLogsIsMutable();
						launcherLogs_.addAll(other.launcherLogs_);
					}
				}
				
				if ((other.bitField0_ & 0x20) == 0x20)
				{
					bitField0_ |= 0x20;
					cDNVersion_ = other.cDNVersion_;
				}
				
				if ((other.bitField0_ & 0x40) == 0x40)
				{
					bitField0_ |= 0x40;
					sDKVersion_ = other.sDKVersion_;
				}
				
				if (!other.extraColumns_.isEmpty())
				{
					if (extraColumns_.isEmpty())
					{
						extraColumns_ = other.extraColumns_;
					}
					else
					{
						ensureExtraColumnsIsMutable();
						extraColumns_.addAll(other.extraColumns_);
					}
				}
				
				if ((other.bitField0_ & 0x80) == 0x80)
				{
					// Sub-messages are merged field by field, not replaced.
					mergeDeviceInfo(other.getDeviceInfo());
				}
				
				if ((other.bitField0_ & 0x100) == 0x100)
				{
					mergeDCSDK(other.getDCSDK());
				}
				
				if (!other.dVPLogs_.isEmpty())
				{
					if (dVPLogs_.isEmpty())
					{
						dVPLogs_ = other.dVPLogs_;
					}
					else
					{
						ensureDVPLogsIsMutable();
						dVPLogs_.addAll(other.dVPLogs_);
					}
				}
				
				if ((other.bitField0_ & 0x200) == 0x200)
				{
					// A stored number that forNumber rejects is merged as NULL, so an unknown
					// value becomes NULL here instead of being carried over.
					ABCProtos$ABCLogMsg$IsValueEnum value = ABCProtos$ABCLogMsg$IsValueEnum.forNumber(other.isInspireASUSOn_);
					setIsInspireASUSOn(value == null ? ABCProtos$ABCLogMsg$IsValueEnum.NULL : value);
				}
				
				if ((other.bitField0_ & 0x400) == 0x400)
				{
					ABCProtos$ABCLogMsg$IsValueEnum value = ABCProtos$ABCLogMsg$IsValueEnum.forNumber(other.isAutommaticDatetimeOn_);
					setIsAutommaticDatetimeOn(value == null ? ABCProtos$ABCLogMsg$IsValueEnum.NULL : value);
				}
				
				if ((other.bitField0_ & 0x800) == 0x800)
				{
					ABCProtos$ABCLogMsg$IsValueEnum value = ABCProtos$ABCLogMsg$IsValueEnum.forNumber(other.isAutommaticTimeZoneOn_);
					setIsAutommaticTimeZoneOn(value == null ? ABCProtos$ABCLogMsg$IsValueEnum.NULL : value);
				}
				
				if (!other.monetizationLogs_.isEmpty())
				{
					if (monetizationLogs_.isEmpty())
					{
						monetizationLogs_ = other.monetizationLogs_;
					}
					else
					{
						ensureMonetizationLogsIsMutable();
						monetizationLogs_.addAll(other.monetizationLogs_);
					}
				}
				
				if (!other.location_.isEmpty())
				{
					if (location_.isEmpty())
					{
						location_ = other.location_;
					}
					else
					{
						ensureLocationIsMutable();
						location_.addAll(other.location_);
					}
				}
				
				if ((other.bitField0_ & 0x1000) == 0x1000)
				{
					bitField0_ |= 0x1000;
					dEVICEINFO5_ = other.dEVICEINFO5_;
				}
				
				if (!other.sMAppActivityLogs_.isEmpty())
				{
					if (sMAppActivityLogs_.isEmpty())
					{
						sMAppActivityLogs_ = other.sMAppActivityLogs_;
					}
					else
					{
						ensureSMAppActivityLogsIsMutable();
						sMAppActivityLogs_.addAll(other.sMAppActivityLogs_);
					}
				}
				
				if (!other.sMPowerSaverModeLogs_.isEmpty())
				{
					if (sMPowerSaverModeLogs_.isEmpty())
					{
						sMPowerSaverModeLogs_ = other.sMPowerSaverModeLogs_;
					}
					else
					{
						ensureSMPowerSaverModeLogsIsMutable();
						sMPowerSaverModeLogs_.addAll(other.sMPowerSaverModeLogs_);
					}
				}
				
				if (!other.sMBatteryHealthLogs_.isEmpty())
				{
					if (sMBatteryHealthLogs_.isEmpty())
					{
						sMBatteryHealthLogs_ = other.sMBatteryHealthLogs_;
					}
					else
					{
						ensureSMBatteryHealthLogsIsMutable();
						sMBatteryHealthLogs_.addAll(other.sMBatteryHealthLogs_);
					}
				}
				
				if (!other.sMAutoStartMangerLogs_.isEmpty())
				{
					if (sMAutoStartMangerLogs_.isEmpty())
					{
						sMAutoStartMangerLogs_ = other.sMAutoStartMangerLogs_;
					}
					else
					{
						ensureSMAutoStartMangerLogsIsMutable();
						sMAutoStartMangerLogs_.addAll(other.sMAutoStartMangerLogs_);
					}
				}
				
				if (!other.sMDeviceRestartLogs_.isEmpty())
				{
					if (sMDeviceRestartLogs_.isEmpty())
					{
						sMDeviceRestartLogs_ = other.sMDeviceRestartLogs_;
					}
					else
					{
						ensureSMDeviceRestartLogsIsMutable();
						sMDeviceRestartLogs_.addAll(other.sMDeviceRestartLogs_);
					}
				}
				
				if (!other.zFActivityLogs_.isEmpty())
				{
					if (zFActivityLogs_.isEmpty())
					{
						zFActivityLogs_ = other.zFActivityLogs_;
					}
					else
					{
						ensureZFActivityLogsIsMutable();
						zFActivityLogs_.addAll(other.zFActivityLogs_);
					}
				}
				
				if (!other.zFWorkoutLogs_.isEmpty())
				{
					if (zFWorkoutLogs_.isEmpty())
					{
						zFWorkoutLogs_ = other.zFWorkoutLogs_;
					}
					else
					{
						ensureZFWorkoutLogsIsMutable();
						zFWorkoutLogs_.addAll(other.zFWorkoutLogs_);
					}
				}
				
				if (!other.zFHeartRateLogs_.isEmpty())
				{
					if (zFHeartRateLogs_.isEmpty())
					{
						zFHeartRateLogs_ = other.zFHeartRateLogs_;
					}
					else
					{
						ensureZFHeartRateLogsIsMutable();
						zFHeartRateLogs_.addAll(other.zFHeartRateLogs_);
					}
				}
				
				if (!other.zFWeightLogs_.isEmpty())
				{
					if (zFWeightLogs_.isEmpty())
					{
						zFWeightLogs_ = other.zFWeightLogs_;
					}
					else
					{
						ensureZFWeightLogsIsMutable();
						zFWeightLogs_.addAll(other.zFWeightLogs_);
					}
				}
				
				if (!other.zFFiveADayLogs_.isEmpty())
				{
					if (zFFiveADayLogs_.isEmpty())
					{
						zFFiveADayLogs_ = other.zFFiveADayLogs_;
					}
					else
					{
						ensureZFFiveADayLogsIsMutable();
						zFFiveADayLogs_.addAll(other.zFFiveADayLogs_);
					}
				}
				
				if (!other.zFSleepLogs_.isEmpty())
				{
					if (zFSleepLogs_.isEmpty())
					{
						zFSleepLogs_ = other.zFSleepLogs_;
					}
					else
					{
						ensureZFSleepLogsIsMutable();
						zFSleepLogs_.addAll(other.zFSleepLogs_);
					}
				}
				
				if(!other.iMELogs_.isEmpty())
				{
					if(iMELogs_.isEmpty())
					{
						iMELogs_ = other.iMELogs_;
					}
					else
					{
						ensureIMELogsIsMutable();
						iMELogs_.addAll(other.iMELogs_);
					}
				}
				
				if(!other.iChannelLogs_.isEmpty())
				{
					if(iChannelLogs_.isEmpty())
					{
						iChannelLogs_ = other.iChannelLogs_;
					}
					else
					{
						ensureIChannelLogsIsMutable();
						iChannelLogs_.addAll(other.iChannelLogs_);
					}
				}
				
				if ((other.bitField0_ & 0x2000) == 0x2000)
				{
					int v = other.tailKey_;
					bitField0_ |= 0x2000;
					tailKey_ = v;
				}
				
				// Unknown fields from the other message are appended as well, so they survive the
				// merge.
				mergeUnknownFields(other.unknownFields);
				
				return this;
			}
			case GET_DEFAULT_INSTANCE:
			{
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER:
			{
				// Double-checked locking: the unsynchronised read avoids the lock once the parser
				// exists, and the second read inside the lock stops two threads from each creating
				// one.
				com.google.protobuf.Parser<ABCProtos$ABCLogMsg> vector = PARSER;
				
				if (vector == null)
				{
					synchronized (ABCProtos$ABCLogMsg.class)
					{
						vector = PARSER;
						if (vector == null) PARSER = vector = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
					}
				}
				
				return vector;
			}
			case PARSE_PARTIAL_FROM:
			{
				// arg0 is the input stream and arg1 the extension registry.
				return new ABCProtos$ABCLogMsg((com.google.protobuf.CodedInputStream)arg0, (com.google.protobuf.ExtensionRegistryLite)arg1);
			}
		}
		
		// Operations not handled above are rejected.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException
	{
		if ((bitField0_ & 0x00000001) == 0x00000001)
		{
			// Presence-gated: a set field holding "" is still written, and an unset one is
			// skipped.
			output.writeString(1, dEVICEINFO1_);
		}
		
		if ((bitField0_ & 0x00000002) == 0x00000002)
		{
			output.writeString(2, dEVICEINFO2_);
		}
		
		if ((bitField0_ & 0x00000004) == 0x00000004)
		{
			output.writeString(3, dEVICEINFO3_);
		}
		
		if ((bitField0_ & 0x00000008) == 0x00000008)
		{
			output.writeString(4, dEVICEINFO4_);
		}
		
		if ((bitField0_ & 0x00000010) == 0x00000010)
		{
			output.writeString(5, timeZone_);
		}
		
		// Each element is written as its own field-6 entry, in list order; an empty list writes
		// nothing.
		for (int i = 0; i < callLogs_.size(); i++)
		{
			output.writeMessage(6, callLogs_.get(i));
		}
		
		for (int i = 0; i < eventAnalytics_.size(); i++)
		{
			output.writeMessage(7, eventAnalytics_.get(i));
		}
		
		for (int i = 0; i < accounts_.size(); i++)
		{
			output.writeMessage(8, accounts_.get(i));
		}
		
		for (int i = 0; i < accountsLogs_.size(); i++)
		{
			output.writeMessage(9, accountsLogs_.get(i));
		}
		
		for (int i = 0; i < launcherLogs_.size(); i++)
		{
			output.writeMessage(10, launcherLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00000020) == 0x00000020)
		{
			output.writeString(11, cDNVersion_);
		}
		
		if ((bitField0_ & 0x00000040) == 0x00000040)
		{
			output.writeString(12, sDKVersion_);
		}
		
		for (int i = 0; i < extraColumns_.size(); i++)
		{
			output.writeMessage(13, extraColumns_.get(i));
		}
		
		if ((bitField0_ & 0x00000080) == 0x00000080)
		{
			output.writeMessage(14, getDeviceInfo());
		}
		
		if ((bitField0_ & 0x00000100) == 0x00000100)
		{
			output.writeMessage(15, getDCSDK());
		}
		
		for (int i = 0; i < dVPLogs_.size(); i++)
		{
			output.writeMessage(16, dVPLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00000200) == 0x00000200)
		{
			// Writes the raw stored number. Only numbers that were accepted, or set through the
			// enum, get here.
			output.writeEnum(17, isInspireASUSOn_);
		}
		
		if ((bitField0_ & 0x00000400) == 0x00000400)
		{
			output.writeEnum(18, isAutommaticDatetimeOn_);
		}
		
		if ((bitField0_ & 0x00000800) == 0x00000800)
		{
			output.writeEnum(19, isAutommaticTimeZoneOn_);
		}
		
		for (int i = 0; i < monetizationLogs_.size(); i++)
		{
			output.writeMessage(20, monetizationLogs_.get(i));
		}
		
		for (int i = 0; i < location_.size(); i++)
		{
			output.writeMessage(21, location_.get(i));
		}
		
		if ((bitField0_ & 0x00001000) == 0x00001000)
		{
			output.writeString(22, dEVICEINFO5_);
		}
		
		for (int i = 0; i < sMAppActivityLogs_.size(); i++)
		{
			output.writeMessage(23, sMAppActivityLogs_.get(i));
		}
		
		for (int i = 0; i < sMPowerSaverModeLogs_.size(); i++)
		{
			output.writeMessage(24, sMPowerSaverModeLogs_.get(i));
		}
		
		for (int i = 0; i < sMBatteryHealthLogs_.size(); i++)
		{
			output.writeMessage(25, sMBatteryHealthLogs_.get(i));
		}
		
		for (int i = 0; i < sMAutoStartMangerLogs_.size(); i++)
		{
			output.writeMessage(26, sMAutoStartMangerLogs_.get(i));
		}
		
		for (int i = 0; i < sMDeviceRestartLogs_.size(); i++)
		{
			output.writeMessage(27, sMDeviceRestartLogs_.get(i));
		}
		
		for (int i = 0; i < zFActivityLogs_.size(); i++)
		{
			output.writeMessage(28, zFActivityLogs_.get(i));
		}
		
		for (int i = 0; i < zFWorkoutLogs_.size(); i++)
		{
			output.writeMessage(29, zFWorkoutLogs_.get(i));
		}
		
		for (int i = 0; i < zFHeartRateLogs_.size(); i++)
		{
			output.writeMessage(30, zFHeartRateLogs_.get(i));
		}
		
		for (int i = 0; i < zFWeightLogs_.size(); i++)
		{
			output.writeMessage(31, zFWeightLogs_.get(i));
		}
		
		for (int i = 0; i < zFFiveADayLogs_.size(); i++)
		{
			output.writeMessage(32, zFFiveADayLogs_.get(i));
		}
		
		for (int i = 0; i < zFSleepLogs_.size(); i++)
		{
			output.writeMessage(33, zFSleepLogs_.get(i));
		}
		
		for (int i = 0; i < iMELogs_.size(); i++)
		{
			output.writeMessage(34, iMELogs_.get(i));
		}
		
		for (int i = 0; i < iChannelLogs_.size(); i++)
		{
			output.writeMessage(35, iChannelLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00002000) == 0x00002000)
		{
			// Must use the same encoding that the size calculation assumes for field 999 (G
			// below); a mismatch makes the size wrong.
			output.writeUInt32(999, tailKey_);
		}
		
		// Unknown fields, including unrecognised enum numbers, are written after all known fields.
		unknownFields.writeTo(output);
	}
	
	@Override
	public final int getSerializedSize()
	{
		// Cached size, where -1 means not yet computed. The cache is never cleared here, so it is
		// only valid once the message is no longer changed.
		int size = this.memoizedSerializedSize;
		
		if (size != -1) return size;
		
		size = 0;
		
		// Each term must match the corresponding write in writeTo(CodedOutputStream), including the
		// presence checks.
		if ((bitField0_ & 0x00000001) == 0x00000001)
		{
			size += CodedOutputStream.computeStringSize(1, dEVICEINFO1_);
		}
		
		if ((bitField0_ & 0x00000002) == 0x00000002)
		{
			size += CodedOutputStream.computeStringSize(2, dEVICEINFO2_);
		}
		
		if ((bitField0_ & 0x00000004) == 0x00000004)
		{
			size += CodedOutputStream.computeStringSize(3, dEVICEINFO3_);
		}
		
		if ((bitField0_ & 0x00000008) == 0x00000008)
		{
			size += CodedOutputStream.computeStringSize(4, dEVICEINFO4_);
		}
		
		if ((bitField0_ & 0x00000010) == 0x00000010)
		{
			size += CodedOutputStream.computeStringSize(5, timeZone_);
		}
		
		for (int i = 0; i < callLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(6, callLogs_.get(i));
		}
		
		for (int i = 0; i < eventAnalytics_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(7, eventAnalytics_.get(i));
		}
		
		for (int i = 0; i < accounts_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(8, accounts_.get(i));
		}
		
		for (int i = 0; i < accountsLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(9, accountsLogs_.get(i));
		}
		
		for (int i = 0; i < launcherLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(10, launcherLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00000020) == 0x00000020)
		{
			size += CodedOutputStream.computeStringSize(11, cDNVersion_);
		}
		
		if ((bitField0_ & 0x00000040) == 0x00000040)
		{
			size += CodedOutputStream.computeStringSize(12, sDKVersion_);
		}
		
		for (int i = 0; i < extraColumns_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(13, extraColumns_.get(i));
		}
		
		if ((bitField0_ & 0x00000080) == 0x00000080)
		{
			size += CodedOutputStream.computeMessageSize(14, getDeviceInfo());
		}
		
		if ((bitField0_ & 0x00000100) == 0x00000100)
		{
			size += CodedOutputStream.computeMessageSize(15, getDCSDK());
		}
		
		for (int i = 0; i < dVPLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(16, dVPLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00000200) == 0x00000200)
		{
			// Size of the enum as written by writeEnum in writeTo(CodedOutputStream).
			size += CodedOutputStream.computeEnumSize(17, isInspireASUSOn_);
		}
		
		if ((bitField0_ & 0x00000400) == 0x00000400)
		{
			size += CodedOutputStream.computeEnumSize(18, isAutommaticDatetimeOn_);
		}
		
		if ((bitField0_ & 0x00000800) == 0x00000800)
		{
			size += CodedOutputStream.computeEnumSize(19, isAutommaticTimeZoneOn_);
		}
		
		for (int i = 0; i < monetizationLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(20, monetizationLogs_.get(i));
		}
		
		for (int i = 0; i < location_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(21, location_.get(i));
		}
		
		if ((bitField0_ & 0x00001000) == 0x00001000)
		{
			size += CodedOutputStream.computeStringSize(22, dEVICEINFO5_);
		}
		
		for (int i = 0; i < sMAppActivityLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(23, sMAppActivityLogs_.get(i));
		}
		
		for (int i = 0; i < sMPowerSaverModeLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(24, sMPowerSaverModeLogs_.get(i));
		}
		
		for (int i = 0; i < sMBatteryHealthLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(25, sMBatteryHealthLogs_.get(i));
		}
		
		for (int i = 0; i < sMAutoStartMangerLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(26, sMAutoStartMangerLogs_.get(i));
		}
		
		for (int i = 0; i < sMDeviceRestartLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(27, sMDeviceRestartLogs_.get(i));
		}
		
		for (int i = 0; i < zFActivityLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(28, zFActivityLogs_.get(i));
		}
		
		for (int i = 0; i < zFWorkoutLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(29, zFWorkoutLogs_.get(i));
		}
		
		for (int i = 0; i < zFHeartRateLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(30, zFHeartRateLogs_.get(i));
		}
		
		for (int i = 0; i < zFWeightLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(31, zFWeightLogs_.get(i));
		}
		
		for (int i = 0; i < zFFiveADayLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(32, zFFiveADayLogs_.get(i));
		}
		
		for (int i = 0; i < zFSleepLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(33, zFSleepLogs_.get(i));
		}
		
		for (int i = 0; i < iMELogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(34, iMELogs_.get(i));
		}
		
		for (int i = 0; i < iChannelLogs_.size(); i++)
		{
			size += CodedOutputStream.computeMessageSize(35, iChannelLogs_.get(i));
		}
		
		if ((bitField0_ & 0x00002000) == 0x00002000)
		{
			size += CodedOutputStream.computeUInt32Size(999, tailKey_);
		}
		
		// Unknown fields are counted, so the cached size includes them.
		size += unknownFields.getSerializedSize();
		
		this.memoizedSerializedSize = size;
		
		return size;
	}
	
	public final ExtraColumnMsgOuterClass$ExtraColumnMsg getExtraColumns(int index)
	{
		// Throws IndexOutOfBoundsException when index is not in 0..getExtraColumnsCount()-1.
		return extraColumns_.get(index);
	}
	
	public final String getTimeZone()
	{
		return timeZone_;
	}
}
