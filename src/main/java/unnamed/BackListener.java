package unnamed;

final class BackListener implements CommandListener
{
	private final ArrearsSelectForm owner;

	BackListener(ArrearsSelectForm owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		ArrearsSelectForm.confirmBill(owner);
	}
}
