/*
 * Loads the category JSON of the four bundled resources into a map at construction and looks
 * documents up by category and document identifier. Each resource is an object: its
 * categoryIdentifier becomes the key, and its documents array is decoded into DocumentDescriptor
 * values.
 */
package com.torsarel.rtw

import com.torsarel.rtw.exceptions.CategoryNotFoundException
import com.torsarel.rtw.exceptions.DocumentNotFoundException
import com.torsarel.rtw.model.documents.DocumentDescriptor
import com.torsarel.rtw.resources.v2.idvt
import com.torsarel.rtw.resources.v2.proof_of_address
import com.torsarel.rtw.resources.v2.proof_of_address_experian
import com.torsarel.rtw.resources.v2.right_to_work_irl
import com.torsarel.rtw.services.CountryService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The document categories of rtw/resources/v2 and the nationalities, read once on creation.
 */
class RightcheckLibrary {

    val countryService = CountryService()

    /**
     * Category identifier to the documents of that category.
     */
    private val categories: Map<String, List<DocumentDescriptor>> =
        listOf(idvt, proof_of_address, proof_of_address_experian, right_to_work_irl).associate { text ->
            val category = Json.parseToJsonElement(text).jsonObject
            // getValue throws if either key is missing. If two resources share an identifier, only
            // the later one is kept.
            category.getValue("categoryIdentifier").jsonPrimitive.content to
                category.getValue("documents").jsonArray.map {
                    Json.decodeFromJsonElement(DocumentDescriptor.serializer(), it)
                }
        }

    @Throws(CategoryNotFoundException::class, DocumentNotFoundException::class)
    fun documentDescriptorWithIdInCategory(documentId: String, categoryId: String): DocumentDescriptor {
        val documents = categories[categoryId]
            ?: throw CategoryNotFoundException("Could not find category: $categoryId")
        // The category is checked first, so an unknown category is reported even when the document
        // id exists in another category. Within a category, the first matching document wins.
        return documents.firstOrNull { it.documentIdentifier == documentId }
            ?: throw DocumentNotFoundException("Could not find document $documentId in category $categoryId")
    }
}
