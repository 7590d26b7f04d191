/* Stand-in for a library class shrunk into package A3, used only through its copy constructor. */
package A3

class d_2() {
    constructor(other: d_2) : this()
}
