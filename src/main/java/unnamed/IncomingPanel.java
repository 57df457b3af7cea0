/*
 * Bill panel variant whose only own behavior is getDirection returning 1.
 */
package unnamed;

public final class IncomingPanel extends AbstractBillPanel {

    public IncomingPanel(BillFrame billFrame) {
        super(billFrame);
    }

    public final int getDirection() {
        return 1;
    }
}
