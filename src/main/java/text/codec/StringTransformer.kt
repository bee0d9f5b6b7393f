package text.codec

interface StringTransformer {
    /**
     * Returns one string built from both keys.
     */
    fun join(firstKey: String, secondKey: String): String?
    fun split(iv: String, vector: String): String
}
