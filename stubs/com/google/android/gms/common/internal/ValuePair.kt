// Stand-in for Google Play services' pair holder.
package com.google.android.gms.common.internal

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
