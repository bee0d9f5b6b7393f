package text.codec

interface StringTransformer {
    /**
     * Decrypts encryptedString (Base64) with the key stored under alias; null when there is no key
     * under alias. The counterpart of split, which encrypts.
     */
    fun join(alias: String, encryptedString: String): String?
    fun split(alias: String, input: String): String
}
