/*
 * Binds each data group name to a pair of lambdas that write and read the matching ByteArray field
 * of an EMRTDData. Callers can then store or fetch a group's raw bytes by enum entry instead of
 * branching over fields. The companion gives the entry list with COM left out.
 */
package com.torsarel.r2w.nfc.services

import com.torsarel.r2w.nfc.model.EMRTDData

/**
 * Both lambdas act only on the EMRTDData passed in and hold no state of their own; passing null to
 * setField clears that field.
 */
enum class NFCDataGroup(
    val setField: (EMRTDData, ByteArray?) -> Unit,
    val getField: (EMRTDData) -> ByteArray?
) {
    /**
     * Each entry's two lambdas must name the same property, or bytes written under one group would
     * be read back under another.
     */
    SOD(
        setField = { data, bytes -> data.sod = bytes },
        getField = { it.sod }
    ),
    DG1(
        setField = { data, bytes -> data.dg1File = bytes },
        getField = { it.dg1File }
    ),
    DG2(
        setField = { data, bytes -> data.dg2File = bytes },
        getField = { it.dg2File }
    ),
    DG3(
        setField = { data, bytes -> data.dg3File = bytes },
        getField = { it.dg3File }
    ),
    DG4(
        setField = { data, bytes -> data.dg4File = bytes },
        getField = { it.dg4File }
    ),
    DG5(
        setField = { data, bytes -> data.dg5File = bytes },
        getField = { it.dg5File }
    ),
    DG6(
        setField = { data, bytes -> data.dg6File = bytes },
        getField = { it.dg6File }
    ),
    DG7(
        setField = { data, bytes -> data.dg7File = bytes },
        getField = { it.dg7File }
    ),
    DG8(
        setField = { data, bytes -> data.dg8File = bytes },
        getField = { it.dg8File }
    ),
    DG9(
        setField = { data, bytes -> data.dg9File = bytes },
        getField = { it.dg9File }
    ),
    DG10(
        setField = { data, bytes -> data.dg10File = bytes },
        getField = { it.dg10File }
    ),
    DG11(
        setField = { data, bytes -> data.dg11File = bytes },
        getField = { it.dg11File }
    ),
    DG12(
        setField = { data, bytes -> data.dg12File = bytes },
        getField = { it.dg12File }
    ),
    DG13(
        setField = { data, bytes -> data.dg13File = bytes },
        getField = { it.dg13File }
    ),
    DG14(
        setField = { data, bytes -> data.dg14File = bytes },
        getField = { it.dg14File }
    ),
    DG15(
        setField = { data, bytes -> data.dg15File = bytes },
        getField = { it.dg15File }
    ),
    DG16(
        setField = { data, bytes -> data.dg16File = bytes },
        getField = { it.dg16File }
    ),
    COM(
        setField = { data, bytes -> data.com = bytes },
        getField = { it.com }
    ),
    CVCA(
        setField = { data, bytes -> data.cvca = bytes },
        getField = { it.cvca }
    ),
    ;

    companion object {
        /**
         * Keeps declaration order, so of 19 entries it returns 18: SOD, DG1 through DG16, then
         * CVCA. Any entry added later is included unless filtered here too.
         */
        fun readableValues(): List<NFCDataGroup> = entries.filter { it != COM }
    }
}
