package base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Activity base: routes back presses to [onBackNavigation] and can host one [fragment] as its whole content. */
open class BaseActivity(private val fragment: Fragment?) : AppCompatActivity() {

    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { onBackNavigation() }
    }

    open fun onBackNavigation() {
        finish()
    }

    /** Adds the fragment given to the constructor, unless it was restored with the activity. */
    fun showFragment() {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, requireNotNull(fragment))
                .commit()
        }
    }
}
