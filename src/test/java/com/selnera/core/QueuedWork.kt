package com.selnera.core

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobScheduler

/** Robolectric's job scheduler, also keeping the work that is enqueued for each job, as the platform does. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class ShadowWorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    val work = mutableMapOf<Int, MutableList<Intent>>()

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        this.work.getOrPut(job.id) { mutableListOf() } += work.intent
        return super.enqueue(job, work)
    }
}

/** Empties the static map [field] of [owner], which a library keeps across tests. */
private fun forget(owner: Class<*>, field: String) = owner.getDeclaredField(field)
    .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

/** JobIntentService keeps each service's enqueuer, with an earlier test's job scheduler, across tests. */
fun forgetEnqueuers() = forget(JobIntentService::class.java, "sClassWorkEnqueuer")

/** FileProvider keeps each authority's roots, in an earlier test's folders, across tests. */
fun forgetFileProviderRoots() = forget(FileProvider::class.java, "sCache")

/**
 * Runs the pending job [jobId] as the platform runs it: the service that the manifest declares for the
 * job's component handles each intent enqueued for it on a worker thread. Returns the intents.
 */
fun runQueuedWork(jobId: Int): List<Intent> {
    val app = RuntimeEnvironment.getApplication()
    val scheduler = app.getSystemService(JobScheduler::class.java)
    val job = scheduler.getPendingJob(jobId)!!
    // The platform refuses a job whose service the manifest doesn't declare, or declares unprotected.
    val declared = app.packageManager.getServiceInfo(job.service, 0)
    assertEquals(Manifest.permission.BIND_JOB_SERVICE, declared.permission)
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(declared.name) as Class<out JobIntentService>).create().get()
    val handleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
    val work = Shadow.extract<ShadowWorkKeepingJobScheduler>(scheduler).work.remove(jobId).orEmpty()
    Thread { work.forEach { handleWork.invoke(service, it) } }.apply { start() }.join()
    scheduler.cancel(jobId)
    shadowOf(Looper.getMainLooper()).idle()
    return work
}
