/*
 * Stores a timeline item's text payload in the DriveMeta table, kept GZIP-compressed and
 * Base64-encoded in the content column. fetchPayload reads a row through the DAO and returns a new
 * instance with the text decompressed. loadRevision writes a compressed copy, inserting when the
 * key is still 0 and upserting otherwise.
 */
package app.timeline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.files.db.ServiceLocator
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
@Entity(tableName = "DriveMeta")
class DriveMeta {

  companion object {

    /**
     * The writer is closed by use before toByteArray is read, which finishes the GZIP stream so
     * the bytes are complete; Base64 lets the column hold text.
     */
    private fun gzipCompress(payload: String): String {
      val byteOut = ByteArrayOutputStream()
      OutputStreamWriter(GZIPOutputStream(byteOut), Charsets.UTF_8).buffered().use { writer ->
        writer.write(payload)
      }
      return Base64.Default.encode(byteOut.toByteArray())
    }

    /**
     * Reverses gzipCompress; input it did not produce makes the Base64 decode or the GZIP stream
     * throw.
     */
    private fun gzipDecompress(zipData: String): String {
      val byteIn = ByteArrayInputStream(Base64.Default.decode(zipData))
      return InputStreamReader(
        GZIPInputStream(byteIn), Charsets.UTF_8
      ).buffered().use { reader -> reader.readText() }
    }

    /** No metadata for an item with no folder. */
    suspend fun fetchPayload(revision: Int?): DriveMeta? = revision?.let { fetchPayload(it) }

    suspend fun fetchPayload(revision: Int): DriveMeta? {
      val dao = ServiceLocator.database().driveMetaDao

      // A missing row returns null; a stored null payload stays null instead of being
      // decompressed.
      val stored = dao.getLastStates(revision)
      if (stored != null) {
        return DriveMeta().also {
          it.revision = stored.revision
          it.parentId = stored.parentId
          it.payload = stored.payload?.let { zipData ->
            gzipDecompress(zipData)
          }
        }
      }

      return null
    }
  }

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  var revision: Int = 0

  @ColumnInfo(name = "infoId")
  var parentId: Int? = null

  @ColumnInfo(name = "content")
  var payload: String? = null

  suspend fun loadRevision() {
    // A separate copy holds the compressed text, so this object keeps its plain payload.
    val wrapper = DriveMeta().also {
      it.revision = this.revision
      it.parentId = this.parentId
      it.payload = this.payload?.let { payload -> gzipCompress(payload) }
    }

    val dao = ServiceLocator.database().driveMetaDao
    // A revision of 0 means the row was never stored, so Room generates the key; the first
    // returned row id is written back, and later calls upsert instead of inserting again.
    if (this.revision == 0) {
      this.revision = dao.insertAll(arrayOf(wrapper)).first().toInt()
    } else {
      dao.upsertAll(arrayOf(wrapper))
    }
  }
}
