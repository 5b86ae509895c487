package com.torsarel.precheck.common.storage.services

import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toRealmByteArray
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.entities.DocumentImage
import io.realm.kotlin.migration.AutomaticSchemaMigration
import java.time.LocalDate

/**
 * Realm applies schema changes automatically. This class only copies values whose stored type
 * changed.
 */
class IncrementalRealmMigration: AutomaticSchemaMigration {
    override fun migrate(migrationContext: AutomaticSchemaMigration.MigrationContext) {
        // Every realm older than 12 runs the step below, including versions before 11. A later
        // step needs its own version check placed after this one.
        val version = migrationContext.oldRealm.version().version
        if (version < 12) {
            elevenToTwelveSchemaMigration_RealmTypesChangesForNewRealmKotlin(migrationContext)
        }
    }

    /**
     * Migration schema from old formatted dates field to RealmInstant type and ByteArray to RealmByteArray
     */
    fun elevenToTwelveSchemaMigration_RealmTypesChangesForNewRealmKotlin(migrationContext: AutomaticSchemaMigration.MigrationContext) {

        // Modifying DocumentEntity Model: expiryDate type changed from String -> RealmInstant
        val documentModelName = DocumentEntity::class.simpleName!!
        migrationContext.enumerate(className = documentModelName) { oldObject, newObject ->
            newObject?.let { // If this was a delete operation, newObject would be null
                val oldDocumentExpiryDateInDisplayFormat = oldObject.getNullableValue("expiryDate", String::class)
                // The stored string must match DateUtils.displayFormatter. Otherwise
                // LocalDate.parse throws and the whole migration fails. A null date stays null.
                val newDocumentExpiryDateInRealmInstantFormat = oldDocumentExpiryDateInDisplayFormat?.let { LocalDate.parse(it, DateUtils.displayFormatter).toRealmInstant() }
                // The value is set even when null, so no string value is carried into the new
                // type.
                newObject.set(propertyName = "expiryDate", value = newDocumentExpiryDateInRealmInstantFormat)

                val oldBiometricData: ByteArray? = oldObject.getNullableValue("biometricData", ByteArray::class)
                // Null byte data stays null instead of becoming an empty array.
                val newBiometricData = if (oldBiometricData != null) oldBiometricData.toRealmByteArray() else null
                newObject.set(propertyName = "biometricData", value = newBiometricData)
            }
        }

        // Modifying DocumentImage Model: imageData type changed from ByteArray -> RealmByteArray
        val documentImageModelName = DocumentImage::class.simpleName!!
        migrationContext.enumerate(className = documentImageModelName) { oldObject, newObject ->
            newObject?.let { // If this was a delete operation, newObject would be null
                val oldImageData = oldObject.getNullableValue("imageData", ByteArray::class)
                val newImageData = if (oldImageData != null) oldImageData.toRealmByteArray() else null
                newObject.set(propertyName = "imageData", value = newImageData)
            }
        }

        // Modifying PrecheckEntity Model: portraitImageData type changed from ByteArray -> RealmByteArray, dob type changed from String -> RealmInstant
        val precheckEntityName = PrecheckEntity::class.simpleName!!
        migrationContext.enumerate(className = precheckEntityName) { oldObject, newObject ->
            newObject?.let { // If this was a delete operation, newObject would be null
                val oldImage = oldObject.getNullableValue("portraitImageData", ByteArray::class)
                val newImage = if (oldImage != null) oldImage.toRealmByteArray() else null
                newObject.set(propertyName = "portraitImageData", value = newImage)

                val oldDobInDisplayFormat = oldObject.getNullableValue("dob", String::class)
                // dob is stored in the same display format, so it parses and fails the same way as
                // expiryDate.
                val newDobInRealmInstantFormat = oldDobInDisplayFormat?.let { LocalDate.parse(it, DateUtils.displayFormatter).toRealmInstant() }
                newObject.set(propertyName = "dob", value = newDobInRealmInstantFormat)
            }
        }
    }
}
