package com.torsarel.rtw.model.documents

/**
 * A base document with the documents it requires; complete when none of them is missing.
 */
data class LibraryDocumentGroup(
    val isComplete: Boolean,
    val documents: List<LibraryDocument>,
)
