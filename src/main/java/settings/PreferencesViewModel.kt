/*
 * Keeps preference values in two Compose states: entriesState, a typed copy of stored settings for
 * display, and stateHolder, a set of boolean choices staged until commit. applyPreferences loads
 * each FileCount's stored value or default into entriesState and then navigates to
 * preferencesName. A collector started in init watches stored-setting changes, refreshes the
 * matching entry and runs its callback. setupChoiceEntries, setBooleanPreference and commit form
 * one sequence: load the choices, change them in memory, then validate, optionally write them and
 * reset to DEFAULT_STATE.
 */
package settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import animatedlist.DialogConfig
import app.context.AppContext
import app.viewmodel.BaseFileViewModel
import drive.settings.DriveSettings
import drive.settings.SettingType as PreferenceType
import kotlinx.coroutines.launch
import app.navigation.NavigationTarget

/**
 * PreferencesViewModel:
 *
 * Base ViewModel for reading/writing Drive preferences into Compose state.
 */
open class PreferencesViewModel : BaseFileViewModel() {

    /**
     * Route name that applyPreferences passes to NavigationTarget.
     */
    var preferencesName: String = "preferences"

    var entriesState: ChoiceEntries by mutableStateOf(ChoiceEntries(emptyMap()))

    var stateHolder: PreferencesState by mutableStateOf(DEFAULT_STATE)
    var screenState: PreferenceScreenState = PreferenceScreenState(false)
    private val callbacks: MutableMap<String, () -> Unit> = linkedMapOf()

    /**
     * Version of stateHolder when the choices were set up; commit counts the choices as changed
     * only when the current version differs from it.
     */
    private var lastVersion: Int = stateHolder.version

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {

            DriveSettings.observePreferences()
                .collect { change ->

                    val entry = entriesState.entries[change.key] ?: return@collect
                    // Keys not on the current screen were skipped above; for this one the value is
                    // read again from DriveSettings with the entry's type rather than taken from
                    // the change.
                    putPreference(change.key, entry.type)

                    //call the listeners...
                    callbacks[change.key]?.invoke()
                }
        }
    }

    open fun applyPreferences(vararg preferences: FileCount) {
        setupPreferences(*preferences)
        navigator.navigateTo(NavigationTarget(preferencesName, true))
    }

    private fun setupPreferences(vararg preferences: FileCount) {
        // A LinkedHashMap keeps the entries in the order they were passed; a later duplicate key
        // overwrites the earlier one.
        val map = LinkedHashMap<String, PreferenceEntry>()
        preferences.forEach {
            val value = DriveSettings.getValueOrDefault(it.key, it.type, it.default)
            map[it.key] = PreferenceEntry(value, it.type)
        }
        entriesState = ChoiceEntries(map)
    }

    fun setupChoiceEntries(
        choices: Array<out ChoicePreference>,
        isDataValid: () -> Boolean = { true },
        onFinish: ((Boolean) -> Unit)? = null
    ) {
        val map = LinkedHashMap<String, Boolean>()
        choices.forEach { map[it.key] = DriveSettings.getBoolean(it.key, it.default) }
        // The validator and finish callback travel with the state, so commit uses the ones given
        // for this set of choices.
        stateHolder = PreferencesState(map, isDataValid, onFinish)
        lastVersion = stateHolder.version
    }

    fun showChoiceDialog(
        key: String,
        title: String,
        entries: Map<Int, String>,
        initialSelection: String,
        onSelected: ((String) -> Unit)?
    ) {
        showDialog(DialogConfig.factory.createSingleChoice(
            title,
            entries,
            initialSelection,
            { it: Any? ->

                DriveSettings.putPreference(key, it as String)
                // By now the selection has been stored under key, so onSelected runs after the
                // write, and the dialog closes last.
                onSelected?.invoke(it)
                showDialog(null)
            },
            {
                showDialog(null)
            },
            AppContext.get().getString(android.R.string.cancel)
        ))
    }

    fun setBooleanPreference(key: String, value: Boolean) {
        // A new map and a copied state are assigned instead of editing in place, because Compose
        // state notifies readers only when the property is set.
        val map = stateHolder.entries.toMutableMap()
        map[key] = value
        stateHolder = stateHolder.copy(entries = map)
    }

    fun commit(): Boolean {
        // When the validator fails, nothing is written or reset, so the staged choices remain for
        // correction and false is returned.
        val isValid = stateHolder.validator.invoke()
        if (isValid) {
            val changed = stateHolder.version != lastVersion
            if (stateHolder.autoCommit && changed) {
                // Every entry is written, not only the edited ones, and only when autoCommit is on
                // and the version has moved.
                stateHolder.entries.forEach { (k, v) -> DriveSettings.putPreference(k, v) }
            }
            stateHolder.onFinish?.invoke(changed)

            // Resetting drops the staged choices, so the next use has to start from
            // setupChoiceEntries again.
            stateHolder = DEFAULT_STATE
            lastVersion = -1
        }
        return isValid
    }

    private fun putPreference(key: String, value: PreferenceType) {
        val entries = entriesState.entries.toMutableMap()
        val stored: Any? = DriveSettings.getValue(key, value)
        entries[key] = PreferenceEntry(stored, value)
        entriesState = entriesState.copy(entries = entries)
    }

    companion object {
        /**
         * Empty choices, a validator that always passes and no finish callback; used initially and
         * after each successful commit.
         */
        private val DEFAULT_STATE = PreferencesState(emptyMap(), { true }, null)
    }
}
