/*
 * Command that passes its owning RecordListPanel to RecordListPanel.openDetail each time it fires.
 */
package unnamed;

final class OpenRecordCommand extends Command {
	private final RecordListPanel owner;

	OpenRecordCommand(RecordListPanel owner, String label) {
		super(label);
		this.owner = owner;
	}

	public final void onCommand(CommandEvent e) {
		RecordListPanel.openDetail(this.owner);
	}
}
