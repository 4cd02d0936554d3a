package flutter.bridge

/**
 * A platform view touch as the platform-views channel sends it, in its sixteen positional fields.
 */
class TouchEvent(
	@JvmField val viewId: Int,
	@JvmField val downTime: Number,
	@JvmField val eventTime: Number,
	@JvmField val action: Int,
	pointerCount: Int,
	rawPointerPropertiesList: Any?,
	rawPointerCoords: Any?,
	@JvmField val metaState: Int,
	buttonState: Int,
	xPrecision: Float,
	yPrecision: Float,
	deviceId: Int,
	edgeFlags: Int,
	source: Int,
	flags: Int,
	motionEventId: Long
)
