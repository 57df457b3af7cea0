package unnamed;

final class CloseCommand extends Command
{
	private final ArrearsSelectForm owner;

	CloseCommand(ArrearsSelectForm owner, String label)
	{
		super(label);
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		ArrearsSelectForm.confirmBill(owner);
	}
}
