/*
 * Renders an outlined text entry inside a form scope and registers it under the property's name,
 * so the form can later validate it, read its text and push errors back. Text and error state are
 * kept with rememberSaveable, so they survive recreation. A non-null initial value replaces the
 * text, trimmed, with the cursor at its end.
 */
package com.torsarel.precheck.common.compose.form.fields

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.common.compose.validators.Validator
import kotlin.reflect.KProperty

@Composable
fun <T, U> FormScope<T, U>.FormTextField(
    updatedField: KProperty<*>, // mandatory parameter
    loading: Boolean = false,
    modifier: Modifier = Modifier.fillMaxWidth(),
    initialValue: String? = null,
    validator: Validator? = null,
    localUpdateRecordRequestEditor: (U, String?) -> Unit = { _, _ -> },
    @StringRes hint: Int? = null,
    hintPlaceholders: Array<String> = emptyArray(),
    isLast: Boolean = false
) {
    // The saver keeps both the text and the cursor selection.
    val (value, setValue) = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // The error holds a string resource id with its format arguments, or null when there is no
    // error.
    val (error, setError) = rememberSaveable {
        mutableStateOf<Pair<Int, Array<String>>?>(null)
    }

    // This runs again only when initialValue changes; for example, "  abc " becomes "abc" with the
    // cursor at 3.
    LaunchedEffect(initialValue) {
        if (initialValue != null) {
            setValue(
                TextFieldValue(
                    text = initialValue.trim(),
                    selection = TextRange(initialValue.trim().length)
                )
            )
        }
    }

    // Input is disabled while loading.
    GenericOutlinedEntry(
        value = value,
        setValue = {
            setValue(it)
        },
        error = error,
        setError = setError,
        hint = hint,
        enabled = !loading,
        modifier = modifier,
        isLast = isLast,
        hintPlaceholders = hintPlaceholders
    )

    // Register the field so the form can validate it and read its trimmed text
    boxes[updatedField.name] = Box(validator, localUpdateRecordRequestEditor, {
        // Blank text such as "   " reads as null instead of an empty string.
        if (value.text.isNotBlank()) {
            value.text.trim()
        } else {
            null
        }
    }, setError)
}
