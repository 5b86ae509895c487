package com.torsarel.rtw.model.documents

enum class ExpirationBehaviour {
    DOES_NOT_EXPIRE,
    EXPIRATION_DATE,
}

enum class BaseDocumentBehaviour {
    BASE_DOCUMENT,
    SUPPORTING_DOCUMENT,
}

enum class AttestationBehaviour {
    REQUIRES_ATTESTATIONS,
    SKIPS_ATTESTATIONS,
}

enum class PhotoBehaviour {
    PHOTOS_REQUIRED,
    SKIPS_PHOTOS,
}

enum class FlagBehaviour {
    DOES_NOT_FLAG,
    FLAGS_DOCUMENT,
}

/**
 * Whether a document may be added before the check is submitted or only after.
 */
enum class CheckSubmissionStatus {
    NOT_SUBMITTED,
    SUBMITTED,
}
