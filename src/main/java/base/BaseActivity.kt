package base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import animatedlist.AppTheme
import app.deeplink.ActionQueueKt
import com.calralia.drive.R
import org.greenrobot.eventbus.EventBus

/** [content] on the app theme's surface, as the activities and screens that compose their content show it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun Themed(content: @Composable () -> Unit) =
    AppTheme.ThemeSurface(false, content as (Any?, Any?) -> Any?, currentComposer, 48, 1)

/**
 * Activity base: routes back presses to [onBackNavigation], can host one [fragment] as its whole content, and runs
 * the actions queued on it (ActionQueueKt.enqueueAction) once it is resumed. One that [subscribes] takes EventBus events
 * while it is started.
 */
open class BaseActivity(private val fragment: Fragment?) : AppCompatActivity() {

    constructor() : this(null)

    protected open val subscribes = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { onBackNavigation() }
    }

    override fun onStart() {
        super.onStart()
        if (subscribes) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (subscribes) EventBus.getDefault().unregister(this)
        super.onStop()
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
