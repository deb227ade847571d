package ii;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Fetch2's DownloadInfo (not served): the stored record of one download.
 */
public class c_2 {
    public int w;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int A;
    public int priority;
    public Map<String, String> C = new HashMap<>();
    public long D;
    public long E = -1L;
    public int status;
    public int error;
    public int networkType;
    public long I = System.currentTimeMillis();
    public String J;
    public int enqueueAction;
    public long L;
    public boolean M = true;
    public Map<String, String> extras = new HashMap<>();
    public int O;
    public int P;

    public void x(String namespace) {
        this.namespace = namespace;
    }

    public void G(String url) {
        this.url = url;
    }

    public void r(String file) {
        this.file = file;
    }

    public void z(int priority) {
        this.priority = priority;
    }

    public void E(int status) {
        this.status = status;
    }

    public void y(int error) {
        this.error = error;
    }

    public void m(int networkType) {
        this.networkType = networkType;
    }

    public void l(int enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public void q(Map<String, String> extras) {
        this.extras = new HashMap<>(extras);
    }
}
