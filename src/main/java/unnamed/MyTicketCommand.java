package unnamed;

/**
 * Navigates to the user's ticket list ("我的彩票" / My Tickets) page.
 */
final class MyTicketCommand extends Command {
	MyTicketCommand(DoubleColorBallScreen screen, String label) {
		super(label);
	}

	public final void onCommand(CommandEvent e) {
		MyTicketsPage page = new MyTicketsPage();
		ViewStack.getInstance().push(page);
	}
}
