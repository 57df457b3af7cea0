/*
 * Read-only view of a user's name, ID number and mobile as label/value rows, with a back command
 * and a modify command that carries the same UserDetail.
 */
package unnamed;

public final class PersonalInfoViewPage extends BaseForm {
   private String[] fieldLabels = new String[]{"\u771f\u5b9e\u59d3\u540d", "\u8eab\u4efd\u8bc1\u53f7\u7801", "\u624b\u673a\u53f7\u7801"};

   public PersonalInfoViewPage(UserDetail info) {
      this.setTitle("\u4e2a\u4eba\u8eab\u4efd\u4fe1\u606f\u7ef4\u62a4");
      this.setLayout(new BoxLayout(2));
      // Order must match fieldLabels index by index.
      String[] values = new String[]{info.fullName, info.idCardNumber, info.mobile};
      Panel rows = FormFactory.buildColonRows(this.fieldLabels, values);
      ModifyInfoAction modifyAction = new ModifyInfoAction(this, "\u4fee\u6539", info);
      this.add(rows);
      this.addCommand(backCommand);
      this.addCommand(modifyAction);
   }
}
