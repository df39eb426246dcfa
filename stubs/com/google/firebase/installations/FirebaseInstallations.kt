// Stand-in for Firebase Installations (a service that can't be had here): an installation id made
// once and kept in memory, written to the log.
package com.google.firebase.installations

import android.util.Log
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstallations private constructor() {
    /**
     * New in each process here; Firebase keeps the id across launches of the app.
     */
    private val installationId = UUID.randomUUID().toString()

    val id: Task<String>
        get() {
            Log.i("FirebaseInstallations", "id=$installationId")
            return Task.forResult(installationId)
        }

    companion object {
        private val INSTANCE = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = INSTANCE
    }
}
