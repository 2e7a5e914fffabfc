/*
 * Holds two buttons, one to fetch and one to send Wi-Fi settings. Both are handed to ClickHandler
 * along with this fragment and a code. Before the buttons are wired, onViewCreated loads the
 * connection IP and port from the "RemoteSettings" preferences into public fields, using defaults
 * when nothing is saved.
 */
package com.example.remotta_sxx.ui.wifi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.wifi.actions.ClickHandler
import com.example.remotta_sxx.R
import com.example.remotta_sxx.databinding.FragmentWifiBinding

/**
 * The layout passed to the constructor is not used, because onCreateView is overridden and
 * inflates the binding itself.
 */
class WifiFragment : Fragment(R.layout.fragment_wifi) {

    private var _binding: FragmentWifiBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!
    var ipAddress: String? = null
    var port: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // With setHasOptionsMenu(false), onCreateOptionsMenu is not called for this fragment, so
        // R.menu.main is not inflated from here.
        setHasOptionsMenu(false)

        // SharedPreferences üzerinden IP ve portu alıyoruz.
        val sharedPref =
            requireActivity().getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE)
        ipAddress = sharedPref.getString("baglanti_ip", "192.168.0.1")
        port = sharedPref.getString("baglanti_port", "81")

        // Buton listener'ları
        binding.btnFetchWiFiSettings.setOnClickListener(ClickHandler(this, 0))
        binding.btnSendWiFiSettings.setOnClickListener(ClickHandler(this, 1))
    }
}
