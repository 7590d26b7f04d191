/*
 * Covers MultiHolder kinds that pass calls on to a held object. These are key events sent as
 * message maps over an l2.g channel, interpreter calls dispatched by name to indexed handlers, a
 * value bound in a child scope, and a bundle forwarded together with a held target.
 */
package app.core

import A0.d0_2
import L2.x_2
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.google.android.gms.internal.measurement.G_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForwardingTest {
    /**
     * Typed reports a fixed Unicode code point, so the test can feed a dead accent followed by a
     * letter without a real key map.
     */
    class Typed(private val codePoint: Int) : KeyEvent(ACTION_DOWN, KEYCODE_UNKNOWN) {
        override fun getUnicodeChar(): Int = codePoint
    }

    @Test
    fun keyPressesAreForwardedAndAnswered() {
        var received: HashMap<String, Any?>? = null
        // The x_2 handler stands for the far end of the channel: it records each message map and
        // answers handled=true, which the reply chain passes on into d0_2.handled.
        val holder = MultiHolder(l2.g(x_2(handler = { received = it; mapOf("handled" to true) })))
        val reply = d0_2()
        holder.a(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), reply)
        assertEquals(true, reply.handled)
        // A down event for KEYCODE_A, code 29, yields type keydown, keymap android, that key code
        // and the character a.
        assertEquals(listOf("keydown", "android", 29, "a"), listOf("type", "keymap", "keyCode", "character").map { received!![it] })
        holder.a(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), d0_2())
        assertEquals("keyup", received!!["type"])
        // A combining grave accent is held by the character tracker and joined with the next key,
        // so the following e is sent as è.
        holder.a(Typed('`'.code or KeyCharacterMap.COMBINING_ACCENT), d0_2())
        holder.a(Typed('e'.code), d0_2())
        assertEquals("\u00e8", received!!["character"])
        received = null
        val other = d0_2()
        // An ACTION_MULTIPLE event is not sent: no message reaches the handler, and the reply is
        // false at once.
        holder.a(KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A), other)
        assertEquals(false, other.handled)
        assertNull(received)
    }

    data class Text(val text: String) : o_2

    /**
     * Each Handler registers its names as G_2 entries and answers with its tag, the called name
     * and the argument count, so the result shows which handler ran.
     */
    class Handler(private val tag: String, vararg names: String) : t_2(names.map { G_2(it) }) {
        override fun b(name: String, scope: x_2, args: List<o_2>): o_2 = Text("$tag:$name:${args.size}")
    }

    @Test
    fun callsGoToTheHandlerIndexedLastUnderTheirName() {
        // A handler indexed later replaces earlier ones for the same name, so sub goes to second
        // while add stays with first. A name never indexed falls to the default handler given to
        // the constructor, and a value that is not a call comes back unchanged.
        val holder = MultiHolder(HashMap<String, t_2>(), 0, Handler("default"))
        holder.indexEntries(Handler("first", "add", "sub"))
        holder.indexEntries(Handler("second", "sub"))
        val scope = x_2()
        assertEquals(Text("first:add:1"), holder.evaluate(scope, r_2("add", listOf(Text("x")))))
        assertEquals(Text("second:sub:0"), holder.evaluate(scope, r_2("sub", emptyList())))
        assertEquals(Text("default:mul:0"), holder.evaluate(scope, r_2("mul", emptyList())))
        val plain = Text("plain")
        assertSame(plain, holder.evaluate(scope, plain))
    }

    @Test
    fun valueIsBoundInAChildScope() {
        val parent = x_2()
        val value = Text("v")
        // c binds the value under the holder's name in a new child of the parent scope and leaves
        // the parent's values empty.
        val child = MultiHolder(parent, 0, "name").c(value)
        assertSame(parent, child.parent)
        assertSame(value, child.values["name"])
        assertTrue(parent.values.isEmpty())
    }

    @Test
    fun bundleIsForwardedWithTheHeldTarget() {
        val target = a1.z_2()
        val p = a1.p_2()
        val bundle = Bundle()
        val m = D0.m_2()
        // b passes the held p_2, along with the bundle and m, on to target.q.
        MultiHolder(target, 0, p).b(bundle, m)
        assertEquals(listOf(p, bundle, m), listOf(target.p, target.bundle, target.m))
    }
}
