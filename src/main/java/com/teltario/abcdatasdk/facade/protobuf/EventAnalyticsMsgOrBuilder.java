/*
 * Empty read-side interface implemented by EventAnalyticsMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface EventAnalyticsMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
