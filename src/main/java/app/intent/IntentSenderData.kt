/*
 * Pairs an optional IntentSender and Intent with two flag ints so they can be passed through a
 * Parcel.
 */
package app.intent

import parcel.ParcelableCreator

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderData(
	val sender: IntentSender?,
	val intent: Intent?,
	val flagValues: Int,
	val flagsMask: Int,
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * Writes the fields in a fixed order, and anything reading them back must follow that order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeParcelable(sender, flags)
			writeParcelable(intent, flags)
			writeInt(flagValues)
			writeInt(flagsMask)
		}
	}

	companion object {
		@JvmField val CREATOR = ParcelableCreator(23)
	}
}
