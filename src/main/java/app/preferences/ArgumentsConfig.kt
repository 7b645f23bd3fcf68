/*
 * Parcels one string: writeToParcel writes scope and CREATOR reads it back, so the two must keep
 * the same order.
 */
package app.preferences

import android.os.Parcel
import android.os.Parcelable

/** Arguments of the search screen: the root id it searches in. */
class ArgumentsConfig(val scope: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scope)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArgumentsConfig> {
            // readString is asserted non-null, which holds because scope is a non-null String when
            // it is written.
            override fun createFromParcel(parcel: Parcel): ArgumentsConfig = ArgumentsConfig(parcel.readString()!!)

            override fun newArray(size: Int): Array<ArgumentsConfig?> = arrayOfNulls(size)
        }
    }
}
