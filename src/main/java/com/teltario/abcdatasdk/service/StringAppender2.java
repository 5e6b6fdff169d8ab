/*
 * Writes one string into a DIMsgBuilder field and returns a builder for chaining.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

interface StringAppender2 {
    DIMsgBuilder append(DIMsgBuilder builder, String key);
}
