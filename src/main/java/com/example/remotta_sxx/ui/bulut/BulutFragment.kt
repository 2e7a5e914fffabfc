/*
 * Inflates a settings screen, loads the stored connection address and port from the
 * "RemoteSettings" preferences into public fields, and hands two buttons to BulutClickListener
 * instances that also receive this fragment. The views and fields are public and are only assigned
 * in onCreateView, so they can be read through that fragment reference only after the view has
 * been created.
 */
package com.example.remotta_sxx.ui.bulut

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.bulut.callbacks.BulutClickListener
import com.example.remotta_sxx.R

class BulutFragment : Fragment() {

    lateinit var textBox1: TextView
    lateinit var textBox2: TextView
    lateinit var checkBox: CheckBox
    lateinit var textBox3: TextView

    /**
     * These initial values last only until onCreateView, which overwrites both from preferences
     * every time the view is built.
     */
    var ipAddress: String = "192.168.0.1"
    var port: String = "81"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val view = inflater.inflate(R.layout.fragment_bulut, container, false)
        val sharedPreferences = requireActivity().getSharedPreferences(
            "RemoteSettings",
            Context.MODE_PRIVATE
        )
        // toString keeps the field non-null even if getString returns null.
        ipAddress = sharedPreferences.getString("baglanti_ip", "").toString()
        port = sharedPreferences.getString("baglanti_port", "").toString()
        // View elemanlarını bul
        checkBox = view.findViewById(R.id.checkBox1)
        textBox1 = view.findViewById(R.id.textBox1)
        textBox2 = view.findViewById(R.id.textBox2)
        textBox3 = view.findViewById(R.id.textBox3)

        // Buton click event'lerini ayarla

        view.findViewById<View>(R.id.button2).setOnClickListener(BulutClickListener(this, 0))

        // The integer picks the action inside the shared listener class: 0 is used for button2
        // above and 1 for this button.
        view.findViewById<View>(R.id.btnSendWiFiSettings).setOnClickListener(BulutClickListener(this, 1))

        return view
    }

}
