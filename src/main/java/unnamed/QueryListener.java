package unnamed;

final class QueryListener implements CommandListener
{
	private final ChargeInputContainer owner;

	QueryListener(ChargeInputContainer owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		owner.queryCharge(ChargeInputContainer.getQuery(owner).chargeType, ChargeInputContainer.getCityChoice(owner).getValue().toString());
	}
}
