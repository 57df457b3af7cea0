package unnamed;

final class PhoneNumberChangeListener implements CommandListener
{
    private final PreDepositScreen screen;

    PhoneNumberChangeListener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void perform(final CommandEvent commandEvent)
    {
        this.screen.submit();
    }
}
