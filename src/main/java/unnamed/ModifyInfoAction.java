/*
 * Pushes a security answer page onto the view stack when the command fires, built from the stored
 * user detail's protectId.
 */
package unnamed;

final class ModifyInfoAction extends Command {
   private final UserDetail info;

   ModifyInfoAction(PersonalInfoViewPage page, String label, UserDetail info) {
      super(label);
      this.info = info;
   }

   public final void onCommand(CommandEvent event) {
      SecurityAnswerPage answerPage = new SecurityAnswerPage(this.info.protectId);
      ViewStack.getInstance().push(answerPage);
   }
}
