package com.torsarel.precheck.common.keychain

import android.content.Context
import android.os.Build
import android.security.keystore.UserNotAuthenticatedException
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException

/**
 * Opens the app's encrypted preferences. Auth failures propagate to the caller; any other failure
 * is retried, and after three failures everything is wiped and rebuilt.
 */
object EncryptedPreferenceService {

    private const val PREFERENCES_FILE_NAME = "encrypted_shared_preferences"

    // Set on the current thread while a wipe runs its creation again, so that only one wipe runs.
    private val wiping = ThreadLocal<Boolean>()

    fun encryptedPreferences(): EncryptedSharedPreferences {
        // Three attempts. Only non-auth failures are retried, because both auth branches throw out
        // of the loop at once.
        repeat(3){
            kotlin.runCatching {
                val masterKey = MasterKeyService.masterKey()
                EncryptedSharedPreferences.create(
                    PrecheckApplication.instance,
                    PREFERENCES_FILE_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }.onFailure { e ->
                /**
                 *  Handle auth exception thrown when the user is not authenticated.
                 *  Other failures are recorded and retried.
                 */
                // Tink throws it as it is when it can't decrypt the stored keyset, and wrapped in
                // a KeyStoreException when it can't use the key for a new one.
                if (e is UserNotAuthenticatedException || e is KeyStoreException && e.cause is UserNotAuthenticatedException) {
                    // Auth failures skip the wipe path. The stored data stays intact and usable
                    // once the user unlocks the device.
                    throw AuthException(
                        PrecheckApplication.instance.getString(R.string.unauth_user),
                        if (e is UserNotAuthenticatedException) e else e.cause
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && e is android.security.KeyStoreException && e.requiresUserAuthentication()) {
                    // On API 33 and above, the platform KeyStoreException reports the need for
                    // authentication directly, without a wrapped cause.
                    throw AuthException(
                        PrecheckApplication.instance.getString(R.string.unauth_user),
                        e
                    )
                }
                // Recorded so that failures which end in a wipe still leave a trace.
                e.also { Firebase.crashlytics.recordException(it) }
            }.onSuccess {
                // Non-local return: repeat is inline, so this leaves encryptedPreferences on the
                // first success.
                return it as EncryptedSharedPreferences
            }
        }
        /** all attempts failed: clear the key and preferences, then recreate them */
        if (wiping.get() == true) throw IllegalStateException("Encrypted preferences unavailable after wipe")
        return wipeAndRecreateSharedPrefs()
    }

    /**
     * Destroys all stored values. It removes the key alias and the preference file, then runs the
     * full three-attempt creation again.
     */
    private fun wipeAndRecreateSharedPrefs(): EncryptedSharedPreferences {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        ks.deleteEntry(MasterKeyService.KEYSTORE_ALIAS)

        // deleteSharedPreferences exists only from API 24. Older versions clear the contents and
        // then delete the backing XML file by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // for Nougat and above we can use this
            PrecheckApplication.instance.applicationContext
                .deleteSharedPreferences(PREFERENCES_FILE_NAME)
        } else {
            // below Nougat
            PrecheckApplication.instance.applicationContext
                .getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit()

            // delete files underlying the shared prefs
            val dir = File(PrecheckApplication.instance.applicationInfo.dataDir, "shared_prefs")
            File(dir, PREFERENCES_FILE_NAME + ".xml").delete()
        }

        // The next create finds neither key nor file, so it starts from a fresh key and empty
        // data.
        wiping.set(true)
        try {
            return encryptedPreferences()
        } finally {
            wiping.set(false)
        }
    }
}
