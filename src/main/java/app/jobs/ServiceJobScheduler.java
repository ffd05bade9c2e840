/*
 * Registers LockJobService with the system JobScheduler to run every 15 minutes.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

/** Has the system start the lock service again now and then, should it have been stopped. */
public class ServiceJobScheduler {

    public static void scheduleJob(Context context) {
        // With job id 1, scheduling again replaces a pending job that has the same id. 15 minutes
        // is the platform's shortest periodic interval.
        JobInfo job = new JobInfo.Builder(1, new ComponentName(context, LockJobService.class))
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
