/*
 * Robolectric tests for VideoPlayerPlugin: creating players for each kind of uri, the events sent
 * to a player's stream, recovery from error 1002, disposal, and the value semantics of the message
 * classes. Helpers reach a player's engine through the handler the plugin registers on the
 * messenger, named by the instance-API channel plus the player id, and reach its listener as the
 * engine's single registered listener. Events reach the shared events list only after listen
 * attaches a sink.
 */
package videoplayer

import androidx.media3.exoplayer.rtsp.`RtspMediaSource$Factory`

import com.google.android.gms.common.internal.w_2

import engine.EngineMessenger
import engine.PlayerEngineImpl

import http.HttpSourceFactory

import io.flutter.view.TextureRegistry

import media.PlaybackError

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import source.DefaultSourceFactory
import source.MediaSource

import streams.EventSink
import streams.StreamHandlerAdapter

@RunWith(RobolectricTestRunner::class)
class VideoPlayerPluginTest {
	private val messenger = EngineMessenger()
	private val plugin = VideoPlayerPlugin(messenger, RuntimeEnvironment.getApplication(), TextureRegistry())
	private val events = ArrayList<Any?>()

	/**
	 * The user agent is always "UA"; mix goes straight to create and, as createsNetworkPlayer
	 * shows, true turns off audio-focus handling.
	 */
	private fun create(uri: String, hint: FormatHint? = null, headers: Map<String, String> = mapOf(), mix: Boolean = false) =
		plugin.create(CreationOptions(uri, hint, headers, "UA"), mix)

	private fun engine(ids: TexturePlayerIds) =
		(messenger.handlers["dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.${ids.playerId}"] as TexturePlayer).player as PlayerEngineImpl

	/**
	 * single fails the test unless the engine got exactly one media source.
	 */
	private fun source(ids: TexturePlayerIds) = engine(ids).mediaSources.single() as MediaSource

	private fun listen(ids: TexturePlayerIds) =
		(messenger.handlers["dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.${ids.playerId}"] as StreamHandlerAdapter)
			.onListen(null, object : EventSink {
				override fun success(event: Any?) {
					events.add(event)
				}
			})

	private fun listener(ids: TexturePlayerIds) = engine(ids).listeners.listeners.single() as PlayerListener

	@Test
	fun createsNetworkPlayer() {
		val ids = create("https://host/v.mpd", FormatHint.DASH, mapOf("Auth" to "t"), mix = true)
		// Player ids count from 1 and texture ids from 0, each rising by one per player.
		assertEquals(TexturePlayerIds(1, 0), ids)
		assertEquals(TexturePlayerIds(2, 1), create("https://host/w.mpd"))
		val engine = engine(ids)
		val source = source(ids)
		assertEquals("application/dash+xml", source.entry.localSettings.mimeType)
		// The same w_2 data factory is shared with the delegate and wraps an HttpSourceFactory
		// carrying the user agent, redirects and headers.
		val data = (source.factory as DefaultSourceFactory).dataFactory as w_2
		assertEquals(data, (source.factory as DefaultSourceFactory).delegate.dataFactory)
		val http = data.upstream as HttpSourceFactory
		assertEquals("UA", http.userAgent)
		assertTrue(http.allowRedirects)
		assertEquals(mapOf("Auth" to "t"), http.requestHeaders)
		// A network player is prepared at once, with audio content type 3.
		assertTrue(engine.prepared)
		assertEquals(3, engine.audioSettings.contentType)
		assertFalse(engine.handleAudioFocus)
		assertTrue(engine(create("http://host/v")).handleAudioFocus)
	}

	@Test
	fun networkRules() {
		val http = ((source(create("https://host/v")).factory as DefaultSourceFactory).dataFactory as w_2).upstream as HttpSourceFactory
		// With no headers given, the header map stays null rather than empty.
		assertNull(http.requestHeaders)
		// The hint sets the MIME type for SS, DASH and HLS; OTHER and no hint leave it null.
		val mimes = listOf(FormatHint.SS, FormatHint.DASH, FormatHint.HLS, FormatHint.OTHER, null).map { source(create("https://host/v", it)).entry.localSettings.mimeType }
		assertEquals(listOf("application/vnd.ms-sstr+xml", "application/dash+xml", "application/x-mpegURL", null, null), mimes)
	}

	@Test
	fun createsAssetAndRtspPlayers() {
		// An asset uri gets no data factory and ignores the HLS hint; an rtsp uri gets the RTSP
		// factory instead.
		val asset = source(create("asset:///flutter_assets/v.mp4", FormatHint.HLS))
		assertTrue(asset.factory is DefaultSourceFactory)
		assertNull((asset.factory as DefaultSourceFactory).dataFactory)
		assertNull(asset.entry.localSettings.mimeType)
		assertTrue(source(create("rtsp://host/live")).factory is `RtspMediaSource$Factory`)
	}

