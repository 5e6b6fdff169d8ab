/*
 * Maps the twelve numbers 0 to 11 of the power saver mode field onto enum constants and back. Each
 * constant keeps its wire number in value, getNumber returns it, and forNumber turns a number read
 * from the wire into a constant or null. The message parser calls forNumber to decide whether a
 * raw field 3 value is kept in switchMode_ or moved to unknown fields.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

   //protobuf enum {@code SMPowerSaverModeLogMsg.PowerSaverModeEnum}
    public enum SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum implements com.google.protobuf.Internal.EnumLite {
        /**
         * {@code NULL_MODE = 0;}
         */
        NULL_MODE(0),
        /**
         * {@code UNKNOWN_MODE = 1;}
         */
        UNKNOWN_MODE(1),
        /**
         * {@code PERFORMANCE = 2;}
         */
        PERFORMANCE(2),
        /**
         * {@code NORMAL = 3;}
         */
        NORMAL(3),
        /**
         * {@code POWER_SAVING = 4;}
         */
        POWER_SAVING(4),
        /**
         * {@code SUPER_SAVING = 5;}
         */
        SUPER_SAVING(5),
        /**
         * {@code CUSTOMIZED = 6;}
         */
        CUSTOMIZED(6),
        /**
         * {@code EXTRA_MODE1 = 7;}
         */
        EXTRA_MODE1(7),
        /**
         * {@code EXTRA_MODE2 = 8;}
         */
        EXTRA_MODE2(8),
        /**
         * {@code EXTRA_MODE3 = 9;}
         */
        EXTRA_MODE3(9),
        /**
         * {@code EXTRA_MODE4 = 10;}
         */
        EXTRA_MODE4(10),
        /**
         * {@code EXTRA_MODE5 = 11;}
         */
        EXTRA_MODE5(11),
        ;

        static {
            PARSER = new SMPowerSaverModeLogMsgPowerSaverModeEnumVerifier();
        }

        private static final Internal.EnumLiteMap<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum> PARSER;

        private final int value;

        private SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum(final int value) {
            this.value = value;
        }

        /**
         * Returns the number given in the constant's declaration, e.g. POWER_SAVING yields 4; this
         * is the number written for field 3.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum forNumber(final int value) {
            // Each case pairs a number with the constant declared with it, so 5 gives SUPER_SAVING
            // and 11 gives EXTRA_MODE5.
            switch (value) {
                case 0:
                    return NULL_MODE;
                case 1:
                    return UNKNOWN_MODE;
                case 2:
                    return PERFORMANCE;
                case 3:
                    return NORMAL;
                case 4:
                    return POWER_SAVING;
                case 5:
                    return SUPER_SAVING;
                case 6:
                    return CUSTOMIZED;
                case 7:
                    return EXTRA_MODE1;
                case 8:
                    return EXTRA_MODE2;
                case 9:
                    return EXTRA_MODE3;
                case 10:
                    return EXTRA_MODE4;
                case 11:
                    return EXTRA_MODE5;
                // Numbers below 0 or above 11 yield null; the message parser treats that as an
                // unrecognized value and stores it in unknown fields instead of the mode field.
                default:
                    return null;
            }
        }
    }
    ;
