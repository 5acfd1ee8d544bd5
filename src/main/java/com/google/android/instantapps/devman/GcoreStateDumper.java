/*
 * Holds the last Play services connection result set by a caller and writes it as a status section
 * for a dump. The output covers three cases: no result recorded, success, or failure with the
 * error code. For example, a failed result with code 2 prints "Failed to connect to GmsCore. Error
 * code 2".
 */
package com.google.android.instantapps.devman;

import com.google.android.gms.common.ConnectionResult;

import java.io.PrintWriter;

public class GcoreStateDumper {
    private ConnectionResult lastKnownConnectionResult;

    public void setLastKnownConnectionResult(ConnectionResult lastKnownConnectionResult) {
        this.lastKnownConnectionResult = lastKnownConnectionResult;
    }

    void dump(PrintWriter writer) {
        writer.println("===== Google Play services =====");
        String resultDescription;
        if (lastKnownConnectionResult == null) {
            resultDescription = "Google Play services information not available.";
        } else if (lastKnownConnectionResult.isSuccess()) {
            resultDescription = "Connected to GmsCore";
        } else {
            resultDescription = "Failed to connect to GmsCore. Error code "
                    + lastKnownConnectionResult.getErrorCode();
        }
        writer.println(resultDescription);
    }
}
