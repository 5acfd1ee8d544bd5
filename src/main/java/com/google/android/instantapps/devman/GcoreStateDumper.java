package com.google.android.instantapps.devman;

import com.google.android.gms.common.ConnectionResult;

import java.io.PrintWriter;

/**
 * Holds the latest Play services connection result for dump output; null until one is recorded.
 */
public class GcoreStateDumper {
    private ConnectionResult lastKnownConnectionResult;

    public void setLastKnownConnectionResult(ConnectionResult lastKnownConnectionResult) {
        this.lastKnownConnectionResult = lastKnownConnectionResult;
    }

    void dump(PrintWriter writer) {
        writer.println("===== Google Play services =====");
        String resultDescription;
        // No result recorded yet.
        if (lastKnownConnectionResult == null) {
            resultDescription = "Google Play services information not available.";
        } else if (lastKnownConnectionResult.isSuccess()) {
            resultDescription = "Connected to GmsCore";
        } else {
            int errorCode = lastKnownConnectionResult.getErrorCode();
            // 52 is only an initial capacity; the builder grows if the text is longer.
            resultDescription = new StringBuilder(52)
                    .append("Failed to connect to GmsCore. Error code ")
                    .append(errorCode)
                    .toString();
        }
        writer.println(resultDescription);
    }
}
