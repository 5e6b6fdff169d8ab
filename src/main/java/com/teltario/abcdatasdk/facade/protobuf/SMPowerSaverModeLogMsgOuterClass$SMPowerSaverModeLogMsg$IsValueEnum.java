package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

   //protobuf enum {@code SMPowerSaverModeLogMsg.IsValueEnum}
    public enum SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite {
        /**
         * {@code NULL = 0;}
         */
        NULL(0),
        /**
         * {@code UNKNOWN = 1;}
         */
        UNKNOWN(1),
        /**
         * {@code FALSE = 2;}
         */
        FALSE(2),
        /**
         * {@code TRUE = 3;}
         */
        TRUE(3),
        ;

        static {
            // The parser must be assigned in the static block because the field is declared after
            // the constants.
            PARSER = new SMPowerSaverModeLogMsgIsValueEnumVerifier();
        }

        private static final Internal.EnumLiteMap<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum> PARSER;

        /**
         * Wire number for this constant; it must stay equal to the number used in the schema.
         */
        private final int value;

        private SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum(final int value) {
            this.value = value;
        }

        public final int getNumber() {
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum forNumber(final int value) {
            // Wire values outside 0 to 3 return null, which the parser uses to keep the raw number
            // as an unknown field.
            switch (value) {
                case 0:
                    return NULL;
                case 1:
                    return UNKNOWN;
                case 2:
                    return FALSE;
                case 3:
                    return TRUE;
                default:
                    return null;
            }
        }
    }
    ;
