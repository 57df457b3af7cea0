/*
 * Command subclass that hands its string to the Command constructor; onCommand ignores the event
 * and passes the stored AboutScreen to AboutScreen.callService.
 */
package unnamed;

final class CallCommand extends Command
{
    private final AboutScreen screen;

    CallCommand(final AboutScreen screen, final String s)
    {
        super(s);
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        AboutScreen.callService(this.screen);
    }
}
