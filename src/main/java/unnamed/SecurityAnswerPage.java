/*
 * Asks for the answer to the security question with the given id. The constructor looks up the
 * question text in PersonalInfoPage.questionList. submitSecurityAnswer sends the id and the typed
 * answer in a VerifyUserJob, and a successful response replaces this page on the view stack with a
 * new PersonalInfoPage.
 */
package unnamed;

public final class SecurityAnswerPage extends BaseForm {
   private TextField answerField;
   private String questionId;

   public SecurityAnswerPage(String questionId) {
       setTitle("\u4e2a\u4eba\u8eab\u4efd\u4fe1\u606f\u7ef4\u62a4");
       setLayout(new BoxLayout(2));
       this.questionId = questionId;
       String questionText = "";
       // The search does not stop at a match, so the last matching id wins; an unknown id leaves
       // the text empty.
       for(int i = 0; i < PersonalInfoPage.questionList.size(); i++)
          if(((SecurityQuestion)PersonalInfoPage.questionList.elementAt(i)).id.equals(questionId))
             questionText = ((SecurityQuestion)PersonalInfoPage.questionList.elementAt(i)).text;

       Panel items = FormFactory.buildPlainRow("\u5bc6\u7801\u95ee\u9898\u662f\uff1a", questionText);
       answerField = new TextField("\u8f93\u5165\u5bc6\u7801\u95ee\u9898\u7b54\u6848");
       NextStepAction nextAction = new NextStepAction(this, "\u4e0b\u4e00\u6b65");
       this.add(items);
       this.add(answerField);
       addCommand(backCommand);
       addCommand(nextAction);
   }

   public final void onOtherResponse(Object response) {
      if(response instanceof VerifyUserJob) {
         PersonalInfoPage infoPage = new PersonalInfoPage();
         ViewStack.getInstance().replace(infoPage);
      }

   }

   static TextField getAnswerField(SecurityAnswerPage page) {
      return page.answerField;
   }

   static void submitSecurityAnswer(SecurityAnswerPage page) {
      UserDetail detail = new UserDetail();
      // Only the question id and the answer are filled in; the other UserDetail fields keep their
      // defaults.
      detail.protectId = page.questionId;
      detail.protectDetail = page.answerField.getText();
      VerifyUserJob job;
      (job = new VerifyUserJob(detail)).setOwner(page);
      HttpWorker.getInstance().submit(job);
   }
}
