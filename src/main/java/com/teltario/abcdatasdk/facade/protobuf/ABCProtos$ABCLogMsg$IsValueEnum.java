package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Tri-state flag with an explicit NULL, so an unset value and false stay distinct on the wire.
 */
public enum ABCProtos$ABCLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite
{
	NULL(0),
	UNKNOWN(1),
	FALSE(2),
	TRUE(3);
	
	/**
	 * Verifier that protobuf uses to decide whether a wire number maps to a constant of this enum.
	 */
	private static final com.google.protobuf.Internal.EnumLiteMap<ABCProtos$ABCLogMsg$IsValueEnum> internalValueMap = new ABCLogMsgIsValueEnumVerifier();
	private final int value;
	
	private ABCProtos$ABCLogMsg$IsValueEnum(int value)
	{
		this.value = value;
	}
	
	public final int getNumber()
	{
		return this.value;
	}
	
	/**
	 * Returns null for any number outside 0..3. The parser and MERGE_FROM rely on that null to
	 * spot unrecognised values, so do not change it to throw.
	 */
	public static ABCProtos$ABCLogMsg$IsValueEnum forNumber(int value)
	{
		ABCProtos$ABCLogMsg$IsValueEnum result = null;
		
		switch (value)
		{
			case 0:
			{
				result = NULL;
				break;
			}
			case 1:
			{
				result = UNKNOWN;
				break;
			}
			case 2:
			{
				result = FALSE;
				break;
			}
			case 3:
			{
				result = TRUE;
				break;
			}
		}
		
		return result;
	}
}
