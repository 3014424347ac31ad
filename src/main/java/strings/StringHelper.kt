/*
 * toString follows next links from a placeholder head, which is never printed. Nodes 1 and 2 under
 * the name P give "P{1, 2}", and no nodes give "P{}".
 */
package strings

import home.ValueNode

/** Builds "Name{value, …}" from the value nodes chained after [tail]'s head. */
class StringHelper(private val name: String) {
    private val head = ValueNode(0)
    var tail = head

    override fun toString(): String =
        generateSequence(head.next) { it.next }.joinToString(", ", "$name{", "}") { it.value.toString() }
}
