package com.torsarel.precheck.common.utilities

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R

/**
 * @param alternativeValue a value to return instead of this string when this string is not empty
 * @return if this string is empty or null, the "not_entered" string resource,
 * otherwise [alternativeValue] if given, else this string
 */
fun String?.orNotEntered(alternativeValue: String? = null): String =
    if(this.isNullOrEmpty()) {
        // Null and "" both map to the resource; a blank string such as " " is not empty and passes
        // through.
        PrecheckApplication.instance.resources.getString(R.string.not_entered)
    } else {
        // alternativeValue only replaces non-empty strings.
        alternativeValue ?: this
    }
