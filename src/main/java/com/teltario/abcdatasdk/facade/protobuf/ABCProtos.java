package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Outer holder class for the ABC log message types; it declares no members of its own.
 */
public final class ABCProtos
{
	
}
