/*
 * Shows the connection settings screen. onCreateView inflates the layout, requires nine views to
 * be present and builds a FragmentBaglantiBinding from the root and four of them. onViewCreated
 * reads the saved IP, port and model from the RemoteSettings preferences and fills the inputs only
 * when both IP and port are non-empty. It also wires the save button to an ActionClickListener
 * that receives this fragment and the same preferences.
 */
package com.example.remotta_sxx.ui.baglanti

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.example.remotta_sxx.R
import com.example.remotta_sxx.databinding.FragmentBaglantiBinding
import com.example.remotta_sxx.ui.lang.ActionClickListener
import views.ViewLookup

/**
 * The layout passed to the constructor is not used for inflation, because onCreateView is
 * overridden and inflates the same layout itself.
 */
class BaglantiFragment : Fragment(R.layout.fragment_baglanti) {

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onViewCreated depend on running inside that window.
     */
    var _binding: FragmentBaglantiBinding? = null

    /**
     * Starts as "7" but is replaced in onViewCreated by the stored model, or by "1" when none is
     * stored.
     */
    var model: String? = "7"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_baglanti, container, false)
        // A missing view throws with the resource name of its ID, and a view of another type fails
        // the cast with a ClassCastException.
        val btnSave = ViewLookup.findChildView(R.id.btnSaveSettings, root) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnSaveSettings))
        val ipInput = ViewLookup.findChildView(R.id.ipEditText, root) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ipEditText))
        val imageView = ViewLookup.findChildView(R.id.main_Logo, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.main_Logo))
        val modelSpinner = ViewLookup.findChildView(R.id.modelselected, root) as Spinner?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.modelselected))
        val portInput = ViewLookup.findChildView(R.id.portEditText, root) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.portEditText))
        val textView_Home = ViewLookup.findChildView(R.id.text_home, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_home))
        val textView_Prompt = ViewLookup.findChildView(R.id.text_prompt, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_prompt))
        val textView_Prompt2 = ViewLookup.findChildView(R.id.text_prompt2, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_prompt2))
        val textView_Prompt3 = ViewLookup.findChildView(R.id.text_prompt3, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_prompt3))
        val layout = root as ConstraintLayout
        _binding = FragmentBaglantiBinding(layout, btnSave, ipInput, modelSpinner, portInput)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireActivity().getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE)
        val savedIp = prefs.getString("baglanti_ip", "")
        val savedPort = prefs.getString("baglanti_port", "")
        this.model = prefs.getString("model", "1")

        // Example: with an IP stored but an empty port, neither field is filled and the spinner
        // keeps its default position.
        if (!savedIp.isNullOrEmpty() && !savedPort.isNullOrEmpty()) {
            _binding!!.ipEditText.setText(savedIp)
            _binding!!.portEditText.setText(savedPort)
            // The stored model string is used directly as the spinner position, so "3" selects
            // index 3. A non-numeric value makes toInt throw, and the fallback of 1 applies only
            // when model is null.
            _binding!!.modelselected.setSelection(this.model?.toInt() ?: 1)
        }
        // Attached whether or not the fields were prefilled, and the preferences are handed to the
        // listener along with this fragment.
        _binding!!.btnSaveSettings.setOnClickListener(ActionClickListener(3, this, prefs))
    }
}
