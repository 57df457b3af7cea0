package unnamed;

final class StepOneListener implements CommandListener
{
	private final ChargeInputContainer owner;

	StepOneListener(ChargeInputContainer owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		ChargeInputContainer.setStepState(owner, 1);
		ChargeInputContainer.refreshQuery(owner, ChargeInputContainer.getQuery(owner), false);
	}
}
