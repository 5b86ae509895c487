/*
 * Opens the app's encrypted Realm database: fetchRealm takes the name from realmName and the key
 * from encryptionKey, and realmInstance opens a configuration built by realmConfig. The key is
 * created once, kept Base64-encoded in encrypted preferences and reused on every later open, so
 * all files opened here share it. If opening fails, the file is deleted and opened again empty.
 * Callers own the returned Realm and must close it; withRealm does that for them.
 */
package com.torsarel.precheck.common.storage.services

import android.util.Base64
import android.util.Log

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.keychain.EncryptedPreferenceService
import com.torsarel.precheck.common.utilities.RealmByteArray
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.entities.DocumentImage
import com.torsarel.precheck.features.config.entities.RequestedComponentConfig
import com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.exceptions.RealmException

import java.security.SecureRandom

import kotlinx.coroutines.runBlocking

/**
 * Provides access to an [Realm] database
 */
object RealmService {

    private const val REALM_DATABASE_NAME = "rightcheck-db"
    /**
     * When set, later fetches open a file with this name instead of the default; it is read on
     * each fetch and uses the same key.
     */
    var alternateRealmName: String? = null

    /**
     * Preference entry that holds the Base64-encoded key.
     */
    private const val REALM_KEY_PREF_KEY = "realm_key"

    // Must be 64 bytes
    private const val REALM_KEY_SIZE = 64

    /**
     * An instance of the RightCheck Realm database.
     *
     * @return [Realm] database instance
     */
    fun fetchRealm(): Realm = realmInstance(realmName(), encryptionKey())

    /** Runs [block] with a newly fetched realm and closes it afterwards, also when [block] throws. */
    inline fun <T> withRealm(block: (Realm) -> T): T {
        val realm = fetchRealm()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }

    private fun encryptionKey(): String {
        val sharePrefs = EncryptedPreferenceService.encryptedPreferences()
        var realmKey: String
        // The first call creates and saves the key, and every later call returns the saved one.
        // For example, 64 random bytes encode to 88 Base64 characters, which DEFAULT wraps onto
        // two lines; Base64.decode in realmConfig reads them back as 64 bytes.
        if (sharePrefs.contains(REALM_KEY_PREF_KEY)) {
            realmKey = sharePrefs.getString(REALM_KEY_PREF_KEY, null)!!
        } else {
            val key = ByteArray(REALM_KEY_SIZE)
            SecureRandom().nextBytes(key)
            realmKey = Base64.encodeToString(key, Base64.DEFAULT)
            sharePrefs.edit().putString(REALM_KEY_PREF_KEY, realmKey).apply()
        }
        return realmKey
    }

    private fun realmInstance(realmName: String, encryptionKeyString: String): Realm {
        return try {
            val realm = Realm.open(realmConfig(realmName, encryptionKeyString))
            Log.d(TAG, "Opened Realm.")
            realm
        } catch (originalException: Throwable) {
            runBlocking {
                // Opening realm failed. Wipe the database file and try again
                try {
                    // The key was already saved before the first attempt, so this returns the same
                    // key; only the file and all its data are wiped.
                    val newKey = encryptionKey()
                    val realmConfig = realmConfig(realmName, newKey)
                    Realm.deleteRealm(realmConfig)
                    Realm.open(realmConfig)
                } catch (error: Throwable) {
                    // If the reopen also fails, the first failure is only printed, and the thrown
                    // RealmException carries the second.
                    originalException.printStackTrace()
                    throw RealmException("Could not open Realm.", error)
                }
            }
        }
    }

    private fun realmConfig(realmName: String, encryptionKeyString: String): RealmConfiguration {
        val key: ByteArray = Base64.decode(encryptionKeyString, Base64.DEFAULT)
        return RealmConfiguration.Builder(
            setOf(
                PrecheckEntity::class,
                DocumentEntity::class,
                DocumentImage::class,
                RequestedComponentConfig::class,
                RequestedDocumentCategoryConfig::class,
                RealmByteArray::class
            )
        )
            .schemaVersion(13)
            .migration(IncrementalRealmMigration())
            .name(realmName)
            // The app's files directory, where Realm's Android library keeps it by default.
            .directory(PrecheckApplication.instance.filesDir.absolutePath)
            .encryptionKey(key)
            .build()
    }

    private fun realmName(): String {
        return alternateRealmName ?: REALM_DATABASE_NAME
    }
}
