package unnamed;

public final class LinkText {
    public String text;
    public boolean isLink = false;
    public String link;

    public LinkText(String txt) {this.text = txt;}

    public LinkText(String txt, String lnk) {
        // A bare host name gets the prefix, and addresses that already have a scheme are kept as
        // given.
        if(!lnk.startsWith("http://") && !lnk.startsWith("https://"))
            lnk = new StringBuffer().append("http://").append(lnk).toString();

       this.isLink = true;
       this.text = txt;
       this.link = lnk;
    }

    public final String toString() {
        return new StringBuffer().append("text:").append(this.text).append(", link:").append(this.link).append(", islink:").append(this.isLink).toString();
    }
}
