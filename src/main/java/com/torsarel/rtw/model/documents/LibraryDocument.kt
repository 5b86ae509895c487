/*
 * Pairs a category and descriptor id with a scenario date and nullable user-entered fields that
 * are filled in after construction.
 */
package com.torsarel.rtw.model.documents

import com.torsarel.rtw.utilities.now
import kotlinx.datetime.LocalDate

/**
 * equals, hashCode and copy see only the two ids, so copy returns every field below to its
 * default.
 */
data class LibraryDocument(
    val categoryId: String,
    val descriptorId: String,
) {
    // Scenario
    var contextDate = LocalDate.now()

    // UserInput
    var documentId: String? = null
    var documentNumber: String? = null
    var issueDate: LocalDate? = null
    var expiryDate: LocalDate? = null
    var dateOfBirth: LocalDate? = null
    var nationality: String? = null
    var questionAnswers: Map<String, String>? = null
    var permitType: String? = null
    var documentCode: String? = null
}
