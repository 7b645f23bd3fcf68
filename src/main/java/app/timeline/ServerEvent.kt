package app.timeline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.drive.JsonProvider
import drive.timeline.event.Event
import kotlinx.serialization.KSerializer

@Entity(tableName = "timeline", indices = [Index("event_id")])
class ServerEvent {

  @PrimaryKey
  var timestamp: Long = 0

  @ColumnInfo(name = "event_id")
  var eventId: String? = null

  @ColumnInfo(name = "type")
  var data: Event.Data.DataType? = null

  @ColumnInfo(name = "started_at")
  var startTime: Long? = null

  @ColumnInfo(name = "ended_at")
  var endTime: Long? = null

  @ColumnInfo(name = "payload")
  var payload: String? = null

  companion object {
    fun fromEvent(event: Event): ServerEvent {
      return ServerEvent().also {
        // Without an id the timestamp stays 0, and since it is the primary key all such events
        // share one key.
        event.data.id?.let { id -> it.timestamp = id.toLong() }
        it.data = event.data.type
        it.eventId = event.path
        it.startTime = event.data.observed
        // Throws if preceded is null, so no row is built for such an event.
        it.endTime = event.data.preceded!!
        // The whole event is stored, encoded with the serializer of its data type.
        it.payload = JsonProvider.json.encodeToString(
          event.data.type.serializer() as KSerializer<in Event>,
          event
        )
      }
    }
  }
}
