/*
 * Stand-in for the Umeng update agent (no registry serves the SDK and its update server can't be
 * reached here). The release that the server would publish is set only by a test's own call;
 * none is published by default, which answers as a timeout.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NEWER = 0;
    private static final int STATUS_NONE_NEWER = 1;
    private static final int STATUS_TIMEOUT = 3;
    private static UpdateResponse published;
    private static UmengUpdateListener listener;

    /** For tests: the release the update server publishes, or null for no answer. */
    public static void setPublishedRelease(UpdateResponse release) {
        published = release;
    }

    /** The stand-in checks on any network, which is all the app asks. */
    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Compares the published release with the installed one and answers the listener later. */
    public static void update(Context context) {
        final UpdateResponse release = published;
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final int status = release == null ? STATUS_TIMEOUT
                : release.versionCode > installed ? STATUS_NEWER : STATUS_NONE_NEWER;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(status, status == STATUS_NEWER ? release : null);
                }
            }
        });
    }

    /**
     * Shows a plain dialog whose OK button only closes it, while the real Umeng agent's update
     * dialog offers to download the new release.
     */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context)
                .setTitle(updateInfo.version)
                .setMessage(updateInfo.updateLog)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
