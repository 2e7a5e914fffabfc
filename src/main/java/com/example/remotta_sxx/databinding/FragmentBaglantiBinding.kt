package com.example.remotta_sxx.databinding

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of fragment_baglanti: the save button, the ip, the model spinner and the port. */
class FragmentBaglantiBinding(val root: ConstraintLayout, @JvmField val btnSaveSettings: Button, @JvmField val ipEditText: EditText, @JvmField val modelselected: Spinner, @JvmField val portEditText: EditText)
