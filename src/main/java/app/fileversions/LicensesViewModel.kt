/*
 * Loads the app's bundled licence list off the main thread and publishes it through LiveData.
 * loadLicenses reads the raw JSON resource on the IO dispatcher, decodes it with the shared Json
 * instance as a list of Library, and posts that list to licenses, which stays empty until the
 * first load ends.
 */
package app.fileversions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drive.JsonProvider
import com.calralia.drive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** The open-source libraries of the app with their licences, read from res/raw/licenses.json. */
class LicensesViewModel : ViewModel() {
    private val _licenses = MutableLiveData<List<Library>>()
    val licenses: LiveData<List<Library>> = _licenses

    fun loadLicenses(context: Context) {
        // Only the application's resources are taken into the coroutine, not the passed context.
        val resources = context.applicationContext.resources
        viewModelScope.launch(Dispatchers.IO) {
            val text = resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() }
            @Suppress("UNCHECKED_CAST")
            val serializer = Library.Companion.serializer() as KSerializer<Library>
            // postValue is used because this runs on an IO thread; if decoding throws, nothing is
            // posted.
            _licenses.postValue(JsonProvider.json.decodeFromString(ListSerializer(serializer), text))
        }
    }
}
