/*
 * Submits the security answer typed on its page, but only once the answer field holds some text.
 */
package unnamed;

final class NextStepAction extends Command {
    private final SecurityAnswerPage page;
   NextStepAction(SecurityAnswerPage page, String label) {
      super(label);
        this.page = page;
   }

   public final void onCommand(CommandEvent event) {
      // Empty text shows a warning and submits nothing.
      if(SecurityAnswerPage.getAnswerField(this.page).getText().equals("")) {
         TaskQueue.showWarning("\u5bc6\u7801\u95ee\u9898\u7b54\u6848");
      } else {
          SecurityAnswerPage.submitSecurityAnswer(this.page);
      }
   }
}
