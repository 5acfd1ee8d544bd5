/*
 * Abstract job service base that holds a private logger; subclasses implement the job callbacks.
 */
package com.google.android.instantapps.common;

import android.app.job.JobService;

public abstract class BaseHygieneJobService extends JobService {
  private static final Logger logger = new Logger("BaseHygieneJobService");

}
