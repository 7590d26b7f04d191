/*
 * Stand-in for two classes shrunk into package B2, each holding several small functions told apart
 * by a tag given at construction.
 */
package B2

import A0.d0_2
import com.google.android.gms.internal.play_billing.E1_2

/** Tag 1 turns a billing envelope into bytes, its text form. */
class f_2(private val tag: Int) {
    fun apply(value: Any): ByteArray = when (tag) {
        1 -> (value as E1_2).toString().toByteArray()
        else -> throw IllegalArgumentException("Unknown tag $tag")
    }
}

/**
 * A reply to a message. Tag 18 reads "handled" from the answer map and passes it to the inner
 * reply in target; tag 12 hands that Boolean to the d0_2 in target.
 */
class b_2(private val tag: Int, private val target: Any) {
    fun reply(answer: Any?) {
        when (tag) {
            18 -> (target as b_2).reply((answer as Map<*, *>)["handled"] as Boolean)
            12 -> (target as d0_2).b(answer as Boolean)
            else -> throw IllegalArgumentException("Unknown tag $tag")
        }
    }
}
