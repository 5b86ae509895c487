/*
 * Common fields of a server resource: its id, plus who created and last updated it, and when.
 */
package com.torsarel.precheck.common.utilities

import kotlinx.datetime.LocalDateTime

interface ResourceDTOInterface {
    val id: String
    val createdAt: LocalDateTime
    val createdBy: String
    val updatedAt: LocalDateTime
    val updatedBy: String
}
