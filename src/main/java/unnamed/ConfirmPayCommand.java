/*
 * Menu command that confirms a payment on its owning receipt form. It checks the password field's
 * text with PaymentUtils and starts the payment only if that check passes.
 */
package unnamed;

final class ConfirmPayCommand extends Command {
    private final ConfirmReceiptForm owner;
   
    ConfirmPayCommand(ConfirmReceiptForm form,String s) {
        super(s);
        owner = form;
    }
   
    public final void onCommand( CommandEvent c ) {
        if ( !PaymentUtils.validatePayPassword(
            owner.getPasswordField( owner ).getText() ) ) {
            return;
        }

        owner.startPayment( owner );
    }

}
