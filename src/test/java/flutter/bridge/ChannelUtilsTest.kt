/*
 * Tests ChannelUtils' lookup tables, string joins, non-null parameter check, listener registration
 * and error reporting, checking results and exception messages directly.
 */
package flutter.bridge

import common.ListenerAdapter
import common.PlayerListener
import core.ErrorDispatcher
import events.ListenerSet
import org.junit.Assert.*
import org.junit.Test

class ChannelUtilsTest {
	private fun <T : Throwable> thrown(c: Class<T>, f: () -> Unit) = assertThrows(c, f).message

	@Test
	fun enumTables() = with(ChannelUtils) {
		// The four right angles map to 1 through 4; any other angle, such as 45, is refused.
		assertEquals(listOf(1, 2, 3, 4), listOf(0, 90, 180, 270).map { rotationFromDegrees(it) })
		// Names carry the HapticFeedbackType. prefix, and a null name falls back to 1, whereas
		// soundTypeOf(null) throws.
		assertEquals(listOf(1, 4, 8), listOf(null, "heavyImpact", "errorNotification").map { hapticFeedbackTypeOf(it?.let { "HapticFeedbackType.$it" }) })
		assertEquals(listOf(1, 3), listOf("click", "alert").map { soundTypeOf("SystemSoundType.$it") })
		assertEquals("Invalid rotation degrees specified: 45", thrown(IllegalArgumentException::class.java) { rotationFromDegrees(45) })
		assertEquals("No such HapticFeedbackType: x", thrown(NoSuchFieldException::class.java) { hapticFeedbackTypeOf("x") })
		assertEquals("No such SoundType: null", thrown(NoSuchFieldException::class.java) { soundTypeOf(null) })
	}

	@Test
	fun stringJoins() = with(ChannelUtils) {
		val sb = StringBuilder("a")
		appendAll(sb, "b", null, "c", "d")
		val joins = listOf(concatPair(null, "b"), concatTriple("a", "b", "c"), concatThree("x", "y", "z"), newStringBuilder(5, "p", "s").toString(), "$sb", appendPair("e", "f", sb))
		// null is joined as the text "null", and appendPair adds to sb and returns its whole
		// contents.
		assertEquals(listOf("nullb", "abc", "xyz", "p5s", "abnullcd", "abnullcdef"), joins)
	}

	@Test
	fun checkParameter() {
		ChannelUtils.checkParameter(1, "p")
		try {
			// Passing 0 counts as null here; the message names the calling test method and the
			// parameter.
			ChannelUtils.checkParameter(0, "p")
			fail()
		} catch (e: NullPointerException) {
			assertEquals("Parameter specified as non-null is null: method flutter.bridge.ChannelUtilsTest.checkParameter, parameter p", e.message)
			assertEquals("checkParameter", e.stackTrace[0].methodName)
		}
	}

	@Test
	fun listenersAndErrors() {
		val set = ListenerSet()
		val listener = object : PlayerListener {}
		ChannelUtils.registerListener(listener, set)
		assertSame(listener, (set.listeners.single() as ListenerAdapter).listener)
		// reportError hands code, message and details to ErrorDispatcher in that order.
		ChannelUtils.reportError("c", "m", "d")
		val e = ErrorDispatcher.errors.last()
		assertEquals(listOf("c", "m", "d"), listOf(e.code, e.message, e.details))
	}
}
