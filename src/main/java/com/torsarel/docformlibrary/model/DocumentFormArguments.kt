package com.torsarel.docformlibrary.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The document a form works on: the stored document [documentId] of check [checkId], described by
 * [descriptorId] in [categoryId] of [documentLibrary]. [previousDestinationId] is the screen the
 * form returns to once the document is complete.
 */
@Parcelize
data class DocumentFormArguments(
    val checkId: String,
    val documentId: String,
    val descriptorId: String,
    val categoryId: String,
    val documentLibrary: DocumentLibrary,
    val previousDestinationId: Int,
) : Parcelable
