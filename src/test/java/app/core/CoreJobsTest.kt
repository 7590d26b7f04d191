/*
 * Exercises four unrelated MultiHolder kinds: the file lock at kind 9, cached permission checks,
 * Reed-Solomon check words over a Galois field, and the entry list printed by toString. Each test
 * builds its holder through the matching constructor or factory and checks only the slots and
 * results that kind uses.
 */
package app.core

import android.Manifest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.channels.FileChannel

@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fileLockIsReleasedForTheNextAcquire() {
        // acquireFileLock creates generatefid.lock in filesDir and keeps the locked FileChannel in
        // primary. releaseLock must close that channel, and the second acquire in the same process
        // confirms the lock was freed.
        val first = MultiHolder.acquireFileLock(app)!!
        assertEquals(9, first.kind)
        assertTrue(File(app.filesDir, "generatefid.lock").exists())
        first.releaseLock()
        assertFalse((first.primary as FileChannel).isOpen)
        val second = MultiHolder.acquireFileLock(app)
        assertNotNull(second)
        second!!.releaseLock()
    }

    @Test
    fun permissionChecksAreCachedInTheirOwnSlots() {
        assertSame(MultiHolder.getInstance(), MultiHolder.getInstance())
        // A holder checks each permission once and keeps the answer, so this one stays false after
        // the grant, while a holder built after the grant sees true.
        val denied = MultiHolder(0, false)
        assertFalse(denied.hasNetworkStatePermission(app))
        assertFalse(denied.hasWakeLockPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK)
        assertFalse(denied.hasNetworkStatePermission(app))
        val granted = MultiHolder(0, false)
        assertTrue(granted.hasNetworkStatePermission(app))
        // Primary is still null after the network-state check, so that answer is kept in a slot of
        // its own.
        assertEquals(null, granted.primary)
        assertTrue(granted.hasWakeLockPermission(app))
    }

    @Test
    fun reedSolomonFillsTheCheckWords() {
        // GF(256) is built from primitive polynomial 0x011D with generator base 0.
        val holder = MultiHolder(U2.a_2(0x011D, 256, 0))
        val data = intArrayOf(0x10, 0x20, 0x0C, 0x56, 0x61, 0x80, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11)
        // The last ten words start at zero and are overwritten with the check words computed from
        // the first sixteen.
        val words = data + IntArray(10)
        holder.computeErrorCorrection(words, 10)
        assertArrayEquals(intArrayOf(0xA5, 0x24, 0xD4, 0xC1, 0xED, 0x36, 0xC7, 0x87, 0x2C, 0x55), words.copyOfRange(16, 26))
        // Zero check words, or as many check words as the whole array, leave no data to encode and
        // throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { holder.computeErrorCorrection(IntArray(4), 0) }
        assertThrows(IllegalArgumentException::class.java) { holder.computeErrorCorrection(IntArray(4), 4) }
    }

    class Foo

    @Test
    fun toStringListsTheEntries() {
        // toString prints the simple class name of primary, then each added entry in order as
        // name=value, with the value printed as null when it is null.
        val holder = MultiHolder(Foo())
        holder.addEntry(1, "a")
        holder.addEntry(null, "b")
        assertEquals("Foo{a=1, b=null}", holder.toString())
    }
}
