/*
 * Lets the user name eight relay outputs, which are kept as comma-separated text in
 * "nameplate.dat" in the app's private files directory. When the view is built, the file is read
 * back into the eight boxes. Save joins the boxes in the same order and overwrites the file. The
 * back button returns to the home destination.
 */
package com.example.remotta_sxx.ui.outputnames

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.remotta_sxx.R
import java.io.File

class OutputNamesFragment : Fragment() {

    /**
     * The eight relay boxes map in this order to file fields 0 to 7. Being lateinit, they must be
     * assigned in onCreateView before either click listener reads them.
     */
    lateinit var txtRelay1: EditText
    lateinit var txtRelay2: EditText
    lateinit var txtRelay3: EditText
    lateinit var txtRelay4: EditText
    lateinit var txtRelay5: EditText
    lateinit var txtRelay6: EditText
    lateinit var txtRelay7: EditText
    lateinit var txtRelay8: EditText
    lateinit var btnSave: Button
    lateinit var saveMessage: TextView
    lateinit var btnBackToControl: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Mevcut dil seçimi alınıyor
        requireActivity().getSharedPreferences("user_language", Context.MODE_PRIVATE).getString("language", "en")

        val view = inflater.inflate(R.layout.fragment_output_names, container, false)

        // Each id must exist in fragment_output_names, or the lateinit assignment fails when the
        // view is inflated.
        txtRelay1 = view.findViewById(R.id.txtRelay1)
        txtRelay2 = view.findViewById(R.id.txtRelay2)
        txtRelay3 = view.findViewById(R.id.txtRelay3)
        txtRelay4 = view.findViewById(R.id.txtRelay4)
        txtRelay5 = view.findViewById(R.id.txtRelay5)
        txtRelay6 = view.findViewById(R.id.txtRelay6)
        txtRelay7 = view.findViewById(R.id.txtRelay7)
        txtRelay8 = view.findViewById(R.id.txtRelay8)
        btnSave = view.findViewById(R.id.btnSave)
        saveMessage = view.findViewById(R.id.txtSaveMessage)
        btnBackToControl = view.findViewById(R.id.btnBackToControl)

        // Kaydedilmiş nameplate verisini yükle
        val file = File(requireActivity().filesDir, "nameplate.dat")
        // On first run there is no file yet, so the boxes keep whatever text the layout gives
        // them.
        if (file.exists()) {
            // Names are saved without commas, so each name is one field here.
            val saved = file.readText().split(",")
            // A file with fewer than eight fields loads nothing at all, and any fields after the
            // eighth are ignored.
            if (saved.size >= 8) {
                txtRelay1.setText(saved[0])
                txtRelay2.setText(saved[1])
                txtRelay3.setText(saved[2])
                txtRelay4.setText(saved[3])
                txtRelay5.setText(saved[4])
                txtRelay6.setText(saved[5])
                txtRelay7.setText(saved[6])
                txtRelay8.setText(saved[7])
            }
        }

        btnSave.setOnClickListener {
            // Kullanıcının girdiği değerleri dosyaya yaz
            val list = listOf(
                txtRelay1.text.toString(),
                txtRelay2.text.toString(),
                txtRelay3.text.toString(),
                txtRelay4.text.toString(),
                txtRelay5.text.toString(),
                txtRelay6.text.toString(),
                txtRelay7.text.toString(),
                txtRelay8.text.toString()
            )
            // A comma typed in a name is saved as a space, as commas separate the names. Eight
            // empty boxes give ",,,,,,," (seven commas), which splits back into eight empty
            // strings and still passes the size check on reload.
            val data = list.joinToString(",") { it.replace(',', ' ') }
            // writeText replaces the whole file on each save, so only the latest save is kept. For
            // example, names A to H are stored as "A,B,C,D,E,F,G,H".
            File(requireActivity().filesDir, "nameplate.dat").writeText(data)
            // The confirmation is only made visible here, and nothing in this fragment hides it
            // again.
            saveMessage.visibility = View.VISIBLE
        }

        // "Control Ekranına Dön" butonu
        btnBackToControl.setOnClickListener {
            findNavController().navigate(R.id.nav_home)
        }

        return view
    }
}
