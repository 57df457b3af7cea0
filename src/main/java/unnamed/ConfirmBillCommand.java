package unnamed;

final class ConfirmBillCommand extends Command
{
	private final ArrearsSelectForm owner;

	ConfirmBillCommand(ArrearsSelectForm owner, String label)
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
