/*
 * Renders a text entry in a form scope and registers, under a property name, the validator, an
 * editor callback, a getter for the trimmed text and the error setter. Text and error live in
 * saveable state, and an incoming initial value is copied in trimmed.
 */
package com.torsarel.precheck.common.compose.form.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.common.compose.validators.Validator
import kotlin.reflect.KProperty

@Composable
fun <T, U> FormScope<T, U>.FormInverseTextField(
    updatedField: KProperty<*>,
    loading: Boolean = false,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialValue: String? = null,
    validator: Validator? = null,
    localUpdateRecordRequestEditor: (U, String?) -> Unit = { _, _ -> },
    hint: Int? = null,
    hintPlaceholders: Array<String> = arrayOf(),
    isLast: Boolean = false
) {
    val (value, setValue) = rememberSaveable { mutableStateOf(null as String?) }
    val (error, setError) = rememberSaveable { mutableStateOf<Pair<Int, Array<String>>?>(null) }

    // Keyed on initialValue, so a new non-null initial value overwrites typed text, while null
    // leaves it alone.
    LaunchedEffect(initialValue) {
        if (initialValue != null) {
            setValue(initialValue.trim())
        }
    }

    GenericInverseOutlinedEntry(
        value,
        setValue,
        error,
        setError,
        hint,
        enabled = !loading,
        modifier = modifier,
        isLast = isLast,
        hintPlaceholders = hintPlaceholders
    )

    // Rebuilt only when value changes: null or blank yields null, otherwise trimmed, so "  ab "
    // gives "ab" and "   " gives null.
    val trimmedValue = remember(value) { { value?.takeIf { it.isNotBlank() }?.trim() } }

    // Runs on every recomposition, replacing any entry stored under the same property name.
    boxes[updatedField.name] = Box(
        validator,
        localUpdateRecordRequestEditor,
        trimmedValue,
        setError
    )
}
