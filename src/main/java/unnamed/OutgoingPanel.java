/*
 * Bill panel variant whose only own behavior is getDirection returning 2.
 */
package unnamed;

public final class OutgoingPanel extends AbstractBillPanel {

    public OutgoingPanel(BillFrame billFrame) {
        super(billFrame);
    }

    public final int getDirection() {
        return 2;
    }
}
