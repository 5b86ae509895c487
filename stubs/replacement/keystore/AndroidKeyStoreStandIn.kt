/*
 * Stand-in (stubs/) for Android's "AndroidKeyStore" security provider, which the JVM that runs the
 * app under Robolectric lacks: a KeyStore that holds secret keys in memory and an AES KeyGenerator
 * that takes a KeyGenParameterSpec and stores the key under its alias, as androidx.security's
 * MasterKey and Tink (EncryptedSharedPreferences) use them. Keys are plain AES keys (they never
 * leave this process). A key made with setUserAuthenticationRequired works, as on a device, only
 * within its validity after the user's last authentication (BiometricManager's
 * getLastAuthenticationTime); after that, initialising an AES/GCM cipher with it throws
 * UserNotAuthenticatedException. Call AndroidKeyStoreStandIn.install(context) before the app runs.
 */
package replacement.keystore

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.UserNotAuthenticatedException
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    const val NAME = "AndroidKeyStore"

    private const val CIPHER_PROVIDER = "AndroidKeyStoreStandInCipher"

    private val keys = ConcurrentHashMap<String, Pair<Key, Date>>()

    private lateinit var biometricManager: BiometricManager

    /** Registers the providers, replacing ones installed earlier (e.g. from another class loader). */
    @JvmStatic
    fun install(context: Context) {
        biometricManager = context.getSystemService(BiometricManager::class.java)!!
        Security.removeProvider(NAME)
        Security.addProvider(StandInProvider())
        // First in line, but it takes only auth-bound keys; other keys go on to the JVM's ciphers.
        Security.removeProvider(CIPHER_PROVIDER)
        Security.insertProviderAt(object : Provider(CIPHER_PROVIDER, "1.0", "AES/GCM for auth-bound keys") {
            init {
                putService(object : Service(this, "Cipher", "AES/GCM/NoPadding", AuthBoundCipher::class.java.name, null,
                    mapOf("SupportedKeyClasses" to AuthBoundKey::class.java.name)) {
                    override fun newInstance(constructorParameter: Any?): Any = AuthBoundCipher()
                })
            }
        }, 1)
    }

    /** A key generated with setUserAuthenticationRequired; like a device's key, it gives out no bytes. */
    private class AuthBoundKey(val bytes: ByteArray, val validitySeconds: Int) : SecretKey {
        override fun getAlgorithm() = "AES"
        override fun getFormat(): String? = null
        override fun getEncoded(): ByteArray? = null
    }

    /** AES/GCM that first checks, as the device's keystore does, that the user authenticated lately. */
    private class AuthBoundCipher : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE")

        private fun usable(key: Key): Key {
            key as AuthBoundKey
            val last = biometricManager.getLastAuthenticationTime(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            if (last == BiometricManager.BIOMETRIC_NO_AUTHENTICATION ||
                SystemClock.elapsedRealtime() - last > key.validitySeconds * 1000L
            ) throw UserNotAuthenticatedException()
            return SecretKeySpec(key.bytes, "AES")
        }

        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, usable(key), random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, usable(key), params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, usable(key), params, random)
        override fun engineSetMode(mode: String) = Unit
        override fun engineSetPadding(padding: String) = Unit
        override fun engineGetBlockSize(): Int = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int): Int = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineUpdateAAD(src: ByteArray, offset: Int, len: Int) = cipher.updateAAD(src, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = cipher.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outputOffset: Int): Int =
            cipher.update(input, offset, len, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray = cipher.doFinal(input, offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outputOffset: Int): Int =
            cipher.doFinal(input, offset, len, output, outputOffset)
    }

    private class StandInProvider : Provider(NAME, "1.0", "In-memory stand-in for AndroidKeyStore") {
        init {
            putService(object : Service(this, "KeyStore", NAME, StandInKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", StandInAesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInAesKeyGenerator()
            })
        }
    }

    private class StandInKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.first
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.second
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The password is ignored here; the device keystore refuses a password-protected entry
            // with a KeyStoreException.
            keys[alias] = key to Date()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Encoded key entries are not supported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("Certificate entries are not supported")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Does nothing here, whereas the device keystore throws UnsupportedOperationException
         * because it cannot be written to a stream.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Accepts any stream here, whereas the device keystore throws IllegalArgumentException for
         * a non-null stream.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    private class StandInAesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("A KeyGenParameterSpec is required")

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("A KeyGenParameterSpec is required")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is required")
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialised")
            // Only the spec's key size, alias and authentication flag are read. Its purposes,
            // block modes and paddings are not enforced, whereas the device keystore refuses a use
            // the key was not generated for.
            val size = if (spec.keySize > 0) spec.keySize else 256
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            // A key that needs no authentication is a plain SecretKeySpec whose getEncoded returns
            // its bytes, unlike a device keystore key, which gives null.
            @Suppress("DEPRECATION")
            val key = if (spec.isUserAuthenticationRequired) AuthBoundKey(bytes, spec.userAuthenticationValidityDurationSeconds)
                else SecretKeySpec(bytes, "AES")
            keys[spec.keystoreAlias] = key to Date()
            return key
        }
    }
}
