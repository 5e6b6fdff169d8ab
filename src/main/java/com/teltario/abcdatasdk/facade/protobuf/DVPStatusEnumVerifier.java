/*
 * Lets protobuf code turn a wire number into a DVPStatusEnum constant, passing each lookup
 * straight to the enum's forNumber method.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class DVPStatusEnumVerifier implements com.google.protobuf.Internal.EnumLiteMap<DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum> {
    DVPStatusEnumVerifier() {
    }

    public final DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum findValueByNumber(int number) {
        return DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum.forNumber(number);
    }
}
