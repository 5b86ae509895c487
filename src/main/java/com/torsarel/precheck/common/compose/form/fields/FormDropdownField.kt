/*
 * Renders a Material 3 exposed dropdown form field inside a FormScope: a read-only picker, or an
 * editable field that filters options by prefix when isAutocomplete is set. Options are sorted by
 * position and paired with display names. The text field holds the chosen or typed name, seeded
 * from initialValue and replaced when a menu item is clicked. On every composition the field
 * registers a Box under the property's name, through which the form reads the trimmed text, checks
 * it against the option names and maps it back to a value for the caller's editor.
 */
package com.torsarel.precheck.common.compose.form.fields

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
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
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable
import com.torsarel.precheck.common.compose.validators.InvalidOptionValidator
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.Validator

import kotlin.reflect.KProperty

/**
 * If initialValue is given, its position must occur among possibleValues, or the seeding effect's
 * first call throws NoSuchElementException. The selection is held only as display text, so the
 * value is later recovered by name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun <T, U, V : DropdownDisplayable> FormScope<T, U>.FormDropdownField(
    updatedField: KProperty<*>,
    loading: Boolean = false,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialValue: V? = null,
    possibleValues: List<V> = listOf(),
    validator: Validator? = null,
    localUpdateRecordRequestEditor: (u: U, v: V?) -> Unit = { _, _ -> },
    @StringRes hint: Int = R.string.empty_string,
    hintPlaceholders: Array<String> = arrayOf(),
    isLast: Boolean = false,
    isAutocomplete: Boolean = false,
) {
    // 1) Build a sorted list of (value, displayName).
    val options: List<Pair<V, String>> = possibleValues
        .sortedBy { it.position }
        .map { it to it.getDisplayName() }

    // 2) Dropdown menu expanded state
    var expanded by remember { mutableStateOf(false) }

    // 3) TextFieldValue for the text typed into the entry field
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        // Saved with TextFieldValue.Saver, so the text survives configuration changes. The
        // expanded flag uses plain remember and resets to closed.
        mutableStateOf(TextFieldValue(text = "", selection = TextRange.Zero))
    }

    // 5) Any validation‐error from your Validator
    var validationError by rememberSaveable { mutableStateOf<Pair<Int, Array<String>>?>(null) }

    // 6) Whenever the incoming `initialValue` changes, seed the text field
    LaunchedEffect(initialValue) {
        // Runs only when initialValue changes. A null initialValue keeps the current text rather
        // than clearing it. If two values share a position, the first in sorted order supplies the
        // name.
        initialValue?.let { v ->
            // find the display name for this position
            val display = options.first { it.first.position == v.position }.second
            // Puts the cursor at the end of the name, e.g. at 4 for "Blue", so further typing in
            // autocomplete mode appends.
            textFieldValue = TextFieldValue(
                text = display,
                selection = TextRange(display.length)
            )
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // Anchors the menu under the text field, and taps on the field toggle expanded through
        // onExpandedChange.
        val anchorModifier = modifier.menuAnchor()

        // setValue opens the menu only when the text changes, so moving the cursor does not expand
        // it.
        GenericOutlinedEntry(
            modifier = anchorModifier,
            value = textFieldValue,
            setValue = {
                // typing opens the menu so matching options are shown
                if (it.text != textFieldValue.text) expanded = true
                textFieldValue = it
            },
            error = validationError,
            setError = { validationError = it },
            hint = hint,
            enabled = !loading,
            icon = FormScope.IconParams(
                icon = Icons.Default.ArrowDropDown,
                rotation = if (expanded) 180f else 0f,
                onClick = { }
            ),
            placeholder = if (isAutocomplete) null else stringResource(id = hint),
            isLast = isLast,
            hintPlaceholders = hintPlaceholders,
            readOnly = !isAutocomplete
        )

        // In read-only mode every option passes. In autocomplete mode an option passes when its
        // name starts with the typed text, ignoring case: "bl" keeps "Blue" and "Black" but drops
        // "Red". Empty text keeps all options.
        val matchingOptions = options.filter { option ->
            !(isAutocomplete && !option.second.startsWith(textFieldValue.text, ignoreCase = true))
        }

        // only show the menu if we actually have options
        if (matchingOptions.isNotEmpty()) {
            // Hidden when nothing matches, even while expanded is true. It reappears once the text
            // matches again.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
            ) {
                // A click writes the option's display name into the field and closes the menu. The
                // value itself is resolved later by the registered editor.
                matchingOptions.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.second) },
                        onClick = {

                            textFieldValue = textFieldValue.copy(
                                text = option.second,
                                selection = TextRange(option.second.length)
                            )

                            expanded = false
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
    }

    // 8) Register this field with the FormScope so it can be read and validated
    boxes[updatedField.name] = Box(
        validator = MultipleValidator(
            validator,
            // make sure the typed text matches one of our display names
            InvalidOptionValidator(possibleOptions = options.map { it.second })
        ),
        localUpdateRecordRequestEditor = { s: String? ->
            // The index is into the sorted options, so the value is taken from them too; blank text
            // finds no option and gives null.
            val position = options.indexOfFirst { it.second.equals(s, ignoreCase = true) }
            localUpdateRecordRequestEditor(this, options.getOrNull(position)?.first)
        },
        getFieldValue = { textFieldValue.text.takeUnless { it.isBlank() }?.trim() },
        setError = { validationError = it },
    )
}
