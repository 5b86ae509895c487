/*
 * Describes one kind of document as a serializable data record: identifiers, name, behaviour
 * settings for expiry, photos, attestation, flags and check status, and its fields, questions,
 * input actions and residency rules. Each field is decoded by FieldDescriptorDeserializer, and
 * fieldForProperty finds a field by the document property it holds.
 */
package com.torsarel.rtw.model.documents

import com.torsarel.rtw.exceptions.FieldNotFoundException
import com.torsarel.rtw.model.OpenClassAnnotation
import com.torsarel.rtw.model.fields.FieldDescriptor
import com.torsarel.rtw.model.fields.FieldDescriptorDeserializer
import com.torsarel.rtw.model.questions.QuestionDescriptor
import kotlinx.serialization.Serializable

@OpenClassAnnotation
@Serializable
data class DocumentDescriptor(
    val documentIdentifier: String,
    val categoryIdentifier: String,
    val documentName: String,
    val expirationBehaviour: ExpirationBehaviour,
    val deprecated: Boolean = false,
    val allowedNames: List<String>? = null,
    val formAdviceText: String?,
    val baseDocumentBehaviour: BaseDocumentBehaviour,
    val attestationBehaviour: AttestationBehaviour,
    val photoBehaviour: PhotoBehaviour,

    val allowedCheckStatus: CheckSubmissionStatus,
    val flagBehaviour: FlagBehaviour,
    val photoInstructions: List<String>,

    val fields: List<@Serializable(with = FieldDescriptorDeserializer::class) FieldDescriptor>,

    val residencyRequirements: List<ResidencyRequirementsDescriptor>?,

    val inputActions: List<InputActionDescriptor>?,
    val additionalQuestions: List<QuestionDescriptor>?,

    val requiredDocuments: List<String>?,
    val mrtdType : String? = null,
    val containsFace : Boolean = false,
) {
    /**
     * The empty companion object lets other code declare extension members on
     * DocumentDescriptor.Companion.
     */
    companion object {}

    @Throws(FieldNotFoundException::class)
    fun fieldForProperty(documentProperty: DocumentProperty): FieldDescriptor {
        // The search runs in list order, so if two fields share a property the first wins; if none
        // matches, the method throws instead of returning null.
        return fields.firstOrNull { it.documentProperty == documentProperty } ?: throw FieldNotFoundException("Could not find field for property: $documentProperty")
    }
}
