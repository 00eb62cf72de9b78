package app.functional

import kotlinx.coroutines.Job

/**
 * What swapAndRun keeps for the call in progress: the job it runs in and the key it runs with, so that a
 * later call can cancel and join that job.
 */
class SwapEntry<T>(val job: Job, val value: T)
