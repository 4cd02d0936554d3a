/*
 * Robolectric tests for InstallerCallback's three jobs: logging install results under the
 * ProfileInstaller tag, opening data channels, and setting algorithmic darkening on WebSettings.
 * FirstPort shadows b_2.u so a test can fix the port of the first request, and host marks the
 * WebView feature supported and installs a converter built from the given function. Ports are
 * bound on loopback and freed after each check, so a later bind fails if anything still holds
 * them.
 */
package videoplayer

import android.os.Build
import android.support.v4.media.session.b_2
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebSettingsWrapper

import compat.WebFeatures
import compat.WebViewGlue

import datasource.DataRequest
import datasource.SourceException

import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboWebSettings
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

import rtp.TransferChannel
import rtp.UdpChannel

@RunWith(RobolectricTestRunner::class)
class InstallerCallbackTest {
    // Lets a test choose the port that the first channel's request (port 0) asks for.
    @Implements(b_2::class)
    class FirstPort {
        /**
         * port is static and stays set across tests; only a request for port 0 is redirected, and
         * other ports pass through.
         */
        companion object {
            var port = 0

            @JvmStatic @Implementation
            fun u(p: Int) = DataRequest(if (p == 0) port else p)
        }
    }

    private val lo = InetAddress.getLoopbackAddress()
    private var flag: Boolean? = null

    private fun bind(port: Int) = DatagramSocket(InetSocketAddress(lo, port))

    /**
     * Binding throws if the port is still held, so free also proves the port was released.
     */
    private fun free(port: Int) = bind(port).close()

    /**
     * Reads each log entry as its level, message and throwable.
     */
    private fun logs() = ShadowLog.getLogsForTag("ProfileInstaller").map { Triple(it.type, it.msg, it.throwable) }

    private fun host(convert: (WebSettings) -> Any) {
        WebFeatures.feature.supported = true
        WebViewGlue.provider.converter = WebkitToCompatConverterBoundaryInterface { convert(it) }
    }

    private fun darken(settings: WebSettings) = InstallerCallback.setAlgorithmicDarkening(settings, true)

    @Test
    fun logsResultsAndDiagnostics() {
        val e = Exception()
        // Kind 0 logs result codes 1 to 12 with the same exception, then one diagnostic.
        InstallerCallback(0).apply { for (code in 1..12) onResultReceived(code, e) }.onDiagnosticReceived()
        val names = listOf("INSTALL_SUCCESS", "ALREADY_INSTALLED", "UNSUPPORTED_ART_VERSION", "NOT_WRITABLE",
            "DESIRED_FORMAT_UNSUPPORTED", "BASELINE_PROFILE_NOT_FOUND", "IO_EXCEPTION", "PARSE_EXCEPTION", null,
            "INSTALL_SKIP_FILE_SUCCESS", "DELETE_SKIP_FILE_SUCCESS", null)
        // Indexes 5 to 7, codes 6 to 8, log at ERROR with the exception; the rest log at DEBUG
        // without it, and codes 9 and 12 have no name, so they log an empty message.
        val results = names.mapIndexed { i, n -> Triple(if (i in 5..7) Log.ERROR else Log.DEBUG, n?.let { "RESULT_$it" } ?: "", e.takeIf { i in 5..7 }) }
        assertEquals(results + Triple(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null), logs())
    }

    @Test
    fun kind4IsSilent() {
        // Kind 4 logs nothing, error codes included.
        InstallerCallback(4).apply { onResultReceived(7, Exception()); onResultReceived(1, null) }.onDiagnosticReceived()
        assertEquals(listOf<Any>(), logs())
    }

    @Test
    fun opensEvenPortWithOddNeighbourOrOneTransferChannel() {
        // Kind 0 opens an even local port paired with the next odd one.
        val channel = InstallerCallback(0).createAndOpenDataChannel(9) as UdpChannel
        val port = channel.localPort
        assertEquals(listOf(0, port + 1), listOf(port % 2, channel.pairedChannel.localPort))
        channel.close()
        // Freeing both ports shows that close released the pair too.
        free(port)
        free(port + 1)
        // Kind 2 returns a single TransferChannel instead; given 5, its request port is 10.
        assertEquals(10, (InstallerCallback(2).createAndOpenDataChannel(5) as TransferChannel).request.port)
    }

    @Test
    @Config(shadows = [FirstPort::class])
    fun oddFirstPortPairsBelowAndClosesWhenNeighbourTaken() {
        // Finds an odd port p where both p and p - 1 can be bound, by setting the low bit of a
        // system-chosen free port.
        val odd = generateSequence { bind(0).use { it.localPort } or 1 }.first { runCatching { free(it); free(it - 1) }.isSuccess }
        FirstPort.port = odd
        val channel = InstallerCallback(0).createAndOpenDataChannel(0) as UdpChannel
        // An odd first port is paired with the even port below it, which becomes the channel's own
        // port.
        assertEquals(listOf(odd - 1, odd), listOf(channel.localPort, channel.pairedChannel.localPort))
        channel.close()
        // With the even neighbour held, opening fails with SourceException; the later free shows
        // the odd port was released too.
        bind(odd - 1).use { assertThrows(SourceException::class.java) { InstallerCallback(0).createAndOpenDataChannel(0) } }
        free(odd)
    }

    @Test
    fun setsAlgorithmicDarkeningWhenSupported() {
        // The boundary records the flag it is given.
        host { WebSettingsBoundaryInterface { flag = it } }
        darken(RoboWebSettings())
        assertEquals(true, flag)
        // Once the feature is unsupported, darkening throws instead of doing nothing.
        WebFeatures.feature.supported = false
        assertThrows(UnsupportedOperationException::class.java) { darken(RoboWebSettings()) }
    }

    // The WebView's converter fails on a WebSettings it did not make (crbug.com/388824130).
    @Test
    fun fallsBackToNoOpOnlyForApi30Wrapper() {
        host { throw ClassCastException() }
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            // At SDK 30 a WebSettingsWrapper failure is logged under WebSettingsCompat and
            // swallowed, while a RoboWebSettings still throws.
            darken(WebSettingsWrapper())
            assertTrue(ShadowLog.getLogsForTag("WebSettingsCompat").single().throwable is ClassCastException)
            assertThrows(ClassCastException::class.java) { darken(RoboWebSettings()) }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // At the real SDK level the wrapper's failure propagates as well.
        assertThrows(ClassCastException::class.java) { darken(WebSettingsWrapper()) }
    }
}
