/*
 * Data-binding adapters that put text from nullable string resource IDs onto text fields, text
 * views and buttons. A null ID gives empty text, or clears the error on a TextInputLayout.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

@BindingAdapter(value = ["app:errorRes"])
fun TextInputLayout.setErrorMessage(resError: Int?) = setResError(resError)

@BindingAdapter(value = ["app:resText"])
fun TextView.setErrorMessageText(resError: Int?) {
    val text = resError?.let { context.getString(it) } ?: ""
    setText(text)
}

@BindingAdapter(value = ["app:resText"])
fun TextView.setText(text: String?) = setText(text ?: "")

@BindingAdapter(value = ["app:resText", "app:substitute"])
fun TextView.setText(text: Int?, substitute: String?) {
    val newText = text?.let { resourceId ->
        context.getString(resourceId, substitute)
    } ?: ""
    setText(newText)
}

@BindingAdapter(value = ["app:resButton"])
fun Button.setErrorMessageButton(resError: Int?) {
    val text = resError?.let { context.getString(it) } ?: ""
    setText(text)
}

fun TextInputLayout.setResError(@StringRes resError: Int?) {
    // A null ID removes any error shown on the layout.
    error = if (resError != null) context.resources.getString(resError) else null
}
