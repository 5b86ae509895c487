/*
 * Stacks one entry per data group in declaration order, passing each the bytes its getField
 * returns for the given record.
 */
package com.torsarel.r2w.nfc.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.torsarel.r2w.nfc.model.EMRTDData
import com.torsarel.r2w.nfc.services.NFCDataGroup

@Composable
fun DataGroups(emrtdData: EMRTDData) {
    Column {
        for (group in NFCDataGroup.entries) {
            DataGroup(group, group.getField(emrtdData))
        }
    }
}
