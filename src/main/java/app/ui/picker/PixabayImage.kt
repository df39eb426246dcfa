/*
 * Describes one Pixabay search hit as a picker item that can be diffed in the adapter and passed
 * as a Parcelable in a navigation bundle.
 */
package app.ui.picker

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.ui.DiffItem

data class PixabayImage(
    override val id: Int,
    val pageUrl: String = "",
    val previewUrl: String = "",
    val fullUrl: String = "",
    val views: Int = 0,
    val likes: Int = 0,
    val onClicked: (View, PixabayImage) -> Unit = NoOpClickListener.NO_OP
) :
    PickerItem, Parcelable {
    override val type = PickerItem.ItemType.PixabayImage

    /** The full-size image the download screen fetches. */
    @JvmField
    val downloadUrl: String = fullUrl

    /**
     * Content counts as unchanged whenever ids match, so a new like count for the same id is not
     * rebound.
     */
    override fun isSameContent(other: DiffItem) = isSameItem(other)

    override fun isSameItem(other: DiffItem) = other is PixabayImage && id == other.id

    override fun describeContents() = 0

    /**
     * Only the six data fields are written; onClicked is not, so a restored image gets the no-op
     * listener. CREATOR must read the fields in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(pageUrl)
            writeString(previewUrl)
            writeString(fullUrl)
            writeInt(views)
            writeInt(likes)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixabayImage> = object : Parcelable.Creator<PixabayImage> {
            override fun createFromParcel(source: Parcel): PixabayImage {
                return source.run {
                    PixabayImage(
                        readInt(),
                        readString() ?: "",
                        readString() ?: "",
                        readString() ?: "",
                        readInt(),
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<PixabayImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
