/*
 * Fills the login fields from the account picked in the drop-down. For the delete-all entry it
 * instead wipes every stored account and empties the list, text, password and remember box, but
 * only after the user confirms.
 */
package unnamed;

import java.util.Vector;

/**
 * Handles selection changes in the account auto-complete list.
 * Updates the account text field, password field, and remember-me
 * checkbox based on the selected account.
 */
final class AccountListListener implements CommandListener {
    private final LoginContainerBase owner;
    
    private final Vector accounts;

    AccountListListener(LoginContainerBase owner, Vector accounts) {
        this.owner = owner;
        this.accounts = accounts;
    }

    public final void onCommand(CommandEvent e) {
        // Assumes the drop-down's selected index lines up with the accounts vector given at
        // construction.
        String selected = accounts.elementAt(owner.accountList.getDropDown().getSelectedIndex()).toString();
        if (selected.equals("删除所有账号")) {
            // "Delete all accounts" option selected
            if (TaskQueue.confirmInfo("您确定要删除所有账号？")) {
                owner.accountStore.clear();
                ((DefaultListModel)owner.accountList.getDropDown().getModel()).removeAll();
                owner.accountList.getTextArea().setText("");
                owner.accountList.removeDropDown();
                owner.passwordField.setText("");
                owner.rememberCheck.setChecked(false);
                owner.accountList.relayout();
            }
        } else {
            owner.accountList.getTextArea().setText(selected);
            owner.passwordField.setText("");
            // The stored remember flag decides both whether the saved password is restored and the
            // checkbox state. The password is cleared first, so an account without the flag shows
            // an empty field.
            boolean remember = owner.accountStore.getBoolean(selected);
            if (remember) {
                owner.passwordField.setText(owner.accountStore.get(owner.accountList.getText().trim()));
            }
            owner.rememberCheck.setChecked(remember);
        }
    }
}
