package app.ui

import android.widget.Toast

// Keeps the toast to show.
class ToastHolder(var toast: Toast?)
