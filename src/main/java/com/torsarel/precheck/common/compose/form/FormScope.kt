/*
 * Builds a form from named text-field registrations and submits them as one update request. Each
 * Box pairs a field's value getter with an optional validator, an error setter and an editor that
 * writes the value into a request of type U. submit validates every box, asks for an empty
 * request, lets each box edit it, then runs commitUpdate on a coroutine through the AuthStateScope
 * held in authStateScope. setLoading is set true when submit starts and false once it ends. The
 * two composables draw single-line fields whose edits clear the shown error.
 */
package com.torsarel.precheck.common.compose.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.validators.Validator
import com.torsarel.precheck.common.interfaces.AuthStateScope
import com.torsarel.precheck.resources.themeColour

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T is what commitUpdate returns and what onSuccess receives. U is the mutable request that the
 * boxes fill in, and a new one is taken from getEmptyUpdateRequest on every valid submit.
 */
class FormScope<T, U>(
    val setLoading: (Boolean) -> Unit,
    val getEmptyUpdateRequest: () -> U,
    val commitUpdate: suspend AuthStateScope.(U) -> T
) {
    /**
     * The error pair is a string resource id plus its format arguments, and null clears the error.
     * The editor receives the raw value from getFieldValue, while validate checks the trimmed
     * value.
     */
    inner class Box(
        val validator: Validator?,
        val localUpdateRecordRequestEditor: U.(String?) -> Unit,
        val getFieldValue: () -> String?,
        val setError: (Pair<Int, Array<String>>?) -> Unit
    )

    /**
     * Keyed by name, so registering a second box under the same key replaces the first.
     * mutableMapOf keeps insertion order, which is the order in which errors are set and editors
     * run.
     */
    val boxes = mutableMapOf<String, Box>()

    /**
     * A null hint gives an empty label, and a non-null error turns the label and the supporting
     * text to the error colour.
     */
    @Composable
    fun GenericOutlinedEntry(
        value: TextFieldValue,
        setValue: (TextFieldValue) -> Unit,
        error: Pair<Int, Array<String>>?,
        setError: (Pair<Int, Array<String>>?) -> Unit,
        hint: Int?,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        icon: IconParams? = null,
        placeholder: String? = null,
        isLast: Boolean = false,
        hintPlaceholders: Array<String> = arrayOf(),
        readOnly: Boolean = false
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = remember(setValue, setError) {
                // remember rebuilds this handler only when setValue or setError changes, so
                // recompositions reuse one lambda.
                return@remember { x: TextFieldValue ->
                    setValue(x)
                    // Any edit clears the field's error, so a validation message stays only until
                    // the user types again.
                    setError(null)
                }
            },
            label = {
                Text(
                    text = hint?.let { stringResource(it, *hintPlaceholders) } ?: "",
                    color = error?.let { themeColour(R.color.error_static) } ?: Color.Unspecified
                )
            },
            trailingIcon = {
                icon?.let {
                    // The icon is clickable without a ripple, and its own remembered interaction
                    // source keeps it separate from the field's.
                    Icon(
                        imageVector = icon.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = icon.onClick
                            )
                    )
                }
            },
            isError = error != null,
            supportingText = {
                error?.let { error ->
                    Text(
                        text = stringResource(error.first, *error.second),
                        color = themeColour(R.color.error_static)
                    )
                }
            },
            placeholder = placeholder?.let { { Text(text = it) } },
            keyboardOptions = KeyboardOptions(imeAction = if (isLast) ImeAction.Done else ImeAction.Next),
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            singleLine = true,
            shape = RoundedCornerShape(4.dp)
        )
    }

    /**
     * Works like GenericOutlinedEntry but on a filled TextField with a plain String, and is never
     * read-only. A null value is shown as the empty_string resource.
     */
    @Composable
    fun GenericInverseOutlinedEntry(
        value: String?,
        setValue: (String) -> Unit,
        error: Pair<Int, Array<String>>?,
        setError: (Pair<Int, Array<String>>?) -> Unit,
        hint: Int?,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        icon: IconParams? = null,
        placeholder: String? = null,
        isLast: Boolean = false,
        hintPlaceholders: Array<String> = arrayOf(),
    ) {
        TextField(
            value = value ?: stringResource(R.string.empty_string),
            onValueChange = remember(setValue, setError) {
                return@remember { x: String ->
                    setValue(x)
                    setError(null)
                }
            },
            label = {
                Text(
                    text = hint?.let { stringResource(it, *hintPlaceholders) } ?: "",
                    color = error?.let { themeColour(R.color.error_static) } ?: Color.Unspecified
                )
            },
            trailingIcon = {
                icon?.let {
                    Icon(
                        imageVector = icon.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = icon.onClick
                            )
                    )
                }
            },
            isError = error != null,
            supportingText = {
                error?.let { error ->
                    Text(
                        text = stringResource(error.first, *error.second),
                        color = themeColour(R.color.error_static)
                    )
                }
            },
            placeholder = placeholder?.let { { Text(text = it) } },
            keyboardOptions = KeyboardOptions(imeAction = if (isLast) ImeAction.Done else ImeAction.Next),
            colors = TextFieldDefaults.colors(
                errorIndicatorColor = themeColour(R.color.error_static)
            ),
            modifier = modifier,
            enabled = enabled,
            readOnly = false,
            singleLine = true,
            shape = RoundedCornerShape(4.dp)
        )
    }

    // Every box is validated (not short-circuited) so that all errors get shown at once
    private fun validate(): Boolean =
        boxes.values.map { box ->
            val v = box.getFieldValue()?.trim()
            // A box with no validator always passes, because result stays null, and null is what
            // counts as valid here.
            val result = box.validator?.validate(v)
            box.setError(result)
            result == null
        }.all { it }

    fun submit(
        onSuccess: suspend (T) -> Unit = {},
        onFailure: () -> Unit = {},
        onError: (Throwable) -> Unit = { it.printStackTrace() },
        inScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) {
        setLoading(true)
        if (validate()) {
            val updateRequest = getEmptyUpdateRequest()
            // Each editor writes its field into the same request object, so a later box can
            // overwrite a value set by an earlier one.
            boxes.forEach { it.value.apply { localUpdateRecordRequestEditor(updateRequest, getFieldValue()) } }
            // Runs on Dispatchers.IO unless the caller supplies a scope, so the callbacks run off
            // the main thread by default.
            inScope.launch {
                try {
                    authStateScope?.apply {
                        // onSuccess runs only when doSuspendAuthenticatedAction returns non-null.
                        // When authStateScope is null, the whole block is skipped and only the
                        // finally clause runs.
                        doSuspendAuthenticatedAction { commitUpdate(updateRequest) }?.let { onSuccess(it) }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Exceptions from commitUpdate or onSuccess are printed here and then passed
                    // to onError. The default onError prints them a second time.
                    onError(e)
                } finally {
                    // Clears loading on every exit from the coroutine, whether the commit
                    // succeeded, threw, or was skipped.
                    setLoading(false)
                }
            }
        } else {
            // On a failed validation nothing is launched, and loading is set back to false at once
            // on the calling thread.
            onFailure()
            setLoading(false)
        }
    }

    class IconParams(
        val icon: ImageVector,
        val rotation: Float = 0f,
        val onClick: () -> Unit
    )

    /**
     * Must be set before submit for commitUpdate to run, since commitUpdate needs this scope as
     * its receiver.
     */
    var authStateScope: AuthStateScope? = null
}
