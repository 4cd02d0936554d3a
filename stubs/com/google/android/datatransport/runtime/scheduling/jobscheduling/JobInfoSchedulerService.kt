// Stand-in for Firebase datatransport's JobInfoSchedulerService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    /**
     * Returns false without uploading anything, whereas the real service starts an upload and
     * returns true.
     */
    override fun onStartJob(params: JobParameters?) = false

    override fun onStopJob(params: JobParameters?) = false

    companion object {
        @JvmField val a = Any()
    }
}
