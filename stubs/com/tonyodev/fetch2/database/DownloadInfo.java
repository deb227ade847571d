/*
 * Holds one download's fields as public, mutable values; setExtras stores a copy of the given map,
 * so the caller's later edits don't reach it.
 */
package com.tonyodev.fetch2.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Fetch2's DownloadInfo (not served): the stored record of one download.
 */
public class DownloadInfo {
    public int id;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int group;
    public int priority;
    public Map<String, String> headers = new HashMap<>();
    public long downloaded;
    public long total = -1L;
    public int status;
    public int error;
    public int networkType;
    public long created = System.currentTimeMillis();
    public String tag;
    public int enqueueAction;
    public long identifier;
    public boolean downloadOnEnqueue = true;
    public Map<String, String> extras = new HashMap<>();
    public int autoRetryMaxAttempts;
    public int autoRetryAttempts;

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setEnqueueAction(int enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = new HashMap<>(extras);
    }
}
