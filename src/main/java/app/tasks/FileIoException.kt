/*
 * Builds IOException messages for file operations and for a flat byte array running out of space.
 * The other constructors pass their arguments straight to IOException.
 */
package app.tasks

import java.io.File
import java.io.IOException

open class FileIoException : IOException {
    /**
     * The message is from, then " -> to" only when to is non-null, then ": reason". For example,
     * from a, null and denied gives "a: denied".
     */
    constructor(from: File, to: File?, reason: String
    ) : super(
        "${from}${to?.let { " -> $it" } ?: ""}: $reason"
    )

    constructor(e: IndexOutOfBoundsException?
    ) : super("CodedOutputStream was writing to a flat byte array and ran out of space.", e)

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
