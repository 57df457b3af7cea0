/*
 * Background loop behind CountdownLabel: each pass shows the remaining time, decrements it,
 * refreshes the label and sleeps one second.
 */
package unnamed;

final class CountdownThread extends Thread
{
    private final CountdownLabel owner;

    CountdownThread(CountdownLabel countdownLabel)
    {
        this.owner = countdownLabel;
    }

    public final void run()
    {
        // Runs until the count is exactly zero; starting at 3 shows 3, 2 and 1, and the value 0 is
        // never displayed.
        while (owner.secondsRemaining != 0 && !owner.stopped)
        {
            owner.setText(CountdownLabel.formatTime(owner, owner.secondsRemaining));
            owner.secondsRemaining--;
            owner.refresh();
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                // An interrupt is only printed and the loop carries on.
                e.printStackTrace();
            }
        }
    }
}
