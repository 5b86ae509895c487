/*
 * Binds a date field row. It shows the stored ISO date in the device's medium localized format,
 * disables the row when the field is not required or is locked, and replaces typing with a
 * Material date picker. The picker's window comes from the descriptor's month offsets relative to
 * today. A confirmed pick is written back to the field as an ISO date and reported to the
 * listener. The stored value and the picker meet only through ISO strings and UTC-midnight millis.
 */
package com.torsarel.docformlibrary.utilities

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.torsarel.docformlibrary.R
import com.torsarel.docformlibrary.adapters.DocumentFieldsAdapter
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.DateFieldDescriptor
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun configureDateHolder(
    holder: RecyclerView.ViewHolder,
    field: PopulatedFieldDescriptor,
    documentFieldInteractionListener: DocumentFieldInteractionListener,
    context: FragmentActivity,
) {
    // The holder must be a DateViewHolder, and in the click handler the descriptor must be a
    // DateFieldDescriptor; either cast throws otherwise.
    val dateHolder = holder as DocumentFieldsAdapter.DateViewHolder

    dateHolder.textInputLayout.hint = field.fieldDescriptor.placeholderText
    if (field.isRequired) {
        // A non-empty value must be ISO yyyy-MM-dd, or LocalDate.parse throws.
        if (field.value != null && field.value!!.isNotEmpty()) {
            dateHolder.dEditText.setText(
                DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.MEDIUM)
                    .format(LocalDate.parse(field.value))
            )
        } else {
            dateHolder.dEditText.setText(null)
        }
        dateHolder.dEditText.isEnabled = true
    } else {
        // When the field is not required, a fixed label replaces any stored value and the row is
        // disabled.
        dateHolder.dEditText.setText(context.getString(R.string.adapter_document_fields_not_required))
        dateHolder.dEditText.isEnabled = false
    }

    // This runs after the required branch, so a locked field stays disabled even when it is
    // required. A disabled view delivers no clicks, so the picker cannot open.
    if (field.isLocked) {
        dateHolder.dEditText.isEnabled = false
    }

    // Without focus the edit text never brings up a keyboard, so the picker opened by a click is
    // the only way to change the value.
    dateHolder.dEditText.isFocusable = false
    dateHolder.dEditText.isFocusableInTouchMode = false
    dateHolder.dEditText.setOnClickListener {
        val fieldDescriptor = field.fieldDescriptor
        fieldDescriptor as DateFieldDescriptor
        // The offsets count months from today and may be negative. With an inferior offset of -12
        // and a superior offset of 6, the window runs from a year ago to six months ahead.
        val minDate =
            LocalDate.now().plusMonths(fieldDescriptor.inferiorTimeLimitMonths.toLong())
        val maxDate =
            LocalDate.now().plusMonths(fieldDescriptor.superiorTimeLimitMonths.toLong())

        var selectedDate: LocalDate
        if (field.value != null && field.value!!.isNotEmpty()) {
            selectedDate = LocalDate.parse(field.value)
        } else {
            selectedDate = LocalDate.now()
        }
        // The opening date is clamped into the window. In that example, a stored value three years
        // back opens the picker at the minimum, and one a year ahead opens it at the maximum.
        if (selectedDate.isBefore(minDate)) {
            selectedDate = minDate
        } else if (selectedDate.isAfter(maxDate)) {
            selectedDate = maxDate
        }


        // The picker works in UTC millis, so each date is taken at UTC midnight. The conversion
        // back on confirm also uses UTC, which keeps the calendar day unchanged whatever the
        // device time zone.
        val openAtMillis =
            selectedDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val minMillis = minDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val maxMillis = maxDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

        // Both validators include their own point, and allOf requires each to pass. Only days from
        // minDate to maxDate can be picked, while setStart and setEnd limit which months can be
        // paged to.
        val startValidator: CalendarConstraints.DateValidator =
            DateValidatorPointForward.from(minMillis)
        val endValidator: CalendarConstraints.DateValidator =
            DateValidatorPointBackward.before(maxMillis)
        val validators: ArrayList<CalendarConstraints.DateValidator> = ArrayList()
        validators.add(startValidator)
        validators.add(endValidator)
        val validator = CompositeDateValidator.allOf(validators)

        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setOpenAt(openAtMillis)
                .setStart(minMillis)
                .setValidator(validator)
                .setEnd(maxMillis)

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        datePicker.addOnPositiveButtonClickListener {
            //Need to convert this LocalDateTime to a LocalDate
            val newDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                .toLocalDate()
                .toString()

            // LocalDate.toString gives yyyy-MM-dd, the form LocalDate.parse reads back when the
            // row is bound again or the picker is reopened.
            field.value = newDate
            documentFieldInteractionListener.fieldUpdatedWithValue(newDate, field)
            /* Move focus to the input layout */
            dateHolder.textInputLayout.requestFocus()
        }

        // Each click builds and shows a new picker dialog under the same tag.
        datePicker.show(context.supportFragmentManager, "DATE_PICKER")
    }
}
