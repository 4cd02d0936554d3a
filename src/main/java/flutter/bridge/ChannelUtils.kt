/*
 * Stateless helpers for the bridge: lookups that map channel strings or degrees to small ordinal
 * codes, string-building shortcuts, Kotlin-style null-parameter checks, and forwarding of
 * listeners and channel errors.
 */
package flutter.bridge

import common.ListenerAdapter
import common.PlayerListener

import core.ErrorDispatcher

import enums.EnumValues

import errors.ChannelError

import events.ListenerSet

import text.Strings

object ChannelUtils {
	fun rotationFromDegrees(degrees: Int): Int {
		// Returns the ordinal whose degreesOf matches, so 180 gives 3. Any value not in 0, 90, 180
		// or 270 throws IllegalArgumentException.
		for (i in EnumValues.ordinals(4)) {
			if (degreesOf(i) == degrees) {
				return i
			}
		}
		throw IllegalArgumentException(concatIntWithPrefix(degrees, "Invalid rotation degrees specified: "))
	}

	fun hapticFeedbackTypeOf(name: String?): Int {
		for (type in EnumValues.ordinals(8)) {
			val typeName = when (type) {
				1 -> null
				2 -> "HapticFeedbackType.lightImpact"
				3 -> "HapticFeedbackType.mediumImpact"
				4 -> "HapticFeedbackType.heavyImpact"
				5 -> "HapticFeedbackType.selectionClick"
				6 -> "HapticFeedbackType.successNotification"
				7 -> "HapticFeedbackType.warningNotification"
				8 -> "HapticFeedbackType.errorNotification"
				else -> throw NullPointerException()
			}
			// Ordinal 1 has no name and matches only a null input, while the others need exact
			// string equality. An unknown name throws NoSuchFieldException.
			if (typeName == null && name == null || typeName != null && typeName == name) {
				return type
			}
		}
		throw NoSuchFieldException(Strings.concat("No such HapticFeedbackType: ", name))
	}

	fun soundTypeOf(name: String?): Int {
		for (type in EnumValues.ordinals(3)) {
			val typeName = when (type) {
				1 -> "SystemSoundType.click"
				2 -> "SystemSoundType.tick"
				3 -> "SystemSoundType.alert"
				else -> throw NullPointerException()
			}
			// Exact match only, so null or an unknown name throws NoSuchFieldException.
			if (typeName == name) {
				return type
			}
		}
		throw NoSuchFieldException(Strings.concat("No such SoundType: ", name))
	}

	fun degreesOf(rotation: Int): Int {
		return when (rotation) {
			1 -> 0
			2 -> 90
			3 -> 180
			4 -> 270
			else -> throw NullPointerException()
		}
	}

	fun concatIntWithPrefix(value: Int, prefix: String): String {
		// For example, 90 with prefix "Rotation: " gives "Rotation: 90".
		return StringBuilder(prefix).append(value).toString()
	}

	fun concatPair(first: String?, second: String?): String {
		// Kotlin string concatenation writes null arguments as the text "null".
		return first + second
	}

	fun concatTriple(first: String?, second: String?, third: String?): String {
		return first + second + third
	}

	/**
	 * Returns everything in sb, including content that was there before the two appends.
	 */
	fun appendPair(first: String?, second: String?, sb: java.lang.StringBuilder): String {
		sb.append(first)
		sb.append(second)
		return sb.toString()
	}

	fun newStringBuilder(
		value: Int,
		prefix: String,
		suffix: String?,
	): StringBuilder {
		// The caller receives the builder, so it can append more before converting it.
		return StringBuilder(prefix).append(value).append(suffix)
	}

	// Throws the standard Kotlin null-parameter exception naming the calling method when the flag is zero.
	fun checkParameter(present: Int, name: String?) {
		if (present == 0) {
			val stackTrace = Thread.currentThread().stackTrace
			val className = ChannelUtils::class.java.name
			var index = 0
			// Skips to the first ChannelUtils frame, then past all of them, so element is the first
			// caller frame outside ChannelUtils.
			while (stackTrace[index].className != className) {
				index++
			}
			while (stackTrace[index].className == className) {
				index++
			}
			val element = stackTrace[index]
			val message = "Parameter specified as non-null is null: method " + element.className + "." +
				element.methodName + ", parameter " + name
			val exception = NullPointerException(message)
			// Strips the frames up to the caller so the trace starts there.
			exception.stackTrace = stackTrace.copyOfRange(index, stackTrace.size)
			throw exception
		}
	}

	fun registerListener(listener: PlayerListener, listeners: ListenerSet) {
		listeners.add(ListenerAdapter(listener))
	}

	fun reportError(code: String?, message: String?, details: String?) {
		// Wraps the three values in a ChannelError and hands it to ErrorDispatcher.
		ErrorDispatcher.dispatch(ChannelError(code, message, details))
	}

	fun appendAll(builder: java.lang.StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
		builder.append(first)
		builder.append(second)
		builder.append(third)
		builder.append(fourth)
	}

	fun concatThree(first: String, second: String?, third: String?): String {
		return StringBuilder(first).append(second).append(third).toString()
	}
}
