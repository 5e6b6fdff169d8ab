/*
 * Lets protobuf code turn a wire number into an IsValueEnum constant, passing each lookup straight
 * to the enum's forNumber method.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class IsValueEnumVerifier implements com.google.protobuf.Internal.EnumLiteMap<DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum> {
    IsValueEnumVerifier() {
    }

    public final DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum findValueByNumber(int number) {
        return DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(number);
    }
}
