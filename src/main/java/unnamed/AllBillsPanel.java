/*
 * Bill panel variant whose only own behavior is getDirection returning 0.
 */
package unnamed;

public final class AllBillsPanel extends AbstractBillPanel {

    public AllBillsPanel(BillFrame billFrame) {
        super(billFrame);
    }

    public final int getDirection() {
        return 0;
    }
}
