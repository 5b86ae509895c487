package com.torsarel.precheck.common.utilities

import java.time.format.DateTimeFormatter

/**
 * Utilities for working with Dates and Times
 */
object DateUtils {

    /**
     * Day first, then month, with both always two digits and the year four digits.
     */
    val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
}
