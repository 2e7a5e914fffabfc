/*
 * Handles a click in one of two ways, chosen by kind. Because owner and payload are typed Any and
 * cast inside each branch, the caller must pass the types that branch expects, or the click throws
 * ClassCastException.
 */
package com.example.remotta_sxx.ui.lang

import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.example.remotta_sxx.ui.baglanti.BaglantiFragment
import com.google.android.material.snackbar.Snackbar
import app.resids.ResourceIds

class ActionClickListener(val kind: Int, val owner: Any, val payload: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> { (payload as View.OnClickListener).onClick(view); (owner as Snackbar).dismiss() }

            else -> {
                val _fragment = owner as BaglantiFragment
                val _binding = _fragment._binding
                // If the fragment's view is already destroyed and _binding is null, this throws
                // NullPointerException.
                val ip = _binding!!.ipEditText.text.toString()
                val port = _binding.portEditText.text.toString()
                // The spinner's index is stored, not its text, and it is saved as a decimal
                // string: position 2 is saved as "2".
                val model = _binding.modelselected.selectedItemPosition
                    val _prefs = payload as SharedPreferences
                    val editor = _prefs.edit()
                    editor.putString("baglanti_ip", ip)
                    editor.putString("baglanti_port", port)
                    editor.putString("model", model.toString()) // Kaydedilen "model" anahtarı ile saklanacak
                    // apply() writes asynchronously, so the toast can show before the values reach
                    // disk.
                    editor.apply()
                    Toast.makeText(_fragment.requireContext(), ResourceIds.baglanti6, Toast.LENGTH_SHORT).show()

            }
        }
    }
}
