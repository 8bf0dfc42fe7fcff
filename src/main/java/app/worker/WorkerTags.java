/*
 * Holds one log tag string, built once by Logger.tagWithPrefix when the class loads.
 */
package app.worker;

import androidx.work.Logger;

public abstract class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");

}
