package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A folder left out of sync: a row of the SelectiveExclusion table. */
@Entity(tableName = "SelectiveExclusion")
class DriveEvent(
    var rootId: String?,
    var folderId: String?,
    var directory: String?,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
