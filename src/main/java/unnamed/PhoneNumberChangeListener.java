package unnamed;

final class PhoneNumberChangeListener implements CommandListener
{
    private final PreDepositScreen screen;

    PhoneNumberChangeListener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        this.screen.submit();
    }
}
