/*
 * Empty class with no members; the message classes carry its name as prefix.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class EventAnalyticsMsgOuterClass {}
