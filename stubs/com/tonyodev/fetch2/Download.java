package com.tonyodev.fetch2;

import java.util.Map;

/**
 * Stands in for Fetch2's Download (not served): the read side of a queued or finished download.
 */
public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    int getGroup();

    int getPriority();

    Map<String, String> getHeaders();

    long getDownloaded();

    long getTotal();

    int getStatus();

    int getError();

    int getNetworkType();

    long getCreated();

    String getTag();

    int getEnqueueAction();

    long getIdentifier();

    boolean getDownloadOnEnqueue();

    Map<String, String> getExtras();

    int getAutoRetryMaxAttempts();

    int getAutoRetryAttempts();
}
