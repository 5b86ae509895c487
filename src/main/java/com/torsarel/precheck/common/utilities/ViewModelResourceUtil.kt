/*
 * Data-binding adapters that turn nullable string-resource IDs, document-type enums, plain strings
 * and numbers into text, hints and errors on TextView, Button, TextInputLayout and edit-text
 * views. Most null inputs fall back to the empty_string resource or a caller-supplied default.
 * Several overloads share the "app:resText" attribute, and data binding picks one by the view type
 * and the bound value's type.
 */
package com.torsarel.precheck.common.utilities

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.nameChange.NameChangeDocumentType
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

@BindingAdapter("app:resText")
fun setMessageText(view: TextView, @StringRes resText: Int?) {
    // setText(Int) resolves the resource ID itself, so a null ID shows the empty_string resource.
    view.setText(resText ?: R.string.empty_string)
}

@BindingAdapter("app:resText")
fun setMessageText(view: TextView, resDoc: RightToWorkDocumentType?) {
    // Only the enum's resourceDisplayName is shown, and a null document type shows empty_string.
    view.text = view.context.getString(resDoc?.resourceDisplayName ?: R.string.empty_string)
}

@BindingAdapter("app:resText")
fun setMessageText(view: TextView, resDoc: NameChangeDocumentType?) {
    view.text = view.context.getString(resDoc?.resourceDisplayName ?: R.string.empty_string)
}

@BindingAdapter("app:resButton")
fun setMessageButton(view: Button, @StringRes resButton: Int?) {
    view.setText(resButton ?: R.string.empty_string)
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextView, @StringRes resText: Int?, @StringRes resSubstitute: Int?) {
    // The substitute is resolved first and used as the format argument: if resText resolves to
    // "Upload %1$s" and the substitute to "passport", the view shows "Upload passport".
    view.text = view.context.getString(
        resText ?: R.string.empty_string,
        view.context.getString(resSubstitute ?: R.string.empty_string)
    )
}

@BindingAdapter("app:nullableText", "app:textIfNull")
fun setMessageText(view: TextView, nullableText: String?, textIfNull: String) {
    // textIfNull is used only when nullableText is null, so an empty string is shown as is.
    view.text = nullableText ?: textIfNull
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(
    view: TextInputLayout,
    @StringRes resText: Int?,
    @StringRes resSubstitute: Int?
) {
    // Same formatting as the TextView overload, but the result becomes the layout's floating hint.
    view.hint = view.context.getString(
        resText ?: R.string.empty_string,
        view.context.getString(resSubstitute ?: R.string.empty_string)
    )
}

@BindingAdapter("app:errorRes")
fun setErrorMessage(view: TextInputEditText, @StringRes resError: Int?) {
    // A null resError sets error to null, which clears any error shown.
    view.error = resError?.let { view.context.getString(it) }
}

@BindingAdapter("app:errorRes")
fun setErrorMessage(view: AutoCompleteTextView, @StringRes resError: Int?) {
    view.error = resError?.let { view.context.getString(it) }
}

@BindingAdapter("app:errorRes", "app:resSubstitute")
fun setMessageText(
    view: TextInputEditText,
    @StringRes errorRes: Int?,
    @StringRes resSubstitute: Int?
) {
    // Unlike the single-attribute errorRes adapters, a null errorRes leaves any existing error in
    // place.
    errorRes?.let {
        view.error = view.context.getString(
            it,
            view.context.getString(resSubstitute ?: R.string.empty_string)
        )
    }
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(view: TextView, resText: String?, @StringRes resSubstitute: Int?) {
    // A null template gives empty text, and a template without a placeholder ignores the
    // substitute.
    view.text = resText.orEmpty().format(view.context.getString(resSubstitute ?: R.string.empty_string))
}

@BindingAdapter("app:resText", "app:resSubstitute")
fun setMessageText(
    view: TextInputLayout,
    resText: String?,
    @StringRes resSubstitute: Int?
) {
    view.hint = resText.orEmpty().format(view.context.getString(resSubstitute ?: R.string.empty_string))
}

@BindingAdapter("app:version")
fun setAppVersion(view: TextView, text: String?) {
    // text is the format template and the fixed literal is its argument, so a null template gives
    // "".
    view.text = String.format(text ?: "", "2.6.7")
}

@BindingAdapter("app:percentageText")
fun setPercentageText(view: TextView, percentage: Int?) {
    // A null percentage renders as "0%", and 42 renders as "42%".
    view.text = "${percentage ?: 0}%"
}

@BindingAdapter("app:phoneNumber", "app:countryCode", "app:textIfNull")
fun setPhoneNumberText(view: TextView, phoneNumber: String?, countryCode: String?, textIfNull: String) {
    // Both parts must be non-blank, or textIfNull is shown: "+1" and "555" give "+1 555", while a
    // blank country code gives the fallback.
    view.text = if(countryCode.isNullOrBlank() || phoneNumber.isNullOrBlank()) textIfNull else "$countryCode $phoneNumber"
}

/**
 * Declared as an extension function, so the view is the receiver. The attribute has no "app:"
 * prefix.
 */
@BindingAdapter("textOrDefault")
fun TextView.textOrDefault(value: String?) {
    text = value.orNotEntered()
}
