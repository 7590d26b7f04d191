/*
 * Tests MultiHolder kinds that complete tasks. These are the in-app review request, the failing of
 * pending results with a Status, and an instance-id success listener that passes a changed token
 * on to messaging.
 */
package app.core

import L2.l_2
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import d2.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @Test
    fun reviewWithoutPlayStoreFailsAtOnce() {
        // With no Play Store service the review task fails at once with a k_2 carrying code -1 and
        // the error text, and an error is logged under the PlayCore tag.
        val task = MultiHolder(e2.e_2(null, "app.core")).requestInAppReview()
        val status = (task.exception as B1.k_2).a
        assertEquals(-1, status.code)
        assertEquals(
            "Review Error(-1): The Play Store app is either not installed or not the official version. " +
                "(https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)",
            status.message
        )
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { it.type == Log.ERROR })
    }

    @Test
    fun reviewIsAnsweredByTheServiceOnTheMainThread() {
        val service = f2.h_2()
        // With a service present the task stays open until the main looper runs. The result bundle
        // then holds the package name, and the service's pending list e ends up empty.
        val task = MultiHolder(e2.e_2(service, "app.core")).requestInAppReview()
        assertFalse(task.isComplete)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("app.core", (task.result as Bundle).getString("package_name"))
        assertTrue(service.e.isEmpty())
    }

    @Test
    fun pendingResultsFailWithTheStatus() {
        // Kind 5 keeps in secondary a map from task sources to a flag. notifyPendingResults(false,
        // status) fails only the sources marked true, while passing true also fails the unmarked
        // ones.
        val holder = MultiHolder(5)
        val marked = j_2()
        val unmarked = j_2()
        val tasks = holder.secondary as MutableMap<Any?, Any?>
        tasks[marked] = true
        tasks[unmarked] = false
        val status = Status(8, "gone", null, null)
        holder.notifyPendingResults(false, status)
        assertSame(status, (marked.a.exception as B1.d_2).a)
        assertFalse(unmarked.a.isComplete)
        holder.notifyPendingResults(true, status)
        assertSame(status, (unmarked.a.exception as B1.d_2).a)
    }

    @Test
    fun listenersHearOnlyAChangedId() {
        val instanceId = FirebaseInstanceId()
        instanceId.h.add(l_2(FirebaseMessaging()))
        FirebaseMessaging.n.token = null
        // onSuccess compares the new id with the previous token. An equal id reaches no listener,
        // while a different id, or any id when there is no previous token, reaches
        // FirebaseMessaging's token store.
        MultiHolder(instanceId, 0, C2.i_2("same")).onSuccess(C2.d_2("same"))
        assertNull(FirebaseMessaging.n.token)
        MultiHolder(instanceId, 0, C2.i_2("old")).onSuccess(C2.d_2("new"))
        assertEquals("new", FirebaseMessaging.n.token)
        MultiHolder(instanceId, 0, null).onSuccess(C2.d_2("first"))
        assertEquals("first", FirebaseMessaging.n.token)
    }
}
