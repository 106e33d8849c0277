/*
 * Checks that the DataStoreManager singleton gives nothing for keys never written, then stores a
 * string, an int and a boolean and reads each back. Each read polls, because the writes finish
 * later.
 */
package com.seltatra.record.scaffold

import org.robolectric.RuntimeEnvironment
import com.seltatra.record.scaffold.datastore.DataStoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    /** saveValue writes in the background: wait for the value to arrive. */
    private fun <T> awaitValue(read: () -> T?, expected: T): T? {
        // Polls every 20 ms for up to five seconds. The final read is returned even on timeout, so
        // a slow write fails as an assertEquals mismatch rather than hanging.
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        return read()
    }

    @Test
    fun savesAndReadsStringIntAndBoolean() {
        val store = DataStoreManager.getInstance(RuntimeEnvironment.getApplication())
        assertNull(store.getValue("nickname_test"))
        // An unwritten boolean key reads as false rather than null.
        assertFalse(store.getBooleanValue("flag_test"))

        store.saveValue("nickname_test", "张三")
        store.saveValue("record_show_type_test", 3)
        store.saveValue("flag_test", true)

        assertEquals("张三", awaitValue({ store.getValue("nickname_test") }, "张三"))
        assertEquals(3, awaitValue({ store.getIntValue("record_show_type_test") }, 3))
        assertEquals(true, awaitValue({ store.getBooleanValue("flag_test") }, true))
    }
}
