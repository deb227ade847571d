package links;

import linkdata.LinkData;

/** An app link waiting to be handled; linkData is null when the app was opened without one. */
public class PendingLinkData {

    public final LinkData linkData;

    public PendingLinkData(LinkData linkData) {
        this.linkData = linkData;
    }
}
