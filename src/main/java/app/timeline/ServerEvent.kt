/*
 * Turns a timeline Event into a row for the DriveEvent table. Its type, path and times go into
 * their own columns, and the whole event is serialized to JSON in the data column.
 */
package app.timeline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.drive.JsonProvider
import drive.timeline.event.Event
import kotlinx.serialization.KSerializer

@Entity(tableName = "DriveEvent")
class ServerEvent {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  var timestamp: Long = 0

  @ColumnInfo(name = "rootId")
  var eventId: String? = null

  @ColumnInfo(name = "type")
  var data: Event.Data.DataType? = null

  @ColumnInfo(name = "observed")
  var startTime: Long? = null

  @ColumnInfo(name = "preceded")
  var endTime: Long? = null

  @ColumnInfo(name = "data")
  var payload: String? = null

  companion object {
    fun fromEvent(event: Event): ServerEvent {
      return ServerEvent().also {
        // Without an id the timestamp stays 0 and the insert assigns the key.
        event.data.id?.let { id -> it.timestamp = id.toLong() }
        it.data = event.data.type
        it.eventId = event.path
        it.startTime = event.data.observed
        // The !! throws NullPointerException when the event has no preceded value.
        it.endTime = event.data.preceded!!
        // The event is encoded with the serializer its own data type supplies, cast so it accepts
        // an Event.
        it.payload = JsonProvider.json.encodeToString(
          event.data.type.serializer as KSerializer<in Event>,
          event
        )
      }
    }
  }
}
