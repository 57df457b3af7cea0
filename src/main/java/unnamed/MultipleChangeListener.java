/*
 * Reacts to a change in the multiple selector by parsing the chosen label into the page's
 * multiple, then rewriting and refreshing the amount and bet count labels.
 */
package unnamed;

final class MultipleChangeListener implements CommandListener {

    private final DoubleColorBallPage page;

    MultipleChangeListener(DoubleColorBallPage page) {
        this.page = page;
    }

    public final void onCommand(CommandEvent commandEvent) {
        // Labels hold plain numbers, so selected index 2 parses to multiple 3.
        DoubleColorBallPage.setMultiple(this.page,Integer.parseInt(DoubleColorBallPage.getMultipleLabels(this.page)[DoubleColorBallPage.getMultipleSelector(this.page).getSelectedIndex()]));
        WrappingLabel amountLabel;
        (amountLabel = DoubleColorBallPage.getAmountLabel(this.page)).setText(new StringBuffer().append(this.page.getTotalAmount()).append("\u5143").toString());
        WrappingLabel betNumber;
        (betNumber = DoubleColorBallPage.getBetCountLabel(this.page)).setText(new StringBuffer().append(String.valueOf(DoubleColorBallPage.getBetCount(this.page) * (long)DoubleColorBallPage.getMultiple(this.page))).append("\u6ce8").toString());
        // Refreshes the count label and the whole amount row so both show the new values.
        DoubleColorBallPage.getBetCountLabel(this.page).refresh();
        DoubleColorBallPage.getAmountRow(this.page).refresh();
    }
}
