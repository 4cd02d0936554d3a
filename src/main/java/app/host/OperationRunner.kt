package app.host

// Carries out an operation; the behaviour belongs to whoever hands it in.
interface OperationRunner {
    /**
     * The operation may be null; the implementation decides what that means.
     */
    fun execute(operation: Operation?)
}
