package com.torsarel.rtw.exceptions

import com.torsarel.rtw.model.documents.DocumentProperty

class CategoryNotFoundException(message: String) : Exception(message)

class DocumentNotFoundException(message: String) : Exception(message)

class NationalityNotFoundException(message: String) : Exception(message)

class FieldNotFoundException(message: String) : Exception(message)

class DocumentDeprecatedException(message: String) : Exception(message)

/**
 * A passport that is not British or Irish has an expiry date in the past.
 */
class ExpiredPassportException(message: String) : Exception(message)

/**
 * The documents do not fit together (e.g. different nationalities).
 */
class InvalidDocumentException(message: String, cause: Throwable?) : Exception(message, cause)

/**
 * The value of [documentProperty] is missing, not allowed or not valid for the document.
 */
class InvalidDocumentPropertyException(
    message: String,
    cause: Throwable?,
    val documentProperty: DocumentProperty,
) : Exception(message, cause)
