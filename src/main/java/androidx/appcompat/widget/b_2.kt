package androidx.appcompat.widget

object b_2 {
    /** The prefix followed by the number, e.g. c(13, "checkBox_text_") gives "checkBox_text_13". */
    @JvmStatic
    fun c(number: Int, prefix: String): String = prefix + number
}
