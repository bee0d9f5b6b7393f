package text.codec

interface StringTransformer {
    /**
     * Decrypts encryptedString (Base64) with the key stored under alias; null when there is no key
     * under alias. The counterpart of encrypt.
     */
    fun decrypt(alias: String, encryptedString: String): String?
    fun encrypt(alias: String, input: String): String
}
