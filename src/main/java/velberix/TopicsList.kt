/*
 * Wraps a list of Topic values for comparison and printing.
 */
package velberix

import java.util.Objects

class TopicsList(
    val topics: List<Topic>
) {

    /**
     * Equal lists must have the same size and the same distinct elements, in any order; [a, a, b]
     * equals [a, b, b].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsList) return false
        if (this.topics.size != other.topics.size) {
            return false
        }
        val listA = HashSet(this.topics)
        val listB = HashSet(other.topics)
        return listA == listB
    }
    override fun hashCode() = Objects.hash(topics)
    override fun toString() = "Topics=$topics"
}
