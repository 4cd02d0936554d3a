package app.render

// Redraws; the behaviour belongs to whoever hands it in.
interface Renderer {
    /**
     * Takes no arguments, so the renderer must know what to redraw.
     */
    fun invalidate()
}
