/*
 * Runnable Robolectric example that creates one player through VideoPlayerPlugin, prints its ids
 * and every event on its stream, walks the engine's listener through buffering, ready, playing and
 * ended, and then disposes the player. Without the properties it plays an HLS playlist.
 */
package videoplayer

import engine.EngineMessenger
import engine.PlayerEngineImpl

import io.flutter.view.TextureRegistry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import streams.EventSink
import streams.StreamHandlerAdapter

/**
 * Does the host's part for one player: -Duri and -Dhint pick the video.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerExample {
	@Test
	fun play() {
		val messenger = EngineMessenger()
		val plugin = VideoPlayerPlugin(messenger, RuntimeEnvironment.getApplication(), TextureRegistry())
		val uri = System.getProperty("uri", "https://example.com/video.m3u8")
		val hint = FormatHint.valueOf(System.getProperty("hint", "HLS"))
		val ids = plugin.create(CreationOptions(uri, hint, mapOf<String, String>(), "ExamplePlayer"), false)
		println(ids)
		// The event channel name ends in the player id; this sink prints each event.
		val stream = messenger.handlers["dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.${ids.playerId}"]
		(stream as StreamHandlerAdapter).onListen(null, object : EventSink {
			override fun success(event: Any?) = println(event)
		})
		val engine = (messenger.handlers["dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi.${ids.playerId}"] as TexturePlayer).player as PlayerEngineImpl
		// Duration and size are set before the ready state, so the initialization event should
		// carry 5000 ms and 1920x1080.
		engine.duration = 5000
		engine.videoWidth = 1920
		engine.videoHeight = 1080
		val listener = engine.listeners.listeners[0] as PlayerListener
		// By the mapping VideoPlayerPluginTest checks, states 2, 3 and 4 are buffering, ready and
		// ended.
		listener.onPlaybackStateChanged(2)
		listener.onPlaybackStateChanged(3)
		listener.onIsPlayingChanged(true)
		listener.onPlaybackStateChanged(4)
		plugin.dispose(ids.playerId)
	}
}
