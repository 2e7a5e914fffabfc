/*
 * Shows a time-adjustment screen with six spinners, two text fields and three buttons, and reads
 * the device address from the RemoteSettings preferences when the view is created. Each button
 * gets an AdjustTimeClickListener holding this fragment and an index of 0, 1 or 2, and that index
 * is the only difference between them. Once the view exists, syncTime launches a FetchTimeRequest
 * on the IO dispatcher. It also posts an AdjustTimeStatusUpdater to the main-thread handler ten
 * seconds later, and onDestroyView clears that handler.
 */
package com.example.remotta_sxx.ui.adjusttime

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.remotta_sxx.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.adjusttime.AdjustTimeClickListener
import app.ui.adjusttime.AdjustTimeStatusUpdater
import app.ui.adjusttime.FetchTimeRequest

class AdjustTimeFragment : Fragment() {

    /**
     * Stays null until onCreateView reads the preferences; an absent key yields an empty string.
     */
    var ip: String? = null
    var port: String? = null

    /**
     * Bound to the main looper, so posted runnables run on the UI thread; this same handler is
     * cleared in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())

    lateinit var comboBox1: Spinner
    lateinit var comboBox2: Spinner
    lateinit var comboBox3: Spinner
    lateinit var comboBox4: Spinner
    lateinit var comboBox5: Spinner
    lateinit var comboBox6: Spinner

    lateinit var textBox1: TextView
    lateinit var textBox21: TextView

    lateinit var button3: Button
    lateinit var button4: Button
    lateinit var button5: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_adjust_time, container, false)

        comboBox1 = root.findViewById(R.id.comboBox1)
        comboBox2 = root.findViewById(R.id.comboBox2)
        comboBox3 = root.findViewById(R.id.comboBox3)
        comboBox4 = root.findViewById(R.id.comboBox4)
        comboBox5 = root.findViewById(R.id.comboBox5)
        comboBox6 = root.findViewById(R.id.comboBox6)
        textBox1 = root.findViewById(R.id.Textbox1)
        textBox21 = root.findViewById(R.id.Textbox21)
        button3 = root.findViewById(R.id.buttonGetTime)
        button4 = root.findViewById(R.id.buttonSetTime)
        button5 = root.findViewById(R.id.buttonSendPhoneTime)

        // If reading the preferences throws, the error is printed and ip and port stay null.
        try {
            val prefsRemote = requireActivity().getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE)
            ip = prefsRemote.getString("baglanti_ip", "").toString()
            port = prefsRemote.getString("baglanti_port", "").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        button3.setOnClickListener(AdjustTimeClickListener(this, 0))

        button4.setOnClickListener(AdjustTimeClickListener(this, 1))

        button5.setOnClickListener(AdjustTimeClickListener(this, 2))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncTime()
    }

    // Starts a background time request and schedules the next refresh in 10 seconds
    fun syncTime() {
        CoroutineScope(Dispatchers.IO).launch(block = FetchTimeRequest(this, null))
        handler.postDelayed(AdjustTimeStatusUpdater(this, 0), 10000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on this handler, so a queued
        // AdjustTimeStatusUpdater does not run after the views are gone.
        handler.removeCallbacksAndMessages(null)
    }
}
