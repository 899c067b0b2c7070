package com.evrivio.android.interfaces;

/**
 * Interface for displaying of ProgressBar
 */

public interface IPreloader {

    /**
     * Shows the progress bar; dismissProgressBar hides it again.
     */
    public void showProgressBar();

    public void dismissProgressBar();
}
