package app.support

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

// An intent handed to a service and the completion set when the service finishes it.
class ServiceRequest(val intent: Intent, val completion: TaskCompletionSource<Void?>)
