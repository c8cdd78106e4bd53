/*
 * Carries one workspace zone (id, name, counts, floor plan and its workspaces) between Android
 * components through hand-written Parcelable code. writeToParcel writes each nullable Int as a 0/1
 * presence flag followed by the value, writes strings directly, and writes the workspace list as a
 * flag, a count, then each element's own parcel form. CREATOR.createFromParcel reads the same
 * sequence back in the same order. The parcel holds no field names, so any change to field order
 * or encoding must be made in both methods.
 */
package com.galrelor.wolmobile2.models.workspace

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WorkspaceZoneModel(var id: Int? = null, var name: String? = null, var workspace_total: Int? = null, var workspace_available: Int? = null, var floor_plan: String? = null, var workspaces: List<WorkspaceModel>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag means null, and a 1 means the Int follows, so an id of 7 is written as 1 then
        // 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(name)
        if (workspace_total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workspace_total!!)
        }
        if (workspace_available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workspace_available!!)
        }
        out.writeString(floor_plan)

        // The list is written as a flag, its size, then each WorkspaceModel in order. An empty
        // list writes 1 then 0 and reads back as an empty list, not null.
        if (workspaces == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workspaces!!.size)

            for (workspace in workspaces!!) {
                workspace.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WorkspaceZoneModel> {

        override fun createFromParcel(parcel: Parcel): WorkspaceZoneModel {
           // Kotlin evaluates these constructor arguments left to right, which is what lines each
           // read up with the write that produced it.
           return  WorkspaceZoneModel(
               if (parcel.readInt() == 0) {
                   null
               } else {
                   parcel.readInt()
               },
               parcel.readString(),
               if (parcel.readInt() == 0) {
                   null
               } else { parcel.readInt() },
               if (parcel.readInt() == 0) {
                   null
               } else { parcel.readInt() },
               parcel.readString(),
               if (parcel.readInt() == 0) {
                   null
               } else {
                   val size = parcel.readInt()
                   ArrayList<WorkspaceModel>(size).apply {
                       for (i in 0 until size) {
                           add(WorkspaceModel.CREATOR.createFromParcel(parcel))
                       }
                   }
               }
           )
        }

        override fun newArray(size: Int): Array<out WorkspaceZoneModel?> {
            return arrayOfNulls(size)
        }
    }

}
