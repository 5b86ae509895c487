/*
 * Provides a country-code picker field: picking an item writes that CountryCode's code into the
 * text, and the typed text is filtered as a "+"-prefixed search.
 */
package com.torsarel.precheck.steps.contact

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Custom autocomplete view that prefixes searches by a '+' in order to find country codes.
 */
class ContactNumberAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * The cast assumes the adapter holds CountryCode items; a null selection writes an empty
     * string.
     */
    override fun convertSelectionToString(selectedItem: Any?): CharSequence {
        val countryCode = selectedItem as CountryCode?
        return countryCode?.code ?: ""
    }

    /**
     * Typing "44" filters on "+44", text that already starts with "+" is passed on unchanged, and
     * null goes straight to the base class.
     */
    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        if (text == null) {
            super.performFiltering(text, keyCode)
            return
        }

        if (!text.startsWith("+")) {
            val newText = "+$text"
            super.performFiltering(newText, keyCode)
        }
        else super.performFiltering(text, keyCode)
    }
}
