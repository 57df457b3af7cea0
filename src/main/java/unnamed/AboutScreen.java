/*
 * Builds a scrollable information screen with a logo, several centred text labels, a clickable
 * service phone number, and back and call commands. It can also dial that number through the
 * platform's tel: request. Most rows go through addCentered, which wraps each component in its own
 * BorderLayout container. The phone row instead uses a FlowLayout container that holds a label and
 * a LinkButton, whose listener is given this screen.
 */
package unnamed;

import com.alipay.midlet.AlipayClientMidlet;

import javax.microedition.io.ConnectionNotFoundException;

public final class AboutScreen extends BaseForm
{
    public AboutScreen()
    {
        super("\u5173\u4e8e");
        this.setLayout(new BoxLayout(2));
        final Image image = BaseForm.resources.getImage("alipay_logo1");
        this.addCentered(new Label(image));
        this.addCentered(new Label("\u793a\u4f8b\u94b1\u5305\u624b\u673a\u5ba2\u6237\u7aef"));
        this.addCentered(new Label("\u7248\u672c\u53f74.0.0.1102"));
        this.addCentered(new Label("\u9002\u7528\u4e8eJ2me\u64cd\u4f5c\u7cfb\u7edf"));
        final Label phoneLabel = new Label("\u5ba2\u670d\u7535\u8bdd\uff1a");
        final LinkButton phoneLink = new LinkButton("0000-12345678");
        phoneLink.setListener(new CallListener(this));
        phoneLink.getStyle().setAlignment(4);
        final Container container = new Container();
        final FlowLayout rowLayout;
        (rowLayout = new FlowLayout()).setAlignment(4);
        container.setLayout(rowLayout);
        phoneLabel.getStyle().setAlignment(4);
        container.addItem(phoneLabel);
        container.addItem(phoneLink);
        this.addItem(container);
        this.addCentered(new Label("\u793a\u4f8b\u94b1\u5305 \u7248\u6743\u6240\u6709"));
        this.addCentered(new Label("Copyright \u00a9 2004-2011examplewallet.example"));
        this.addCentered(new Label("All Rights Reserved.")).setFocusable(true);
        this.setScrollable(true);
        this.addCommand(BaseForm.backCommand);
        this.addCommand(new CallCommand(this, "\u547c\u53eb"));
    }

    /**
     * Keeps only the ASCII digits '0' to '9' and drops everything else, so "0000-12345678" becomes
     * "000012345678". An empty or digit-free string gives "".
     */
    private static String digitsOnly(final String s)
    {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); ++i)
        {
            if (s.charAt(i) >= '0' && s.charAt(i) <= '9')
            {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
    }

    public final void releaseResources()
    {
        super.releaseResources();
    }

    /**
     * Puts the component in the Center slot of a new BorderLayout container so it spans the row,
     * and sets alignment 4 on both. It then adds the container to the form and returns it so the
     * caller can adjust it, as the last row does with setFocusable.
     */
    private Container addCentered(final Component component)
    {
        final Container container;
        (container = new Container()).setLayout(new BorderLayout());
        component.getStyle().setAlignment(4);
        container.getStyle().setAlignment(4);
        container.addComponent("Center", component);
        this.addItem(container);
        return container;
    }

    static void callService(final AboutScreen aboutScreen)
    {
        try
        {
            // Dials its own literal copy of the number, not the link's text, so both literals must
            // change together. With the current value the URI is "tel:000012345678".
            AlipayClientMidlet.instance.platformRequest(new StringBuffer().append("tel:").append(digitsOnly("0000-12345678")).toString());
        }
        catch (ConnectionNotFoundException ex)
        {
            // When the platform cannot handle the tel: request, the exception is printed and an
            // error message is shown instead of being rethrown.
            ex.printStackTrace();
            TaskQueue.showError("\u8be5\u7535\u8bdd\u672a\u62e8\u6253\u6210\u529f\u3002");
        }
    }
}
