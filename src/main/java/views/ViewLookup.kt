package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds the view with the given id among the direct children of root and their descendants, not
 * root itself; null when there is none.
 */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
