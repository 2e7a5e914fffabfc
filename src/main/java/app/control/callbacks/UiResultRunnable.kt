/*
 * Performs a UI update chosen by kind, casting the untyped fragment and argument to the types that
 * branch expects, so a mismatched pair throws ClassCastException. Every kind other than 4 shows
 * the failure toast.
 */
package app.control.callbacks

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.control.ControlFragment
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import org.json.JSONArray

/**
 * Runs on the UI thread. Kind 4 colours ControlFragment's outputs from the relay states, as
 * ZalraVanFragment.updateOutputViews does; kind 5 tells that the cloud screen's save failed.
 */
class UiResultRunnable(private val kind: Int, private val fragment: Any, private val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val control = fragment as ControlFragment
                val relayStates = arg as JSONArray
                val context = control.requireContext()
                // Each output view reads the relay state at its own index, so relayStates needs at
                // least as many entries as there are views, or getJSONObject throws.
                control.outputViews.forEachIndexed { index, view ->
                    val on = relayStates.getJSONObject(index).getString("state") == "ON"
                    view.setBackgroundColor(ContextCompat.getColor(context, if (on) R.color.my_menu_ust else android.R.color.white))
                    view.setTextColor(ContextCompat.getColor(context, if (on) R.color.white else R.color.black))
                    // Views whose index exceeds the model number are hidden; a model of 3 shows
                    // indices 0 to 3 and hides the rest.
                    view.visibility = if (index > control.model.toInt()) View.INVISIBLE else View.VISIBLE
                }
            }
            else -> {
                val cloud = fragment as ZalraVanFragment
                Toast.makeText(cloud.requireContext(), cloud.getString(R.string.feedback_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
