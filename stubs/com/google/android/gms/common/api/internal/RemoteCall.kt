// Stand-in for Google Play services' RemoteCall: a call made on a connected client.
package com.google.android.gms.common.api.internal

interface RemoteCall {
	fun accept(client: Any?, source: Any?)
}
