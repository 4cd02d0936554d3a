// Stand-in for Google Play services' TelemetryData: a parcelable telemetry record.
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

class TelemetryData(@JvmField val version: Int) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(version)
	}
}
