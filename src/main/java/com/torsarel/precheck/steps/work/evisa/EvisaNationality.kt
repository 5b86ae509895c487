/*
 * Wraps each nationality descriptor from NationalityService as a dropdown entry with a position, a
 * display name and a code, and getAll builds the full list.
 */
package com.torsarel.precheck.steps.work.evisa

import androidx.compose.runtime.Composable
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable
import com.torsarel.rtw.services.NationalityService

class EvisaNationality(
    override val position: Int,
    val name: String,
    val code: String
): DropdownDisplayable {

    @Composable
    override fun getDisplayName(): String {
        return name
    }

    companion object {

        /**
         * Sorting happens before indexing, so position follows alphabetical order: descriptors
         * named B then A become A at 0 and B at 1, and each descriptor's identifier becomes the
         * code.
         */
        fun getAll(): List<EvisaNationality> {
            return NationalityService().getNationalityDescriptors()
                .sortedBy { it.displayName }
                .mapIndexed { index, descriptor ->
                    EvisaNationality(index, descriptor.displayName, descriptor.identifier)
                }
        }
    }
}
