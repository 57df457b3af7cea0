/*
 * On selection, advances the panel's page counter and has the panel request that page.
 */
package unnamed;

/**
 * 监听到翻页的指令后 显示下一页的内容
 */
final class NextPageListener implements SelectListener {

    /** 反查所有者 */
    private final AbstractBillPanel panel;

    NextPageListener(final AbstractBillPanel panel) {
        this.panel = panel;
    }

    public final void onSelect(final SelectEvent ce) {
        // The increment must come before requestPage, which reads the counter.
        panel.page ++;
        panel.requestPage();
    }

}
