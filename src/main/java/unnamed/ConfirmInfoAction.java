/*
 * Submits the personal info held by the page this command was built with whenever the command
 * fires.
 */
package unnamed;

final class ConfirmInfoAction extends Command {
    private final PersonalInfoPage page;

    ConfirmInfoAction(PersonalInfoPage page, String label) {
        super(label);
        this.page = page;
    }

    public final void onCommand(CommandEvent event) {
        PersonalInfoPage.submitInfo(page);
    }
}
