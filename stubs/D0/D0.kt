/* Stand-in for a library class shrunk into package D0; it is only passed along. */
package D0

class m_2
