package com.torsarel.r2w.nfc.model

open class NFCReadException(message: String?, cause: Throwable?) : Exception(message, cause)

/** The chip refused the access key made from the document number, date of birth and expiry date. */
class BACException(message: String?, cause: Throwable?) : NFCReadException(message, cause)

class NFCNotEnabledException(message: String?) : NFCReadException(message, null)
