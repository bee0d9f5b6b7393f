/*
 * Serves the "AndroidKeyStore" key store and RSA key pair generation inside the test JVM, with key
 * pairs kept in memory. Generator makes each pair with the host's default RSA implementation and
 * files it under the KeyGenParameterSpec's alias in the shared map. Store only reads and deletes
 * entries from that map, so an alias exists only after a pair is generated, and it lasts until it
 * is deleted.
 */
package com.cyvator

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * Stand-in for the device's "AndroidKeyStore" on the test host: RSA key pairs generated under an
 * alias and kept in memory, as the app's RsaKeystoreCipher uses them.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory device key store for tests") {
    /**
     * The values are class names, so the security framework creates Store and Generator by
     * reflection and they need public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.RSA", Generator::class.java.name)
    }

    /**
     * Entries come only from Generator: every setter throws, and no password or protection
     * parameter is checked.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            pairs[alias]?.let { arrayOf(KeyCertificate(it.public)) }
        override fun engineGetCertificate(alias: String): Certificate? = engineGetCertificateChain(alias)?.first()
        /**
         * No creation time is kept, so each call returns the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = pairs[alias]?.let { Date() }
        // Like the device store, a key entry is handed out without a password.
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            pairs[alias]?.let { KeyStore.PrivateKeyEntry(it.private, arrayOf(KeyCertificate(it.public))) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        /**
         * The keys are copied first, so the enumeration does not follow later changes to the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = pairs.containsKey(alias)
        override fun engineSize(): Int = pairs.size
        override fun engineIsKeyEntry(alias: String): Boolean = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Both calls do nothing, so callers can still call load(null) before use as the key store
         * API requires, and nothing is written out.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyPairGeneratorSpi() {
        /**
         * Until initialize runs with a KeyGenParameterSpec, pairs are filed under the empty alias.
         */
        private var alias = ""
        private var keySize = 2048

        override fun initialize(keysize: Int, random: SecureRandom?) {
            keySize = keysize
        }

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            // A positive size on the spec wins, then the RSAKeyGenParameterSpec's size, then 1024.
            // setKeySize(2048) gives 2048, only RSAKeyGenParameterSpec(4096, F4) gives 4096, and
            // neither gives 1024.
            keySize = params.keySize.takeIf { it > 0 } ?: (params.algorithmParameterSpec as? RSAKeyGenParameterSpec)?.keysize ?: 1024
        }

        /**
         * Each call replaces any pair already under the current alias.
         */
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA").apply { initialize(keySize) }.generateKeyPair().also { pairs[alias] = it }
    }

    /**
     * KeyStore.PrivateKeyEntry needs a chain whose first certificate's public key matches the
     * private key's algorithm, so this wrapper only carries the public key; verify accepts any
     * key.
     */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString(): String = "key certificate"
        override fun getPublicKey(): PublicKey = key
    }

    companion object {
        /**
         * Shared by every Store and Generator, because the framework creates a new instance for
         * each getInstance call.
         */
        private val pairs = mutableMapOf<String, KeyPair>()
    }
}
