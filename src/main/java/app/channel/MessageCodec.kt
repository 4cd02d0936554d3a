package app.channel

import java.nio.ByteBuffer

// Turns a message's bytes back into its value.
interface MessageCodec {
    /**
     * The message may be null, so implementations must accept a missing buffer.
     */
    fun decode(message: ByteBuffer?): Any?
}
