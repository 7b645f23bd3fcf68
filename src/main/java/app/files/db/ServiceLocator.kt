package app.files.db

import androidx.room.Room
import app.context.AppContext
import com.calralia.drive.database.DriveDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Hands out the app's one [DriveDatabase] and runs database work for callers outside coroutines.
 */
object ServiceLocator {

    private const val DATABASE_NAME = "drive.db"

    private val instance: DriveDatabase by lazy {
        Room.databaseBuilder(AppContext.getAppContext(), DriveDatabase::class.java, DATABASE_NAME).build()
    }

    @JvmStatic
    fun database(): DriveDatabase = instance

    /** Runs [block] and waits for its result on the calling thread. */
    fun <T> runBlockingDb(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** Runs [block] in the background without waiting for it. */
    fun launchDatabaseTask(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.IO, block = block)
}
