/*
 * Parcels a value as a single JSON string, written by the implementer's encodeToString and read
 * back through serializer.
 */
package com.torsarel.precheck.common.utilities

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

interface JsonParceler<T> : Parceler<T> {
    val serializer: DeserializationStrategy<T>
    fun encodeToString(v: T): String
    /**
     * Throws if the string read is null.
     */
    override fun create(parcel: Parcel) = parcel.readString()!!.let { Json.decodeFromString(serializer, it) }
    override fun T.write(parcel: Parcel, flags: Int) = parcel.writeString(encodeToString(this))
}
