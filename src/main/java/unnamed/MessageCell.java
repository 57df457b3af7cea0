/*
 * Renders a Message as a list cell: title over content on the left, and a read or unread label,
 * each with its own color, at bottom right.
 */
package unnamed;

public final class MessageCell extends TwoLineCell {
	public MessageCell() {
		super(2, 2);
	}
	public final Component renderValue(Object item) {
		if (!(item instanceof Message))
			return this;
		Message msg = (Message) item;
		titleLabel.setText(msg.title);
		subtitleLabel.setText(msg.content);
		subtitleLabel.getFocusStyle().setFgColor(0x999999);
		// Case-insensitive, so "y" also counts as read.
		if (msg.readFlag.toUpperCase().equals("Y")) {
			rightBottom.setText("已读");
			rightBottom.getFocusStyle().setFgColor(0x449900);
		} else {
			rightBottom.setText("未读");
			rightBottom.getFocusStyle().setFgColor(0xff0000);
		}
		return this;
	}
}
