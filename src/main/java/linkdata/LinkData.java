package linkdata;

/** The data of a received app link: the deep link it carries. */
public class LinkData {

    public final String deepLink;

    public LinkData(String deepLink) {
        this.deepLink = deepLink;
    }
}
