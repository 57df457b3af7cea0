/*
 * On selection, opens a RecordListForm for the panel's currently selected TransItem, pushes it
 * onto the view stack and marks the originating event consumed.
 */
package unnamed;

/**
 * 点击某一条目时显示交易记录
 */
final class BillItemListener implements SelectListener {

    /** 反查视图 */
    private final AbstractBillPanel panel;

    BillItemListener(final AbstractBillPanel panel) {
        this.panel = panel;
    }

    public final void onSelect(final SelectEvent ce) {

        // The cast assumes every billList entry is a TransItem.
        TransItem item = (TransItem) panel.billList.getSelectedItem();

        // 打开收支详情窗口
        RecordListForm rlc = new RecordListForm(item);
        ViewStack.getInstance().push(rlc);
        ce.getOrigin().setConsumed(true);
    }

}