	@Test
	fun sendsEventsToTheStream() {
		val ids = create("https://host/v")
		val engine = engine(ids)
		engine.duration = 5000
		engine.videoWidth = 640
		engine.videoHeight = 480
		val listener = listener(ids)
		listener.onPlaybackStateChanged(2)
		// Nothing reaches events before a sink listens.
		assertTrue(events.isEmpty())
		listen(ids)
		listener.onPlaybackStateChanged(3)
		listener.onIsPlayingChanged(true)
		listener.onPlaybackStateChanged(3)
		listener.onPlaybackStateChanged(1)
		listener.onPlaybackStateChanged(4)
		listener.onPlaybackStateChanged(9)
		listener.onPlayerError(PlaybackError("bad", 2001))
		// BUFFERING and an InitializationEvent with 5000 ms and 640x480 come before the first
		// READY. The repeated ready state sends READY alone, and states 1, 4 and 9 map to IDLE,
		// ENDED and UNKNOWN.
		assertEquals(
			listOf(
				PlaybackStateChangeEvent(PlaybackState.BUFFERING), InitializationEvent(5000, 640, 480, 0),
				PlaybackStateChangeEvent(PlaybackState.READY), IsPlayingStateEvent(true), PlaybackStateChangeEvent(PlaybackState.READY),
				PlaybackStateChangeEvent(PlaybackState.IDLE), PlaybackStateChangeEvent(PlaybackState.ENDED), PlaybackStateChangeEvent(PlaybackState.UNKNOWN)
			), events.dropLast(1)
		)
		// Error 2001 ends the list with an ErrorEvent whose message names the error class and
		// text.
		assertEquals("Video player had error media.PlaybackError: bad", (events.last() as ErrorEvent).message)
	}

	@Test
	fun error1002SeeksToDefaultAndPreparesAgain() {
		val ids = create("https://host/v")
		listen(ids)
		val engine = engine(ids)
		// Seeks to 1234 ms and marks the engine unprepared, so the recovery's effect is visible.
		engine.seekTo(0, 1234, false)
		engine.prepared = false
		listener(ids).onPlayerError(PlaybackError("behind live window", 1002))
		// Error 1002 resets the position to the value the test name calls the default, prepares
		// again, and sends no event to the stream.
		assertEquals(-9223372036854775807L, engine.positionMs)
		assertTrue(engine.prepared)
		assertTrue(events.isEmpty())
	}

	@Test
	fun disposeClearsHandlersAndReleasesEngine() {
		val ids = create("https://host/v")
		val engine = engine(ids)
		plugin.dispose(ids.playerId)
		// Dispose removes the instance handler and releases the engine.
		assertFalse(messenger.handlers.containsKey("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.${ids.playerId}"))
		assertTrue(engine.released)
	}

	@Test
	fun messagesCompareByValue() {
		val options = CreationOptions("u", FormatHint.HLS, mapOf("a" to "b"), "ua")
		// CreationOptions compare and hash by all four fields, and toString lists them in
		// declaration order.
		assertEquals(options, CreationOptions("u", FormatHint.HLS, mapOf("a" to "b"), "ua"))
		assertEquals(options.hashCode(), CreationOptions("u", FormatHint.HLS, mapOf("a" to "b"), "ua").hashCode())
		assertNotEquals(options, CreationOptions("u", FormatHint.DASH, mapOf("a" to "b"), "ua"))
		assertEquals("CreationOptions(uri=u, formatHint=HLS, httpHeaders={a=b}, userAgent=ua)", options.toString())
		// Field order matters: swapping player and texture ids gives unequal values.
		assertNotEquals(TexturePlayerIds(1, 2), TexturePlayerIds(2, 1))
		assertEquals("TexturePlayerIds(playerId=3, textureId=7)", TexturePlayerIds(3, 7).toString())
		assertEquals(PlatformVideoViewCreationParams(4), PlatformVideoViewCreationParams(4))
		assertNotEquals(PlatformVideoViewCreationParams(4), PlatformVideoViewCreationParams(5))
		assertEquals("PlatformVideoViewCreationParams(playerId=4)", PlatformVideoViewCreationParams(4).toString())
		assertEquals(InitializationEvent(1, 2, 3, 90).hashCode(), InitializationEvent(1, 2, 3, 90).hashCode())
		assertNotEquals(InitializationEvent(1, 2, 3, 90), InitializationEvent(1, 3, 2, 90))
		assertEquals("InitializationEvent(duration=5000, width=1920, height=1080, rotationCorrection=0)", InitializationEvent(5000, 1920, 1080, 0).toString())
		assertNotEquals(IsPlayingStateEvent(true), IsPlayingStateEvent(false))
		assertEquals(PlaybackStateChangeEvent(PlaybackState.READY).hashCode(), PlaybackStateChangeEvent(PlaybackState.READY).hashCode())
		assertNotEquals(PlaybackStateChangeEvent(PlaybackState.READY), PlaybackStateChangeEvent(PlaybackState.ENDED))
	}
}
