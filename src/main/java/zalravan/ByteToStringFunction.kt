/*
 * Converts a byte to its signed decimal text, e.g. -5 becomes "-5".
 */
package zalravan

object ByteToStringFunction : (Byte) -> String {

    override fun invoke(value: Byte): String = value.toString()
}
