package app.support

import android.content.SharedPreferences
import java.util.ArrayDeque

// A queue of strings kept in the preferences under one key, each followed by the separator.
class PrefsQueue(
    val preferences: SharedPreferences,
    val key: String,
    val separator: String,
    val queue: ArrayDeque<String>
)
