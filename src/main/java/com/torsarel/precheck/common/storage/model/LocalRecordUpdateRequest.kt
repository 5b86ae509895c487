/*
 * Declares an empty marker interface with no members to implement.
 */
package com.torsarel.precheck.common.storage.model

interface LocalRecordUpdateRequest
