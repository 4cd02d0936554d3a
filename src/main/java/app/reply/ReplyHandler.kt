package app.reply

// The reply of a basic channel: a list of more than one element is [code, message, details] of an error,
// another list is success, and no reply means the other side could not be reached.
class ReplyHandler(val callback: (Result<Unit>) -> Unit, kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        callback(
            when {
                // Two or more elements make an error, e.g. ["E", "bad", "x"] fails with "E: bad";
                // later elements aren't used.
                reply is List<*> && reply.size > 1 -> Result.failure(IllegalStateException("" + reply[0] + ": " + reply[1]))
                // An empty or one-element list counts as success.
                reply is List<*> -> Result.success(Unit)
                else -> Result.failure(IllegalStateException("Unable to establish connection on channel."))
            }
        )
    }
}
