/*
 * Tests the Gservices settings lookup and the transport backend table read from the manifest. Each
 * call to read builds a new holder, but every holder goes through the process-wide cache in
 * w1_2.a, so every test starts by resetting it. The tests cover when a cached value is reused,
 * when a prefixed bulk load answers instead of a single query, and when a value is not cached at
 * all.
 */
package app.core

import android.content.ContentValues
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gsf.GservicesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsAndBackendTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun read(key: String) = MultiHolder(G1_2(app), 0, key).getGservicesValue()

    private fun provider() = Robolectric.setupContentProvider(GservicesProvider::class.java, v1_2.a.authority)

    @Before
    fun resetProcessWideCache() {
        // Clearing the string cache and the bulk-load flag, and restoring the prefix list, keeps
        // values cached by one test from answering the next.
        w1_2.a.b = null
        w1_2.a.h = false
        w1_2.a.i = arrayOf("measurement.")
    }

    @Test
    fun settingIsCachedUntilTheProviderChanges() {
        val provider = provider()
        provider.values["key"] = "one"
        assertEquals("one", read("key"))
        assertNull(read("missing"))
        // Changing the provider's map directly notifies no one, so the cached one is still read.
        // Inserting through the resolver fires the content observer that resets the cache, so
        // three is read after it.
        provider.values["key"] = "two"
        assertEquals("one", read("key"))
        app.contentResolver.insert(v1_2.a, ContentValues().apply { put("key", "three") })
        assertEquals("three", read("key"))
    }

    @Test
    fun prefixedSettingsComeFromOneBulkLoad() {
        val provider = provider()
        // Reading a key under a prefix in w1_2.a.i loads every entry with that prefix at once. A
        // prefixed key added afterwards misses that load and reads null, while keys outside the
        // prefixes are still queried one by one.
        provider.values["measurement.a"] = "1"
        provider.values["other"] = "2"
        assertEquals("1", read("measurement.a"))
        provider.values["measurement.b"] = "3"
        assertNull(read("measurement.b"))
        assertEquals("2", read("other"))
    }

    @Test
    fun failedProviderGivesNullThatIsNotCached() {
        // With no provider registered the read gives null without caching it, so the value is
        // found once the provider exists.
        assertNull(read("key"))
        provider().values["key"] = "value"
        assertEquals("value", read("key"))
    }

    @Test
    fun backendTableIsReadOnceFromTheManifest() {
        // lookupBackendFactory reads the name-to-class table from manifest metadata into secondary
        // on first use. It builds the factory for a known name, gives null for an unknown one, and
        // keeps the same table afterwards.
        val holder = MultiHolder(app)
        assertTrue(holder.lookupBackendFactory("cct") is CctBackendFactory)
        val table = holder.secondary
        assertEquals(mapOf("cct" to CctBackendFactory::class.java.name), table)
        assertNull(holder.lookupBackendFactory("unknown"))
        assertSame(table, holder.secondary)
    }
}
