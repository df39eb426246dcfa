// Stand-in for the Play services Task API (the SDK can't be had here): a task that is already
// complete, with a result or a failure; listeners run on the given executor.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

/**
 * A failed task's result reads null here; Play services' getResult throws instead.
 */
class Task<T> private constructor(val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Runs inside this call; Play services runs it on the main thread.
        listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) executor.execute { listener.onSuccess(result as T) }
        return this
    }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> {
        exception?.let { e -> executor.execute { listener.onFailure(e) } }
        return this
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(e: Exception): Task<T> = Task(null, e)
    }
}

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
