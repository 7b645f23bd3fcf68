package base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.deeplink.ActionQueueKt
import com.calralia.drive.R

/**
 * Activity base: routes back presses to [onBackNavigation], can host one [fragment] as its whole content, and runs
 * the actions queued on it (ActionQueueKt.enqueueAction) once it is resumed.
 */
open class BaseActivity(private val fragment: Fragment?) : AppCompatActivity() {

    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { onBackNavigation() }
    }

    override fun onResume() {
        super.onResume()
        ActionQueueKt.runPendingActions(this)
    }

    open fun onBackNavigation() {
        finish()
    }

    /** Makes the layout's toolbar (id toolbar) the action bar, with the activity's title and an up arrow that goes back. */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackNavigation() }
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
