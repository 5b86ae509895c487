/*
 * Serializable document payload with three identifiers fixed at construction; the other details
 * are set afterward and stay null when absent, while images defaults to an empty list.
 */
package com.torsarel.precheck.documents.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class NewDocumentDTO(
  val requestId: String,
  val documentDescriptorId: String,
  val documentCategory: String
) {
  var documentNumber: String? = null
  var nationality: String? = null
  var expirationDate: LocalDate? = null
  var images: List<String> = emptyList()
  var biometricData: ByteArray? = null
}
