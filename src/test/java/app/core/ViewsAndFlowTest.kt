/*
 * Tests four areas. These are the fragment lifecycle dispatcher, the search for the first visible
 * child of a layout, distinct-until-changed flow collection, and the slot set-up of kinds built
 * only by a constructor.
 */
package app.core

import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import e4.e_2
import k0.L_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class ViewsAndFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fragmentEventsReachTheRootManagerFirst() {
        val root = X.U_2(null)
        // leaf's manager belongs to a fragment whose manager belongs to another fragment of root's
        // manager, so each dispatch from leaf has two parent levels to climb.
        val leaf = X.U_2(X.z_2(X.U_2(X.z_2(root))))
        val f = X.z_2(leaf)
        with(leaf.n) {
            dispatchFragmentPreAttached(f, false)
            dispatchFragmentAttached(f, false)
            dispatchFragmentPreCreated(f, false)
            dispatchFragmentCreated(f, false)
            dispatchFragmentActivityCreated(f, false)
            dispatchFragmentViewCreated(f, View(app), false)
            dispatchFragmentPreStarted(f, false)
            dispatchFragmentResumed(f, false)
            dispatchFragmentPaused(f, false)
            dispatchFragmentStopped(f, false)
            dispatchFragmentSaveState(f, null, false)
            dispatchFragmentViewDestroyed(f, false)
            dispatchFragmentDestroyed(f, false)
            dispatchFragmentDetached(f, false)
        }
        (root.n.secondary as MutableList<Any?>).add(Any())
        assertThrows(ClassCastException::class.java) { leaf.n.dispatchFragmentResumed(f, false) }
    }

    @Test
    fun firstVisibleChildPrefersOneFullyInside() {
        // Against a parent spanning 0 to 100, child 0 lies before it, child 1 crosses its start,
        // child 2 lies fully inside and child 3 crosses its end.
        val bounds = listOf(-20 to -5, -10 to 10, 10 to 20, 90 to 110)
        val children = bounds.map { View(app) }
        val holder = MultiHolder(object : L_2 {
            override fun o() = 0
            override fun n() = 100
            override fun l(index: Int) = children[index]
            override fun v(child: View) = bounds[children.indexOf(child)].first
            override fun p(child: View) = bounds[children.indexOf(child)].second
        })
        val inside = 0x3006
        val overlapping = 0x0410
        // Searching forward returns child 2, which is fully inside. Searching backward from 3 to
        // the end bound -1 passes over child 3, which only overlaps, and still returns child 2.
        assertSame(children[2], holder.findFirstVisibleChild(0, 4, inside, overlapping))
        assertSame(children[2], holder.findFirstVisibleChild(3, -1, inside, overlapping))
        // Between children 0 and 1 none lies fully inside, so child 1, matched by the second flag
        // set, is returned as the fallback.
        assertSame(children[1], holder.findFirstVisibleChild(0, 2, inside, overlapping))
        // An empty range gives null, and so do zero flags, which no child can match.
        assertNull(holder.findFirstVisibleChild(2, 2, inside, overlapping))
        assertNull(holder.findFirstVisibleChild(0, 4, 0, 0))
    }

    @Test
    fun flowPassesOnlyChangedValues() {
        val received = ArrayList<Any?>()
        val collector = object : e_2 {
            override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
                received.add(value)
                return Unit
            }
        }
        val continuation = Continuation<Any?>(EmptyCoroutineContext) {}
        // Consecutive equal values are dropped, so 1,1,2,2,1 reaches the collector as 1,2,1, and m
        // returns Unit once the source ends.
        val same = Q.p_2 { previous, next -> previous == next }
        val source = com.google.android.gms.internal.measurement.G1_2(listOf(1, 1, 2, 2, 1))
        assertSame(Unit, MultiHolder(source, 0, same).m(collector, continuation))
        assertEquals(listOf(1, 2, 1), received)
        val suspending = object : e_2 {
            override fun emit(value: Any?, continuation: Continuation<Any?>): Any? = COROUTINE_SUSPENDED
        }
        // A collector that suspends makes m return COROUTINE_SUSPENDED at the first value.
        assertSame(COROUTINE_SUSPENDED, MultiHolder(source, 0, same).m(suspending, continuation))
    }

    @Test
    fun constructorOnlyKindsSetUpTheirSlots() {
        // Kind 27 copies l2.c_2.a: primary is a new object and secondary a new ten-element
        // LongArray, so writing to the copy leaves the shared array at 0.
        val copy = MultiHolder(27)
        assertNotSame(l2.c_2.a.primary, copy.primary)
        (copy.secondary as LongArray)[0] = 5L
        assertEquals(10, (copy.secondary as LongArray).size)
        assertEquals(0L, (l2.c_2.a.secondary as LongArray)[0])
        // Kind 8 starts with an empty SparseIntArray in primary and the shared A1.e_2.d in
        // secondary.
        val sparse = MultiHolder(8)
        assertEquals(0, (sparse.primary as SparseIntArray).size())
        assertSame(A1.e_2.d, sparse.secondary)
        val channel = l2.g()
        val view = View(app)
        val input = app.getSystemService(InputMethodManager::class.java)!!
        // The editor constructor registers itself on the channel as b and keeps the view in
        // secondary and the input method manager in primary.
        val editor = MultiHolder(view, input, channel)
        assertEquals(listOf(editor, view, input), listOf(channel.b, editor.secondary, editor.primary))
    }
}
