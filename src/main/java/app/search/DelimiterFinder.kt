package app.search

class DelimiterFinder(
    val delimiters: Any,
    val ignoreCase: Boolean,
    val kind: Int,
) : (CharSequence, Int) -> Pair<Int, Int>? {

    // Kind 0 searches for any of the chars in delimiters, every other kind for any of the strings;
    // the result is the match index and the length of the match.
    override fun invoke(text: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (kind) {
            0 -> {
                val index = text.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                val strings = delimiters as List<String>
                var found: Pair<Int, Any>? = null
                // A case-sensitive search for a single string uses plain indexOf. Every other case
                // scans one position at a time below.
                if (!ignoreCase && strings.size == 1) {
                    val delimiter = strings.single()
                    val index = text.indexOf(delimiter, startIndex, ignoreCase = false)
                    found = if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // The range includes text.length so an empty string can match at the end. A
                    // negative start is raised to 0.
                    for (i in startIndex.coerceAtLeast(0)..text.length) {
                        // At each position the first string in list order wins, not the longest.
                        val match = strings.firstOrNull { it.regionMatches(0, text, i, it.length, ignoreCase) }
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
