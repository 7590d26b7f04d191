/* Stand-in for the Play services exceptions that carry a Status (shrunk into package B1). */
package B1

import com.google.android.gms.common.api.Status

open class d_2(val a: Status) : Exception("${a.code}: ${a.message}")

class k_2(status: Status) : d_2(status)
