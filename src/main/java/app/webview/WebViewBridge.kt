package app.webview

// Brings a web view up to date; the behaviour belongs to whoever hands it in.
interface WebViewBridge {
    /**
     * Takes no arguments, so the bridge must find its web view itself.
     */
    fun update()
}
