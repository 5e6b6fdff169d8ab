/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class LauncherLogMsgOuterClass {
}
