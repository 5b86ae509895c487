package com.torsarel.rtw.model.documents

/**
 * The property of a LibraryDocument that a field fills.
 */
enum class DocumentProperty {
    DOCUMENT_NUMBER,
    NATIONALITY,
    DATE_OF_BIRTH,
    EXPIRY_DATE,
    PERMIT_TYPE,
    DOCUMENT_CODE,
    ISSUE_DATE,
}
