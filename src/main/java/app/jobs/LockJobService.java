/*
 * Job entry point that asks elvinConnectionService to start the lock service.
 */
package app.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;

/** The scheduled job: it starts the lock service when the lock is on. */
public class LockJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        elvinConnectionService.startLockService(this);
        // false means the work finished on this thread, so the run is over once this returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks the system not to retry this run.
        return false;
    }
}
