package kh

import kotlinx.coroutines.flow.FlowCollector

/** The shrunk build's wrapper around a flow collector: passes the collector on as it is. */
object v_2 {
    fun <T> a(collector: FlowCollector<T>): FlowCollector<T> = collector
}
