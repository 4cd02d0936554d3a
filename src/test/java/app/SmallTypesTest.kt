/*
 * Checks small value types: an IntentSenderData parcel round trip, FileIoException messages, and
 * the prev links of segments from the two segment constructors.
 */
package app

import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.Parcel

import app.intent.IntentSenderData
import app.tasks.FileIoException

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import sync.segments.CreateSegmentAction
import sync.segments.CreateSegmentFunction

@RunWith(RobolectricTestRunner::class)
class SmallTypesTest {
    /**
     * Intent does not override equals, so the intent is compared by its action.
     */
    private fun IntentSenderData.fields() = listOf(sender, intent?.action, flagValues, flagsMask)

    @Test
    fun intentSenderDataReadsBackWhatItWrote() {
        val intent = Intent("open")
        val sender = IntentSender(Binder())
        // The second case has a null sender and intent, so both must read back as null.
        for (data in listOf(IntentSenderData(sender, intent, 3, 7), IntentSenderData(null, null, 1, 2))) {
            val parcel = Parcel.obtain()
            data.writeToParcel(parcel, 0)
            // Rewinds so the creator reads from the first written field.
            parcel.setDataPosition(0)
            assertEquals(data.fields(), IntentSenderData.CREATOR.createFromParcel(parcel).fields())
            parcel.recycle()
        }
    }

    @Test
    fun fileIoExceptionMessages() {
        assertEquals("a -> b: r", FileIoException(File("a"), File("b"), "r").message)
        assertEquals("a: r", FileIoException(File("a"), null, "r").message)
        val cause = IndexOutOfBoundsException()
        val overflow = FileIoException(cause)
        // A bare IndexOutOfBoundsException gets the fixed overflow message and keeps itself as the
        // cause.
        assertEquals("CodedOutputStream was writing to a flat byte array and ran out of space.", overflow.message)
        assertSame(cause, overflow.cause)
    }

    @Test
    fun segmentsLinkToThePreviousOne() {
        val a = CreateSegmentFunction(1, null)
        val b = CreateSegmentAction(2, a)
        val c = CreateSegmentFunction(3, b)
        // Each segment should report zero pointers and the one built before it as prev.
        assertEquals(listOf(1L, null, 0, 2L, a, 0, 3L, b, 0), listOf(a, b, c).flatMap { listOf(it.id, it.prev, it.pointers) })
    }
}
