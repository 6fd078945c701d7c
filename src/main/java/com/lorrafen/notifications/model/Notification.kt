/*
 * Holds one notification's data and lets it pass between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the same fields in the same order, since a parcel
 * stores values without names.
 */
package com.lorrafen.notifications.model

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val timestamp: Long,
    val id: String,
    val name: String,

    val delayInMinutes: Int,

    val type: Int,
    val priority: Int,

    val title: String,
    val text: String,
    val rewardId: String?,
    val soundResourceName: String?,
    val largeIconResourceName: String?
) : Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * rebuilding the object from a parcel.
         */
        @JvmField
        val CREATOR = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<Notification> {

        override fun createFromParcel(parcel: Parcel): Notification {
            // Values are read in exactly the order writeToParcel writes them; the !! on id, name,
            // title and text throws if the parcel held null there, while the last three may be
            // null.
            return Notification(
                timestamp = parcel.readLong(),
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                delayInMinutes = parcel.readInt(),
                type = parcel.readInt(),
                priority = parcel.readInt(),
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                rewardId = parcel.readString(),
                soundResourceName = parcel.readString(),
                largeIconResourceName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(delayInMinutes)
        parcel.writeInt(type)
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(rewardId)
        parcel.writeString(soundResourceName)
        parcel.writeString(largeIconResourceName)
    }
}
