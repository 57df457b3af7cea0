package unnamed;

final class ConfirmCommand extends Command
{
	private final ChargeInputContainer owner;

	ConfirmCommand(ChargeInputContainer owner, String label)
	{
		super(label);
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		owner.submit(ChargeInputContainer.getQuery(owner).chargeType);
	}
}
