package unnamed;

public final class ServiceMenuForm extends BaseForm {
	public ServiceMenuForm(CampaignJob campaign) {
		super(campaign.getFormTitle());
		setLayout(new GridLayout(2));
		JsonObject tip = campaign.getCampaignTip();
		if (tip != null)
			add(new TextArea(tip.optString("text")));
		final JsonObject rule = campaign.getRuleLink();
		if (rule != null) {
			StyledTextField link = new StyledTextField(rule.optString("text"));
			link.setListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					openUrl(rule.optString("url"));
				}
			});
			add(link);
		}
		addCommand(backCommand);
	}
}
