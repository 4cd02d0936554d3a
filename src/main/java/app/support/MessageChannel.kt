package app.support

import app.channel.MessageCodec

import messaging.Messenger

/** A basic message channel: messages sent on it go to the handler that the other side keeps under its name. */
open class MessageChannel(
    @JvmField val messenger: Messenger,
    @JvmField val name: String,
    @JvmField val codec: MessageCodec,
    @JvmField val taskQueue: Any?
) {
    fun send(message: Any?, reply: ((Any?) -> Unit)?) {
        // A null reply is passed on as is; the message goes out under name.
        messenger.send(name, message, reply)
    }
}
