/*
 * Command subclass that hands its string to the Command constructor; onCommand ignores the event
 * and calls FeedbackScreen.submitFeedback with the stored screen.
 */
package unnamed;

final class FeedbackSubmitCommand extends Command
{
    private final FeedbackScreen screen;

    FeedbackSubmitCommand(final FeedbackScreen screen, final String s)
    {
        super(s);
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        FeedbackScreen.submitFeedback(this.screen);
    }
}
