package app.view

// The engine behind a view; the behaviour belongs to whoever hands it in.
interface ViewEngine {
    /**
     * update is called when this returns true.
     */
    fun needsUpdate(): Boolean
    fun update()
}
