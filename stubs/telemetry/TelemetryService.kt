// Stand-in for Google Play services' telemetry service binder: keeps each transaction it is sent.
package telemetry

import android.os.Parcel

class TelemetryService {
	@JvmField
	val transactions = ArrayList<Pair<Int, Parcel>>()

	fun zaa(): Parcel = Parcel.obtain()

	fun zad(code: Int, parcel: Parcel) {
		transactions.add(code to parcel)
	}
}
