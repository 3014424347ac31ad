/*
 * A linked node carrying one value.
 */
package home

/** A value node of strings.StringHelper: [value] is the value, [next] the following node. */
class ValueNode(val kind: Int) {
    /**
     * next starts null, and kind is fixed when the node is built.
     */
    var next: ValueNode? = null
    var value: Any? = null
}
