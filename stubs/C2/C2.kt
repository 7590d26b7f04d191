/* Stand-in for the instance-id results (shrunk into package C2): d_2 the new id, i_2 the previous token. */
package C2

class d_2(val a: String)

class i_2(val a: String)
