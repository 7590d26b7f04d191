/* Stand-in for two library classes shrunk into package Z1; they are only stored. */
package Z1

class d0_2

class f1_2
