package app.control.callbacks

import android.view.View

/** Listener of the control screens' hidden buttons; it holds nothing to act on, so a click does nothing. */
class ControlClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
