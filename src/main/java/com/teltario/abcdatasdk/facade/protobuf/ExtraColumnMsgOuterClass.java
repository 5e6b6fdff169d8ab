/*
 * Empty outer class whose name prefixes the ExtraColumnMsg message class.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class ExtraColumnMsgOuterClass {
}
