/*
 * Form for entering identity data: three text fields, a security question chosen from a fixed
 * table, and its answer. The static block turns the table into SecurityQuestion objects in
 * questionList plus parallel text and id arrays, and SecurityAnswerPage reads that list.
 * submitInfo validates the inputs, builds a UserDetail and sends an EditUserJob. On success,
 * onOtherResponse pops this page and, if the info view is underneath, rebuilds it from the
 * submitted data.
 */
package unnamed;

import java.util.Vector;

public final class PersonalInfoPage extends BaseForm {
    private InputItem questionBox;
    private TextField answerInput;
    private TextField[] fields;
    private UserDetail personalInfo;
    /**
     * Input kind for each field, matched by index to fieldLabels and passed to each TextField.
     */
    private int[] fieldKinds = new int[]{0, 0, 3};
    private String[] fieldLabels = new String[]{"\u771f\u5b9e\u59d3\u540d", "\u8eab\u4efd\u8bc1\u53f7\u7801", "\u624b\u673a\u53f7\u7801"};
    /**
     * Each row is the question text followed by its id; ids run from "1" to "8" in table order.
     */
    private static String[][] QUESTIONS = {{"\u60a8\u6700\u559c\u6b22\u7684\u7535\u5f71\u662f\u54ea\u4e00\u90e8?", "1"}, {"\u5bf9\u60a8\u6700\u6709\u610f\u4e49\u7684\u65e5\u5b50\u662f\u54ea\u4e00\u5929?", "2"}, {"\u60a8\u6700\u5411\u5f80\u7684\u5730\u65b9\u662f\u54ea\u91cc?", "3"}, {"\u60a8\u6700\u559c\u6b22\u7684\u5361\u901a\u4eba\u7269\u662f\u4ec0\u4e48?", "4"}, {"\u60a8\u6700\u559c\u6b22\u4ec0\u4e48\u690d\u7269?", "5"}, {"\u60a8\u5988\u5988\u7684\u751f\u65e5\u662f\u4ec0\u4e48?", "6"}, {"\u60a8\u7684\u82f1\u6587\u540d\u5b57\u662f\u4ec0\u4e48?", "7"}, {"\u60a8\u6700\u559c\u6b22\u5403\u7684\u83dc\u662f\u4ec0\u4e48?", "8"}};
    /**
     * Shared list that SecurityAnswerPage searches to map an id back to its text.
     */
    public static Vector questionList = new Vector();
    /**
     * Parallel to QUESTIONS, so selector index i maps to questionIds[i].
     */
    private static String[] questionTexts = new String[QUESTIONS.length];
    private static String[] questionIds = new String[QUESTIONS.length];

    static {
        for (int i = 0; i < QUESTIONS.length; i++) {
            SecurityQuestion securityQuestion = new SecurityQuestion();
            securityQuestion.text =QUESTIONS[i][0];

            questionTexts[i] = QUESTIONS[i][0];
            securityQuestion.id =QUESTIONS[i][1];
            questionIds[i] = QUESTIONS[i][1];
            questionList.addElement(securityQuestion);
        }
    }

    public PersonalInfoPage() {
        setTitle("\u4e2a\u4eba\u8eab\u4efd\u4fe1\u606f\u7ef4\u62a4");
        setLayout(new BoxLayout(2));
        this.fields = new TextField[fieldLabels.length];
        for (int i = 0; i < this.fieldLabels.length; ++i) {
            this.fields[i] = new TextField(this.fieldLabels[i], this.fieldKinds[i], (byte) 0);
            this.add(this.fields[i]);
        }
        final Panel questionPanel;
        (questionPanel = new Panel()).setLayout(new BorderLayout());
        final Label lblQuestionLabel = new Label("\u9009\u62e9\u5bc6\u7801\u95ee\u9898");
        // Options appear in table order, so the selected index picks the matching id in
        // questionIds.
        questionBox = new InputItem(questionTexts);
        questionPanel.add("North", lblQuestionLabel);
        questionPanel.add("Center", questionBox);
        this.add(questionPanel);
        this.answerInput = new TextField("\u5bc6\u7801\u95ee\u9898\u7b54\u6848");
        this.add(this.answerInput);
        final Command btnButton = new ConfirmInfoAction(this, "\u786e\u5b9a");
        this.addCommand(backCommand);
        this.addCommand(btnButton);
    }

    public final void onOtherResponse(Object response) {
        if (response instanceof EditUserJob) {
            TaskQueue.showSuccess(((EditUserJob) response).getMemo());
            ViewStack.getInstance().pop();
            // The old view is swapped for one built from personalInfo, the data just submitted, so
            // the edits show without a new fetch.
            if (ViewStack.getInstance().getCurrentView() instanceof PersonalInfoViewPage) {
                ViewStack.getInstance().pop();
                PersonalInfoViewPage personalInfopage = new PersonalInfoViewPage(this.personalInfo);
                ViewStack.getInstance().push(personalInfopage);
            }
        }

    }

    /**
     * Keeps looping but warns only for the first empty field; with an empty name and an empty
     * phone, only the name is reported.
     */
    static void submitInfo(PersonalInfoPage page) {
        boolean valid = true;
        int i;
        for (i = 0; i < page.fields.length; ++i) {
            if ((page.fields[i]).getText().equals("") && valid) {
                TaskQueue.showWarning(new StringBuffer().append(page.fieldLabels[i]).append("\u4e0d\u53ef\u4e3a\u7a7a").toString());
                valid = false;
            }
        }
        // The answer is checked only when every field passed.
        if (page.answerInput.getText().equals("") && valid) {
            TaskQueue.showWarning("\u5bc6\u7801\u95ee\u9898\u7b54\u6848\u4e0d\u80fd\u4e3a\u7a7a\u3002");
            valid = false;
        }

        if (valid) {
            page.personalInfo = new UserDetail();
            // Fields 0 to 2 map in order to fullName, idCardNumber and mobile.
            page.personalInfo.fullName = page.fields[0].getText();
            page.personalInfo.idCardNumber = page.fields[1].getText();
            page.personalInfo.mobile = page.fields[2].getText();
            page.personalInfo.protectId = questionIds[page.questionBox.getSelectedIndex()];
            page.personalInfo.protectDetail = page.answerInput.getText();
            EditUserJob userJob;
            (userJob = new EditUserJob(page.personalInfo)).setOwner(page);
            HttpWorker.getInstance().submit(userJob);
        }
    }
}
