/*
 * An immutable value that groups a document number with its expiry date and birth date.
 */
package com.torsarel.docformlibrary.model

import java.time.LocalDate

data class NFCCaptureParams(
    val documentNumber: String,
    val expiryDate: LocalDate,
    val dateOfBirth: LocalDate
)
