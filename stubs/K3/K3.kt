/* Stand-in for the shrunk name of Kotlin's Continuation (package K3). */
package K3

typealias f_2 = kotlin.coroutines.Continuation<Any?>
