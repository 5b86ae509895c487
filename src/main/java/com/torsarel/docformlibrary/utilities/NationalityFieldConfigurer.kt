/*
 * Binds a nationality picker row. It builds the selectable nationalities from the descriptor's
 * groups, optionally narrowed by a mask, puts a blank entry first, and feeds them to the
 * auto-complete view through an ArrayAdapter. The stored identifier is looked up to show its
 * display name. The row is disabled when the field is not required or is locked. A picked item's
 * identifier is written to the field and sent to the listener.
 */
package com.torsarel.docformlibrary.utilities

import android.content.Context
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsarel.docformlibrary.R
import com.torsarel.docformlibrary.adapters.DocumentFieldsAdapter
import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.NationalityFieldDescriptor
import com.torsarel.rtw.model.nationlities.NationalityDescriptor
import com.torsarel.rtw.model.nationlities.NationalityGroup

fun configureNationalityPickerViewHolder(
    holder: RecyclerView.ViewHolder,
    field: PopulatedFieldDescriptor,
    documentFieldInteractionListener: DocumentFieldInteractionListener,
    context: Context,
    documentLibrary: RightcheckLibrary,
    nationalitiesMask: List<NationalityGroup>?,
) {
    val nationalityHolder = holder as DocumentFieldsAdapter.PickerViewHolder
    nationalityHolder.textInputLayout.hint = field.fieldDescriptor.placeholderText
    val fieldDescriptor = field.fieldDescriptor as NationalityFieldDescriptor
    /* Collect nationality data */

    val nationalityGroups = if (nationalitiesMask != null) {
        // Filtering keeps the descriptor's group order. A null mask keeps every available group,
        // while an empty mask leaves only the blank entry.
        fieldDescriptor.availableNationalityGroups.filter { nationalitiesMask.contains(it) }
    } else {
        fieldDescriptor.availableNationalityGroups
    }
    val nationalityData = documentLibrary
        .countryService
        .nationalitiesForGroups(nationalityGroups)
        .toMutableList()
        .apply {
            // A blank entry at index 0 shifts real nationalities to position 1 onwards; the click
            // listener ignores that blank entry.
            add(0, NationalityDescriptor("", "", NationalityGroup.EEA, null))
        }


    /* Configure the textView's adapter */
    val adapter = ArrayAdapter(
        context,
        R.layout.item_nationality_list,
        nationalityData
    )
    nationalityHolder.autoCompleteTextView.setAdapter(adapter)
    // Passing false sets the text without running the adapter filter, so binding neither narrows
    // the list nor opens the dropdown. Clearing first keeps a recycled row from showing a previous
    // field's value.
    nationalityHolder.autoCompleteTextView.setText("", false)
    if (field.isRequired) {
        nationalityHolder.setEnabled(true)
        if (field.value != null) {
            var autoCompleteString: NationalityDescriptor? = null
            /* Search from the end of the list */
            val iterator = nationalityData.listIterator(nationalityData.size)
            while (iterator.hasPrevious()) {
                val string = iterator.previous()
                if (field.value == string.identifier) {
                    autoCompleteString = string
                    break
                }
            }
            if (autoCompleteString != null) {
                nationalityHolder.autoCompleteTextView.setText(
                    autoCompleteString.displayName,
                    false
                )
            }
        }
    } else {
        // This moves the cursor to the start of the text that was just cleared.
        nationalityHolder.setEnabled(false)
        nationalityHolder.autoCompleteTextView.setSelection(0)
    }


    // This is applied last, so a lock disables the picker even for a required field.
    if (field.isLocked) {
        nationalityHolder.setEnabled(false)
    }


    /* Set it's onclick listener */
    nationalityHolder.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
        val selectedNationality = nationalityHolder
            .autoCompleteTextView
            .adapter
            .getItem(position) as NationalityDescriptor

        /* Ignore the empty placeholder entry */
        if (selectedNationality === nationalityData[0]) {
            return@setOnItemClickListener
        }

        // The item is taken from the adapter rather than from nationalityData by position, because
        // filtering the adapter changes what a position points to. The identity check still works
        // because ArrayAdapter filtering keeps the same objects.
        field.value = selectedNationality.identifier
        documentFieldInteractionListener.fieldUpdatedWithValue(
            selectedNationality.identifier,
            field
        )

        /* Move focus to the input layout */
        nationalityHolder.textInputLayout.requestFocus()
    }
}
