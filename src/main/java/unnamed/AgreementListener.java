package unnamed;

final class AgreementListener implements CommandListener
{
	private final ChargeInputContainer owner;

	AgreementListener(ChargeInputContainer owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCommand(CommandEvent event)
	{
		owner.openUrl(ChargeInputContainer.getQuery(owner).getAgreementUrl());
	}
}
