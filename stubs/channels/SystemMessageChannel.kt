// Stand-in for the Flutter embedding's system channel: a basic message channel.
package channels

import app.channel.MessageCodec
import app.support.MessageChannel

import messaging.Messenger

class SystemMessageChannel(messenger: Messenger, name: String, codec: MessageCodec, taskQueue: Any?) :
	MessageChannel(messenger, name, codec, taskQueue)
