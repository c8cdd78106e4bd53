/*
 * Describes a geographic shape by an optional boundary, an optional list of vertices, centre
 * coordinates, radius, accuracy and address, and parcels it field by field. Each nullable
 * non-string field is preceded by a 1/0 presence flag, and nested objects write themselves inline
 * through their own writeToParcel. Creator must read the flags and values in exactly the same
 * sequence; changing the order in one place but not the other misreads every later field.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class GeoShapeModel (
    val boundary: CoordsModel? = null,
    val vertices: List<VertexModel>? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val radius: Double? = null,
    val accuracy: Double? = null,
    val address: String? = null
)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (boundary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The boundary is written inline, so the reader must call CoordsModel.CREATOR at this
            // same position in the stream.
            boundary!!.writeToParcel(out, flags)
        }

        if (vertices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The vertex count follows the flag. For two vertices the stream is 1, then 2, then
            // each vertex's own fields back to back.
            out.writeInt(vertices!!.size)

            for(v in vertices!!){
                v.writeToParcel(out, flags)
            }
        }

        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }

        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }

        if(radius == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(radius!!)
        }

        if(accuracy == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(accuracy!!)
        }

        out.writeString(address)
    }

    class Creator : Parcelable.Creator<GeoShapeModel> {
        override fun createFromParcel(parcel: Parcel): GeoShapeModel? {
            val boundary = if (parcel.readInt() == 0) null else CoordsModel.CREATOR.createFromParcel(parcel)
            val v : ArrayList<VertexModel>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val items = ArrayList<VertexModel>(size)
                // For a count of zero the range 0..-1 is empty, which yields an empty list rather
                // than null.
                for (i in 0..size - 1) {
                    items.add(VertexModel.CREATOR.createFromParcel(parcel))
                }
                items
            }

            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val radius = if (parcel.readInt() == 0) null else parcel.readDouble()
            val accuracy = if (parcel.readInt() == 0) null else parcel.readDouble()
            // The address has no flag of its own, since the string read returns null when null was
            // written.
            val address = parcel.readString()

            return GeoShapeModel(boundary, v, latitude, longitude, radius, accuracy, address)
        }

        override fun newArray(size: Int): Array<GeoShapeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoShapeModel> = Creator()
    }
}
