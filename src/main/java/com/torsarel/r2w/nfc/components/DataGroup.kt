/*
 * Renders one data group as a padded column, with the group's name shown above its bytes read as
 * text.
 */
package com.torsarel.r2w.nfc.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsarel.r2w.nfc.services.NFCDataGroup

@Composable
fun DataGroup(group: NFCDataGroup, bytes: ByteArray?) {
    // Null bytes show the placeholder; any other bytes are decoded as UTF-8.
    val text = bytes?.decodeToString() ?: "No data"

    Column(modifier = Modifier.padding(10.dp)) {
        Text(group.name)
        Text(text)
    }
}
