/*
 * Cell layout with a labelled first line, an optional labelled second line and an optional right
 * column, followed by a divider. Only a value of 2 for lines or columns adds the extra part; any
 * other value gives the one-line, one-column form. Subclasses fill the public labels in
 * renderValue, and the labels for unused parts still exist but are never shown.
 */
package unnamed;

public abstract class TwoLineCell extends CellRenderer {
	public Label titleLabel;
	public WrappingLabel titleValue;
	public Label subtitleLabel;
	public WrappingLabel subtitleValue;
	public Label rightTop;
	public Label rightBottom;
	private Panel rightPanel;
	
	public TwoLineCell() {
		this(1, 1);
	}
	public TwoLineCell(int lines, int columns) {
		titleLabel = new Label("");
		titleValue = new WrappingLabel("");
		subtitleLabel = new Label("");
		subtitleValue = new WrappingLabel("");
		rightTop = new Label("");
		rightBottom = new Label("");
		Panel mainPanel = new Panel();
		mainPanel.setLayout(new BorderLayout());
		Panel textPanel = new Panel();
		textPanel.setLayout(new BorderLayout());
		titleLabel.getFocusStyle().setMargin(0);
		titleLabel.getStyle().setMargin(0);
		textPanel.add("West", titleLabel);
		textPanel.add("Center", titleValue);
		mainPanel.add("Center", textPanel);
		// The second line sits South of the first inside mainPanel.
		if (lines == 2) {
			Panel subtitlePanel = new Panel();
			subtitlePanel.setLayout(new BorderLayout());
			subtitlePanel.add("West", subtitleLabel);
			subtitlePanel.add("Center", subtitleValue);
			mainPanel.add("South", subtitlePanel);
		}
		// rightTop and rightBottom are always created, but they join the layout only when columns
		// is 2, and then only through the East slot added below.
		if (columns == 2) {
			rightPanel = new Panel();
			rightPanel.setLayout(new BorderLayout());
			rightTop.getFocusStyle().setMargin(3);
			rightPanel.add("Center", rightTop);
			rightBottom.getFocusStyle().setMargin(3);
			rightPanel.add("South", rightBottom);
		}
		Panel container = new Panel();
		container.setLayout(new BorderLayout());
		container.add("Center", mainPanel);
		if (columns == 2)
			container.add("East", rightPanel);
		add(container);
		DividerPanel divider = new DividerPanel();
		divider.getFocusStyle().setMargin(0, 0, 0, 0);
		add(divider);
	}
}
