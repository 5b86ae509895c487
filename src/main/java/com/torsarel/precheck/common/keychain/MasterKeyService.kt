/*
 * Builds the AndroidX MasterKey that EncryptedPreferenceService passes to
 * EncryptedSharedPreferences: an AES-256 GCM key with no padding under one fixed Keystore alias,
 * which is bound to recent user authentication when the device has a secure lock screen.
 */
package com.torsarel.precheck.common.keychain

import android.app.KeyguardManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.security.crypto.MasterKey
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.extensions.TAG

object MasterKeyService {

    /**
     * EncryptedPreferenceService deletes the Keystore entry under this alias before recreating its
     * preferences, so both must use the same value.
     */
    const val KEYSTORE_ALIAS = "RightcheckKeystore"
    /**
     * The key can be used for 3600 seconds, one hour, after the user last authenticated. After
     * that, use throws UserNotAuthenticatedException, which EncryptedPreferenceService turns into
     * AuthException.
     */
    private const val KEY_VALIDITY_SECONDS = 3600
    fun masterKey(): MasterKey {
        Log.d(this.TAG, "Generating master key.")
        val builder = KeyGenParameterSpec.Builder(
            KEYSTORE_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setKeySize(256)
        // Only secure devices get the requirement, because the Keystore cannot make an auth-bound
        // key without a secure lock screen.
        if (isDeviceSecure()) {
            builder.setUserAuthenticationRequired(true)
                .setUserAuthenticationValidityDurationSeconds(KEY_VALIDITY_SECONDS)
        }
        return MasterKey
            .Builder(PrecheckApplication.instance, KEYSTORE_ALIAS)
            .setKeyGenParameterSpec(builder.build())
            .build()
            .also {
                Log.d(this.TAG, "Master key created.")
                Log.d(this.TAG, it.toString())
            }
    }

    private fun isDeviceSecure(): Boolean {
        val keyguardManager =  PrecheckApplication.instance.applicationContext
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }
}
