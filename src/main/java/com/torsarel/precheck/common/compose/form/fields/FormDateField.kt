package com.torsarel.precheck.common.compose.form.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.common.compose.validators.DateAfterValidator
import com.torsarel.precheck.common.compose.validators.DateBeforeValidator
import com.torsarel.precheck.common.compose.validators.DateValidator
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.Validator
import com.torsarel.precheck.common.utilities.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import kotlin.reflect.KProperty

// Allowed characters for each position of a dd/MM/yyyy date
private val datePositionValidators: List<(Char) -> Boolean> = listOf(
    { it.isDigit() && (it == '0' || it == '1' || it == '2' || it == '3') },
    { it.isDigit() },
    { it == '/' },
    { it.isDigit() && (it == '0' || it == '1') },
    { it.isDigit() },
    { it == '/' },
    { it.isDigit() && (it == '1' || it == '2') },
    { it.isDigit() && (it == '0' || it == '1' || it == '9') },
    { it.isDigit() },
    { it.isDigit() }
)

fun LocalDate.UTCMillis() = this.toEpochSecond(LocalTime.MIDNIGHT, ZoneOffset.UTC) * 1000

private fun coerceDate(newValue: String?, oldValue: String?): Pair<String?, Int?> {
    if (oldValue == null || newValue == null) {
        return Pair(newValue, null)
    }
    // Check if deleting
    if (newValue.length < oldValue.length) {
        return Pair(newValue, null)
    }
    if (newValue.length > datePositionValidators.size) {
        return Pair(oldValue, null)
    }
    // get position of edit
    var pos = newValue.length - 1
    for (i in oldValue.indices) {
        if (newValue[i] != oldValue[i]) {
            pos = i
        }
    }
    val c = newValue[pos]
    if (!datePositionValidators[pos].invoke(c)) {
        return Pair(oldValue, null)
    }
    return if (newValue.length != 2 && newValue.length != 5) {
        Pair(newValue, null)
    } else {
        Pair("$newValue/", 1)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T, U> FormScope<T, U>.FormDateField(
    updatedField: KProperty<*>,
    loading: Boolean = false,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialValue: String? = null,
    validator: Validator? = null,
    localUpdateRecordRequestEditor: (U, LocalDate?) -> Unit = { _, _ -> },
    hint: Int? = null,
    hintPlaceholders: Array<String> = arrayOf(),
    minDate: DateConstraint? = null,
    maxDate: DateConstraint? = null,
    allowAnySelection: Boolean = true,
    isLast: Boolean = false,
) {
    val (fieldValue, setFieldValue) = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    val (error, setError) = rememberSaveable {
        mutableStateOf<Pair<Int, Array<String>>?>(null)
    }
    var datePickerOpen by remember {
        mutableStateOf(false)
    }
    val datePickerState = rememberDatePickerState(
        initialDisplayedMonthMillis = maxDate?.date?.UTCMillis() ?: minDate?.date?.UTCMillis(),
        yearRange = (LocalDate.now().year - 150)..(LocalDate.now().year + 150),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                if (allowAnySelection) {
                    return true
                }
                if (minDate != null) {
                    if (utcTimeMillis < minDate.date.UTCMillis()) {
                        return false
                    }
                }
                if (maxDate != null) {
                    if (utcTimeMillis > maxDate.date.UTCMillis()) {
                        return false
                    }
                }
                return true
            }
        }
    )

    LaunchedEffect(initialValue) {
        if (initialValue != null) {
            setFieldValue(TextFieldValue(initialValue.trim(), TextRange(initialValue.trim().length)))
            try {
                val localDate = LocalDate.parse(initialValue, DateUtils.displayFormatter)
                datePickerState.selectedDateMillis = localDate.UTCMillis()
            } catch (_: DateTimeParseException) {
            } catch (_: IllegalArgumentException) {
            }
        }
    }

    val iconParams = FormScope.IconParams(icon = Icons.Filled.DateRange, onClick = {
        datePickerOpen = true
    })
    val onValueChange = remember(fieldValue, setFieldValue, setError) { { newValue: TextFieldValue ->
        val pair = coerceDate(newValue.text, fieldValue.text)
        val text = pair.first ?: ""
        val selection = when {
            pair.second != null -> TextRange(text.length)
            text == newValue.text -> newValue.selection
            else -> fieldValue.selection
        }
        setFieldValue(TextFieldValue(text, selection))
        setError(null)
    } }
    GenericOutlinedEntry(
        value = fieldValue,
        setValue = onValueChange,
        error = error,
        setError = setError,
        hint = hint,
        enabled = !loading,
        modifier = modifier,
        icon = iconParams,
        placeholder = "dd/MM/yyyy",
        isLast = isLast,
        hintPlaceholders = hintPlaceholders
    )
    if (datePickerOpen) {
        val onDismissRequest = remember { { datePickerOpen = false } }
        val dateSelected = remember(datePickerState, setFieldValue, setError) { {
            val localDate = datePickerState.selectedDateMillis?.let {
                LocalDate.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
            }
            val date = localDate?.format(DateUtils.displayFormatter) ?: ""
            setFieldValue(TextFieldValue(date, TextRange(date.length)))
            setError(null)
            datePickerOpen = false
        } }
        val datePickerSelectionCanceled = remember { { datePickerOpen = false } }
        DatePickerDialog(onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = dateSelected
                ) {
                    Text(text = stringResource(id = R.string.date_picker_Id))
                }
            }, dismissButton = {
                TextButton(
                    onClick = datePickerSelectionCanceled
                ) {
                    Text(text = stringResource(id = R.string.date_picker_dismiss))
                }
            }) {
            DatePicker(state = datePickerState)
        }
    }
    val minValidator = minDate?.let {
        DateAfterValidator(
            it.date.minusDays(1),
            it.error
        )
    }
    val maxValidator = maxDate?.let {
        DateBeforeValidator(
            it.date.plusDays(1),
            it.error
        )
    }
    val finalValidator = MultipleValidator(
        DateValidator(R.string.dob_invalid_error),
        minValidator,
        maxValidator,
        validator
    )
    val updateRecord =
        remember(localUpdateRecordRequestEditor) {
            { requestBody: U, value: String? ->
                val parsedDate = if (value.isNullOrBlank()) {
                    null // user didn't fill that field, so default to null
                } else {
                    LocalDate.parse(value, DateUtils.displayFormatter)
                }
                localUpdateRecordRequestEditor(requestBody, parsedDate)
            }
        }
    val valueGetter = remember(fieldValue) { {
        if (fieldValue.text.isBlank()) {
            null
        } else {
            fieldValue.text.trim()
        }
    } }
    boxes[updatedField.name] = Box(
        finalValidator,
        updateRecord,
        valueGetter,
        setError,
    )
}
