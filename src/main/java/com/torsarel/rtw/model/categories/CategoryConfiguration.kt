package com.torsarel.rtw.model.categories

/**
 * How the library presents one document category: categoryIdentifier is the category's identifier
 * in the category JSON, and a lower listPriority puts the category earlier in a list.
 */
class CategoryConfiguration(
    val categoryIdentifier: String,
    val listPriority: Int,
)
