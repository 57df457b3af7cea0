/*
 * Label that counts down whole seconds; its constructor starts a CountdownThread that rewrites the
 * text once a second.
 */
package unnamed;

public final class CountdownLabel extends WrappingLabel
{
    private Thread countdownThread;
    protected boolean stopped = false;
    public int secondsRemaining = 0;

    public CountdownLabel(int seconds)
    {
        super("");
        secondsRemaining = seconds;
        countdownThread = new CountdownThread(this);
        countdownThread.start();
    }

    public final void stop()
    {
        // Only sets a flag, which the thread reads at its next loop check after any sleep in
        // progress.
        stopped = true;
    }

    /**
     * Splits the total into days, hours, minutes and seconds, each followed by its own unit
     * suffix; a unit is left out while it and all larger ones are zero, and seconds always appear.
     * 3725 gives 1 hour, 2 minutes and 5 seconds with no days part; 59 gives seconds only.
     */
    static String formatTime(CountdownLabel label, int totalSeconds)
    {
        int value = totalSeconds;
        StringBuffer result = new StringBuffer("");
        int days = value / 86400;
        if (days > 0)
        {
            result.append("" + days + "\u5929");
        }
        int hours = (value - days * 60 * 60 * 24) / 3600;
        if (days > 0 || hours > 0)
        {
            result.append("" + hours + "\u5c0f\u65f6");
        }
        int minutes = (value - days * 60 * 60 * 24 - hours * 60 * 60) / 60;
        if (days > 0 || hours > 0 || minutes > 0)
        {
            result.append("" + minutes + "\u5206");
        }
        int seconds = value - days * 60 * 60 * 24 - hours * 60 * 60 - minutes * 60;
        result.append("" + seconds + "\u79d2");
        String str = result.toString();
        return str;
    }
}
