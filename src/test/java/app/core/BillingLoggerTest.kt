/*
 * Checks the billing logger held in MultiHolder. Each log call wraps its message in an envelope
 * stamped with a copy of the metadata, then sends it through the d0_2 sink in the holder's
 * secondary slot. The first test traces how the code and value stamps differ from call to call.
 * The second shows that null messages send nothing and that a failure is caught and only logged
 * under the BillingLogger tag.
 */
package app.core

import A0.d0_2
import com.google.android.gms.internal.play_billing.I1_2
import com.google.android.gms.internal.play_billing.m1_2
import com.google.android.gms.internal.play_billing.w1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillingLoggerTest {
    private val metadata = w1_2()
    private val holder = MultiHolder(RuntimeEnvironment.getApplication(), metadata)

    /**
     * Each envelope reaches the transport as the bytes of its text form, so decoding them back to
     * String lets the tests match on the metadata= and payload= sections.
     */
    private fun sent(): List<String> = (holder.secondary as d0_2).b.sent.map { String(it) }

    @Test
    fun codeIsKeptAndValueGoesOnOneEnvelope() {
        holder.logEvent(m1_2())
        holder.logEventWithCode(m1_2(), 5)
        holder.logEventWithValue(m1_2(), 7, 42L)
        holder.logEventWithFlags(m1_2(), 8, 9L, true)
        // The metadata text of each envelope shows the pattern: the code-only call keeps value 0,
        // and the flags call stamps both code 8 and value 9.
        val metadataText = sent().map { it.substringAfter("metadata=").substringBefore(", payload") }
        assertEquals(
            listOf("w1_2(code=0, value=0)", "w1_2(code=5, value=0)", "w1_2(code=7, value=42)", "w1_2(code=8, value=9)"),
            metadataText
        )
        assertTrue(sent()[3].endsWith("payload=m1_2(details=C1_2(flag=true)))"))
        // The holder's own metadata ends with the last code, 8, but value 0, so values go only
        // onto the envelope's copy; the object passed to the constructor stays at 0 and 0.
        assertEquals(w1_2(8, 0L), holder.primary)
        assertEquals(w1_2(0, 0L), metadata)
    }

    @Test
    fun nullsSendNothingAndFailuresAreOnlyLogged() {
        holder.logMessage(null, metadata)
        holder.logResult(null, metadata)
        holder.logBillingEvent(null)
        assertEquals(0, sent().size)
        // A primary that is not a w1_2 makes the next log fail, and the test expects no send and
        // only a log line.
        holder.primary = "not metadata"
        holder.logBillingEvent(I1_2())
        assertEquals(0, sent().size)
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").any { it.msg == "Unable to log." })
    }
}
