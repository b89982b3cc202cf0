package com.zallabex.lose.weight.workout.model;

/**
 * What the update check found: the package to open, its latest version and the activity of a
 * backup app.
 */
public class UpdateInfo {
    public final String targetPackage;
    public final String latestVersion;
    public final String backupPath;

    public UpdateInfo(String targetPackage, String latestVersion, String backupPath) {
        this.targetPackage = targetPackage;
        this.latestVersion = latestVersion;
        this.backupPath = backupPath;
    }
}
