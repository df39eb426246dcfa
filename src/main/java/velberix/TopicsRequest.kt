/*
 * Holds an SDK name and a record-observation flag, which default to empty and false. Two requests
 * are equal when both values match, and they then hash alike.
 */
package velberix

class TopicsRequest(
    val adsSdkName: String = "",
    val shouldRecordObservation: Boolean = false
) {

    class Builder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false

        return adsSdkName == other.adsSdkName && shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        var result = adsSdkName.hashCode()
        // Boolean.hashCode on the JVM is 1231 for true and 1237 for false, so the flag always
        // changes the result.
        result = result * 31 + shouldRecordObservation.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
