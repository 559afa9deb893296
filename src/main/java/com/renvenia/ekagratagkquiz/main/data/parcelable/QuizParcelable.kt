/*
 * Carries a quiz's id, subject, size, section flag, path, pdf and description across a Parcel
 * through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * seven fields in the same order and with the same types. Adding or reordering a field means
 * changing both.
 */
package com.renvenia.ekagratagkquiz.main.data.parcelable

import android.os.Parcel
import android.os.Parcelable

data class QuizParcelable(
    val uid: String = "",
    val subject: String = "",
    val quizSize: Long = 0L,
    val isSection: Boolean = false,
    val path: String? = null,
    val pdf: String? = null,
    val desc: String? = null
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(subject)
        dest.writeLong(quizSize)
        dest.writeInt(if (isSection) 1 else 0)  // Boolean को int में बदला
        dest.writeString(path)
        dest.writeString(pdf)
        dest.writeString(desc)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizParcelable> {
        /**
         * uid and subject are asserted non-null, so a parcel with a null in either slot throws.
         * path, pdf and desc may come back null.
         */
        override fun createFromParcel(parcel: Parcel): QuizParcelable {
            return QuizParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0, // Int को Boolean में बदला
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuizParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
