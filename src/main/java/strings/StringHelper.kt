package strings

import home.HomeAdView

/** Builds "Name{value, …}" from the value nodes chained after [tail]'s head. */
class StringHelper(private val name: String) {
    private val head = HomeAdView(0)
    var tail = head

    override fun toString(): String =
        generateSequence(head.next) { it.next }.joinToString(", ", "$name{", "}") { it.callback.toString() }
}
