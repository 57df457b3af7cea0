package unnamed;

final class BillPickListener implements CommandListener
{
	private final ArrearsSelectForm owner;

	BillPickListener(ArrearsSelectForm owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		ArrearsSelectForm.confirmBill(owner);
	}
}
