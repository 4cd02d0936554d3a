package android.webkit

// The platform's wrapper class on some API 30 devices, by its canonical name.
class WebSettingsWrapper : org.robolectric.fakes.RoboWebSettings()
