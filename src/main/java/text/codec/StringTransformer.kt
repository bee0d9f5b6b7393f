package text.codec

interface StringTransformer {
    /**
     * Returns one string built from both keys.
     */
    fun join(alias: String, encryptedString: String): String?
    fun split(alias: String, input: String): String
}
