package bindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of a screen that shows one text: fragment_home and fragment_gallery. */
class FragmentTextBinding(val root: ConstraintLayout, val textView: TextView)
