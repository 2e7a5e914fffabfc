/*
 * Binary searches over sorted primitive arrays, plus shared empty arrays. Only the first toIndex
 * elements are searched, and they must be in ascending order.
 */
package app.search

internal fun binarySearch(array: IntArray, toIndex: Int, value: Int): Int {
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        // The unsigned shift halves the sum correctly even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        if (midVal < value)
            low = mid + 1
        else if (midVal > value)
            high = mid - 1
        else return mid
    }
    // A miss returns -(insertion point) - 1. For example, searching 5 in [1, 3, 7] with toIndex 3
    // ends with low 2 and returns -3.
    return low.inv()
}

internal fun binarySearch(array: LongArray, toIndex: Int, value: Long): Int {
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        if (midVal < value)
            low = mid + 1
        else if (midVal > value)
            high = mid - 1
        else return mid
    }
    return low.inv()
}

internal val EMPTY_INT_ARRAY = IntArray(0)
internal val EMPTY_LONG_ARRAY = LongArray(0)
internal val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
