/*
 * Turns a document's populated field descriptors into editable form rows in a RecyclerView and
 * writes edits straight back into each descriptor's value. The field type's ordinal serves as the
 * view type, so onCreateViewHolder picks the holder and layout and onBindViewHolder sends the
 * field to a configurer for that type. String and picker rows are set up here, and date and
 * nationality rows by utility functions. After each bind the row's error comes from the fieldError
 * callback, and picking an item tells the interaction listener.
 */
package com.torsarel.docformlibrary.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.docformlibrary.R
import com.torsarel.docformlibrary.utilities.DocumentFieldInteractionListener
import com.torsarel.docformlibrary.utilities.configureDateHolder
import com.torsarel.docformlibrary.utilities.configureNationalityPickerViewHolder
import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.FieldType
import com.torsarel.rtw.model.fields.PickerItem
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.PickerFieldDescriptor

/**
 * One row per field of the form that is shown (hidden fields are left out), each in the view of
 * its field type. [fieldError] gives the message to show on a field, or null.
 */
class DocumentFieldsAdapter(
    fields: List<PopulatedFieldDescriptor>,
    private val documentFieldInteractionListener: DocumentFieldInteractionListener,
    private val activity: FragmentActivity,
    private val documentLibrary: RightcheckLibrary,
    private val fieldError: (PopulatedFieldDescriptor) -> String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index this filtered list, not the list passed in: with five fields of which one is
     * hidden, there are four rows and position 3 is the fifth field.
     */
    private val fields = fields.filter { it.fieldDescriptor.displayContext != FieldContext.HIDDEN }

    class StringViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textInputLayout: TextInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)!!
        val editText: TextInputEditText = view.findViewById<TextInputEditText>(R.id.editTextContent)!!
        /**
         * Kept so that the next bind can remove the watcher of the field this recycled row showed
         * before.
         */
        var textWatcher: TextWatcher? = null
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textInputLayout: TextInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)!!
        val dEditText: TextInputEditText = view.findViewById<TextInputEditText>(R.id.editTextContent)!!
    }

    class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textInputLayout: TextInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)!!
        val autoCompleteTextView: AutoCompleteTextView = view.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)!!

        fun setEnabled(enabled: Boolean) {
            textInputLayout.isEnabled = enabled
            autoCompleteTextView.isEnabled = enabled
        }
    }

    /**
     * The ordinal is turned back into a FieldType in onCreateViewHolder through FieldType.entries.
     */
    override fun getItemViewType(position: Int): Int = fields[position].fieldDescriptor.fieldType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // As an expression this when must cover every FieldType entry; NATIONALITY and PICKER
        // share one layout and one holder type.
        return when (FieldType.entries[viewType]) {
            FieldType.STRING -> StringViewHolder(inflater.inflate(R.layout.picker_string, parent, false))
            FieldType.DATE -> DateViewHolder(inflater.inflate(R.layout.picker_date, parent, false))
            FieldType.NATIONALITY, FieldType.PICKER ->
                PickerViewHolder(inflater.inflate(R.layout.picker_nationality, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = fields[position]
        when (field.fieldDescriptor.fieldType) {
            FieldType.STRING -> configureStringHolder(holder as StringViewHolder, field)
            FieldType.DATE -> configureDateHolder(holder, field, documentFieldInteractionListener, activity)
            FieldType.NATIONALITY -> configureNationalityPickerViewHolder(
                holder, field, documentFieldInteractionListener, activity, documentLibrary, null
            )
            FieldType.PICKER -> configurePickerHolder(holder as PickerViewHolder, field)
        }
        // Every holder type has a TextInputLayout; the else branch covers both NATIONALITY and
        // PICKER rows.
        val textInputLayout = when (holder) {
            is StringViewHolder -> holder.textInputLayout
            is DateViewHolder -> holder.textInputLayout
            else -> (holder as PickerViewHolder).textInputLayout
        }
        // Set on every bind so that a recycled row never keeps the error of the field it showed
        // before; a null result clears the error.
        textInputLayout.error = fieldError(field)
    }

    override fun getItemCount(): Int = fields.size

    /**
     * Typed text goes straight into the field's value.
     */
    private fun configureStringHolder(holder: StringViewHolder, field: PopulatedFieldDescriptor) {
        // Removed before setText so that loading the new field's text is not written into the
        // previous field's value through the old watcher.
        holder.textWatcher?.let { holder.editText.removeTextChangedListener(it) }
        holder.textInputLayout.hint = field.fieldDescriptor.placeholderText
        if (field.isRequired) {
            holder.editText.setText(field.value)
            holder.editText.isEnabled = !field.isLocked
        } else {
            // A field that is not required shows a fixed message instead of its value and cannot
            // be edited.
            holder.editText.setText(activity.getString(R.string.adapter_document_fields_not_required))
            holder.editText.isEnabled = false
        }
        // Added only after setText, so the not-required message is not copied into the value;
        // typing here changes the value but, unlike a picker choice, does not call the listener.
        holder.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                field.value = s?.toString()
            }
        }.also { holder.editText.addTextChangedListener(it) }
    }

    /**
     * The field value holds the picked item's value.
     */
    private fun configurePickerHolder(holder: PickerViewHolder, field: PopulatedFieldDescriptor) {
        // A PICKER field's descriptor must be a PickerFieldDescriptor, or this cast throws.
        val items = (field.fieldDescriptor as PickerFieldDescriptor).pickerItems
        holder.textInputLayout.hint = field.fieldDescriptor.placeholderText
        holder.autoCompleteTextView.setAdapter(ArrayAdapter(activity, R.layout.item_autocomplete_list, items))
        // Shows the display name of the item whose value equals the field's value, or nothing when
        // no item matches; false keeps setText from filtering the dropdown.
        holder.autoCompleteTextView.setText(items.firstOrNull { it.value == field.value }?.displayName, false)
        holder.setEnabled(field.isRequired && !field.isLocked)
        holder.autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as PickerItem
            // An item without a value leaves the field unchanged and notifies nobody.
            val value = item.value ?: return@setOnItemClickListener
            field.value = value
            documentFieldInteractionListener.fieldUpdatedWithValue(value, field)
        }
    }
}
