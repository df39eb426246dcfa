/*
 * Builds t_2 values either from a given name, pid and importance, or from the ActivityManager's
 * running processes. Only processes under this app's uid are kept, and d is set for the one whose
 * name equals the application's process name.
 */
package crashlytics

import ac.t_2
import android.app.ActivityManager
import android.content.Context
import util.q_2

fun createProcessInfo(processName: String, pid: Int = 0, importance: Int = 0): t_2 =
    t_2.a_2().apply {
        a = processName
        b = pid
        c = importance
        d = false
    }.a()

fun getAppProcesses(context: Context): List<t_2> {
    val uid = context.applicationInfo.uid
    val pn = context.applicationInfo.processName
    val procList =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
            ?: emptyList()
    return q_2.d0(procList)
        .filter { it.uid == uid }
        .map { info ->
            t_2.a_2().apply {
                // A running process without a name throws here rather than yielding a value.
                a = info.processName ?: throw NullPointerException("Null processName")
                b = info.pid
                c = info.importance
                d = info.processName == pn
            }.a()
        }
}
