/*
 * Exposes one fixed string as LiveData; the declared type hides the setter from observers.
 */
package homemodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is home Fragment")
}
