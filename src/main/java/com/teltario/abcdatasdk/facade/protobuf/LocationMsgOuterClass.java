/*
 * Empty outer class with no members, whose name prefixes the LocationMsg message and enum classes.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class LocationMsgOuterClass {
}
