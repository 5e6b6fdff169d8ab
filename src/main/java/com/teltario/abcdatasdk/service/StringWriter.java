/*
 * Writes one string into a field of an ABCLogMsgBuilder, returning nothing.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

interface StringWriter {
    void write(ABCLogMsgBuilder builder, String key);
}
