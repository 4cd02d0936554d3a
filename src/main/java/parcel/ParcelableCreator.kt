package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import app.intent.IntentSenderData

/**
 * Kind 23 reads an IntentSenderData back in the order it was written: sender, intent, flag values, mask.
 */
class ParcelableCreator(@JvmField val kind: Int) : Parcelable.Creator<IntentSenderData> {
	/**
	 * Reads must follow the write order exactly or the fields shift; both Parcelables may be null.
	 */
	override fun createFromParcel(source: Parcel) = IntentSenderData(
		source.readParcelable(IntentSender::class.java.classLoader),
		source.readParcelable(Intent::class.java.classLoader),
		source.readInt(),
		source.readInt()
	)

	/**
	 * Every slot starts null.
	 */
	override fun newArray(size: Int) = arrayOfNulls<IntentSenderData>(size)
}
