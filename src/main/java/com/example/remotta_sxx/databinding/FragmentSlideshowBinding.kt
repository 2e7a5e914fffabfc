/*
 * Wraps the inflated fragment_slideshow root and its text view; build it through inflate.
 */
package com.example.remotta_sxx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.remotta_sxx.R

/** Binding of fragment_slideshow. */
class FragmentSlideshowBinding(val root: View, val textSlideshow: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSlideshowBinding {
            val root = inflater.inflate(R.layout.fragment_slideshow, parent, attachToParent)
            // findViewById gives null when the layout lacks text_slideshow, and passing that to
            // the non-null parameter throws here.
            return FragmentSlideshowBinding(root, root.findViewById(R.id.text_slideshow))
        }
    }
}
