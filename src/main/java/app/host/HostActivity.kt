package app.host

import android.app.Activity

// The activity that hosts the app.
open class HostActivity : Activity()
