// Stand-in for the plug-in's error reporter: keeps the errors it is given.
package core

import errors.ChannelError

object ErrorDispatcher {
	@JvmField
	val errors = ArrayList<ChannelError>()

	fun dispatch(error: ChannelError) {
		errors.add(error)
	}
}
