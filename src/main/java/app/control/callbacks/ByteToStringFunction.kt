/*
 * Formats a number as the decimal text of its byte value, used as the element transform when
 * SendRequestRunnable joins byte arrays into comma-separated request bodies.
 */
package app.control.callbacks

class ByteToStringFunction(
    private val mode: Int
) : Function1<Number, String> {
    override fun invoke(o: Number): String {
        return when (mode) {
            0 -> {
                // Only the low eight bits are kept, so an Int of 200 becomes -56 and 300 becomes
                // 44; both modes give the same result.
                val byte = o.toByte()
                byte.toString()
            }
            else -> {
                val b = o.toByte()
                b.toString()
            }
        }
    }

    companion object {
        val PLAIN_FORMAT = ByteToStringFunction(0)
        val SLICE_FORMAT = ByteToStringFunction(1)
    }
}
