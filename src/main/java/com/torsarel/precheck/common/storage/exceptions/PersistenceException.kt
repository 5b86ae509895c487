package com.torsarel.precheck.common.storage.exceptions

/**
 * Custom Exception class for database persistence errors.
 */
class PersistenceException(message: String) : RuntimeException(message)
