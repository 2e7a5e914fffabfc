/*
 * Inflates fragment_wifi and resolves its two buttons, eight text fields and two checkboxes once,
 * when the binding is built.
 */
package com.example.remotta_sxx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.example.remotta_sxx.R

/** Binding of fragment_wifi. */
class FragmentWifiBinding(val root: View) {
    /**
     * Every lookup runs in a property initializer at construction, so each view must already exist
     * under root; a missing id makes the non-null property throw.
     */
    val btnFetchWiFiSettings: Button = root.findViewById(R.id.btnFetchWiFiSettings)
    val btnSendWiFiSettings: Button = root.findViewById(R.id.btnSendWiFiSettings)
    /**
     * Property names differ from the ids: ssidInput is txtSSID, ssidPasswordInput is txtPassword.
     */
    val ssidInput: EditText = root.findViewById(R.id.txtSSID)
    val ssidPasswordInput: EditText = root.findViewById(R.id.txtPassword)
    val ipAddressInput: EditText = root.findViewById(R.id.txtIPAddress)
    val gatewayInput: EditText = root.findViewById(R.id.txtGateway)
    val subnetInput: EditText = root.findViewById(R.id.txtSubnet)
    val portInput: EditText = root.findViewById(R.id.txtPort)
    val modelInput: EditText = root.findViewById(R.id.txtModel)
    val webDashboardInput: EditText = root.findViewById(R.id.txtWebDashboard)
    val connectionModeCheckBox: CheckBox = root.findViewById(R.id.chkConnectionMode)
    val powerOutageCheckBox: CheckBox = root.findViewById(R.id.chkPowerOutage)

    companion object {
        // When attachToParent is true, inflate returns parent rather than the layout root, and the
        // lookups then search parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentWifiBinding(inflater.inflate(R.layout.fragment_wifi, parent, attachToParent))
    }
}
