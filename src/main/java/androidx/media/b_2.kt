package androidx.media

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of fragment_baglanti: a the save button, b the ip, c the model spinner, d the port. */
class b_2(val root: ConstraintLayout, @JvmField val a: Button, @JvmField val b: EditText, @JvmField val c: Spinner, @JvmField val d: EditText)
