/*
 * Closed set of nationality groups.
 */
package com.torsarel.rtw.model.nationlities

enum class NationalityGroup {
    UK,
    EEA,
    SWITZERLAND,
    ISLE_OF_MAN,
    CHANNEL_ISLANDS,
    REPUBLIC_OF_IRELAND,
    OTHER;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; valueOf throws IllegalArgumentException
         * on anything else.
         */
        fun fromString(value: String): NationalityGroup {
            return valueOf(value)
        }
    }
}
