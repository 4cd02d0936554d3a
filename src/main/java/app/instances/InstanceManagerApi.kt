package app.instances

import messaging.JsonCodec
import messaging.Messenger
import videoplayer.supplier.Supplier

// The Dart side's instance manager, reached through the messenger.
class InstanceManagerApi(val messenger: Messenger) {
    companion object {
        /**
         * A supplier, so the codec is fetched only when a message needs it.
         */
        val codecProvider = Supplier { JsonCodec.instance }
    }
}
