package p1

class o_2(
    val d: Any,
    val c: Boolean,
    val b: Int,
) : (CharSequence, Int) -> Pair<Int, Int>? {

    // Kind 0 searches for any of the chars in d, every other kind for any of the strings in d;
    // the result is the match index and the length of the match.
    override fun invoke(text: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (b) {
            0 -> {
                val index = text.indexOfAny(d as CharArray, startIndex, c)
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                val delimiters = d as List<String>
                var found: Pair<Int, Any>? = null
                // A case-sensitive search for a single string uses plain indexOf. Every other case
                // scans one position at a time below.
                if (!c && delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = text.indexOf(delimiter, startIndex, ignoreCase = false)
                    found = if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // The range includes text.length so an empty string can match at the end. A
                    // negative start is raised to 0.
                    for (i in startIndex.coerceAtLeast(0)..text.length) {
                        // At each position the first string in list order wins, not the longest.
                        val match = delimiters.firstOrNull { it.regionMatches(0, text, i, it.length, c) }
                        if (match != null) {
                            found = Pair(i, match)
                            break
                        }
                    }
                }
                val match = found ?: return null
                return Pair(match.first, (match.second as String).length)
            }
        }
    }
}
