/*
 * Stand-in for the Umeng update agent's listener (no registry serves the SDK). Status 0: a newer
 * release (updateInfo), 1: none newer, 3: no answer from the update server.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
