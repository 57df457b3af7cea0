/*
 * An animated label that cycles twelve preloaded images as its icon; start() registers it with its
 * form's animations, and each advanceFrame() call may step to the next image.
 */
package unnamed;

public final class LoadingIndicator extends Label
{
    private Image[] frames = new Image[12];
    private int frameIndex = 0;
    /**
     * Starts at 0, so the first advanceFrame() call always advances.
     */
    private long lastFrameTime;

    public LoadingIndicator(ResourceLoader resources)
    {
        super(" ");
        frames[0] = resources.getImage("load1");
        frames[1] = resources.getImage("load2");
        frames[2] = resources.getImage("load3");
        frames[3] = resources.getImage("load4");
        frames[4] = resources.getImage("load5");
        frames[5] = resources.getImage("load6");
        frames[6] = resources.getImage("load7");
        frames[7] = resources.getImage("load8");
        frames[8] = resources.getImage("load9");
        frames[9] = resources.getImage("load10");
        frames[10] = resources.getImage("load11");
        frames[11] = resources.getImage("load12");
        // Each padding is doubled by the shift, so a 16-wide frame with padding 3 gives a
        // preferred width of 22.
        setPreferredSize(new Size(frames[0].getWidth() + (getStyle().getPadding(1) << 1), frames[0].getHeight() + (getStyle().getPadding(0) << 1)));
    }

    public final void start()
    {
        getStyle().setPadding(0);
        setPreferredHeight(frames[0].getHeight() + 2);
        getStyle().setBorder(4);
        getForm().addAnimation(this);
    }

    public final boolean advanceFrame()
    {
        long now = System.currentTimeMillis();
        // Limits changes to one frame per interval longer than 50 ms; otherwise it returns false
        // and changes nothing.
        if (now - lastFrameTime > 50L)
        {
            lastFrameTime = now;
            // Increments before display, so frames[1] is shown first, and after index 11 it wraps
            // back to 0.
            frameIndex++;
            if (frameIndex == frames.length)
            {
                frameIndex = 0;
            }
            setIcon(frames[frameIndex]);
            return true;
        }
        return false;
    }
}
