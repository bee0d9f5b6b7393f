package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher
import text.codec.StringTransformer

class RsaKeystoreCipher : StringTransformer {
    /**
     * Loading with null opens the platform-backed keystore; no password or file stream applies.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    /**
     * Reusing an alias makes a new key pair under it, so earlier ciphertext for that alias can no
     * longer be decrypted.
     */
    private fun generateKey(alias: String) {
        val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        )
                .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build()
        keyGen.initialize(keyGenParameterSpec)
        keyGen.genKeyPair()
    }

    override fun decrypt(alias: String, encryptedString: String): String? {
        // Returns null when no key exists under the alias, meaning nothing was ever encrypted with
        // it.
        val key = keyStore.getEntry(alias, null) ?: return null
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.DECRYPT_MODE, (key as KeyStore.PrivateKeyEntry).privateKey)
        }
        // The text is decoded with the device default charset, matching how encrypt encoded it.
        return cipher.doFinal(
            Base64.decode(
                encryptedString,
                Base64.DEFAULT
            )
        ).toString(Charset.defaultCharset())
    }

    override fun encrypt(alias: String, input: String): String {
        // A fresh key pair is made on every call, so only the latest value per alias can be decrypted
        // back.
        generateKey(alias)
        val key = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, key.certificate.publicKey as RSAPublicKey)
        }
        // With a 2048-bit key and PKCS1 padding the input can be at most 245 bytes; longer input
        // makes doFinal throw.
        return Base64.encodeToString(
                cipher.doFinal(input.toByteArray(Charset.defaultCharset())),
                Base64.DEFAULT
        )
    }
}
