package unnamed;

final class StepTwoListener implements CommandListener
{
	private final ChargeInputContainer owner;

	StepTwoListener(ChargeInputContainer owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		ChargeInputContainer.setStepState(owner, 2);
		ChargeInputContainer.refreshQuery(owner, ChargeInputContainer.getQuery(owner), false);
		AppLog.logInfo("InputChargeInfo",
				"you selected:"
				+ ChargeInputContainer.getChargeTypeChoice(owner).getValue().toString());
	}

}
