/*
 * Exposes one fixed string as LiveData; the declared type hides the setter from observers.
 */
package gallerymodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is gallery Fragment")
}
