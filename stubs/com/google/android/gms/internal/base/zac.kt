// Stand-in for Google Play services' parcel helper: writes a parcelable that may be null.
package com.google.android.gms.internal.base

import android.os.Parcel
import android.os.Parcelable

object zac {
	@JvmStatic
	fun zac(parcel: Parcel, value: Parcelable?) {
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			value.writeToParcel(parcel, 0)
		}
	}
}
