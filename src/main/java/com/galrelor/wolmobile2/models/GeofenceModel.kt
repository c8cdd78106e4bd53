/*
 * Pairs an optional id, zone, shape type and shape into a Parcelable, writing each behind a 1/0
 * presence flag and nesting the zone and shape through their own parcel code. Creator reads the
 * flags and values back in the same order, so both methods must change together.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class GeofenceModel(
    val id: Long? = null,
    val zone: ZoneModel? = null,
    val shape_type: ShapeType? = null, val shape: GeoShapeModel?
)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(id)
        }

        if(zone == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            zone.writeToParcel(out, flags)
        }

        if(shape_type == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The enum is stored by its constant name, not its value string, and rebuilt with
            // valueOf. Renaming a constant breaks parcels written under the old name.
            out.writeString(shape_type.name)
        }

        if(shape == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            shape.writeToParcel(out, flags)
        }
    }

    enum class ShapeType(val value: String){
        circle("circle"), polygon("polygon"), nullA("")
    }

    class Creator : Parcelable.Creator<GeofenceModel>{
        override fun createFromParcel(parcel: Parcel): GeofenceModel? {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val zone = if (parcel.readInt() == 0) null else ZoneModel.CREATOR.createFromParcel(parcel)

            // valueOf throws IllegalArgumentException for a name that matches no constant.
            val shape_type = if (parcel.readInt() == 0) null else GeofenceModel.ShapeType.valueOf(parcel.readString()!!)
            val shape = if (parcel.readInt() == 0) null else GeoShapeModel.CREATOR.createFromParcel(parcel)

            return GeofenceModel(id, zone, shape_type, shape)
        }

        override fun newArray(size: Int): Array<GeofenceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceModel> = Creator()
    }
}
