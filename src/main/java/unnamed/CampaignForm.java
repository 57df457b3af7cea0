package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class CampaignForm extends BaseForm {
	private ImageItem awardImage;

	public CampaignForm(CampaignJob campaign) {
		super(campaign.getFormTitle());
		setLayout(new BoxLayout(2));
		JsonObject tip = campaign.getCampaignTip();
		if (tip != null)
			add(new TextArea(tip.optString("text")));
		JsonObject info = campaign.getCampaignInfo();
		if (info != null)
			add(new TextArea(info.optString("text")));
		JsonObject award = campaign.getAwardImage();
		if (award != null && award.optString("url").length() > 0) {
			add(awardImage = new ImageItem(""));
			ImageJob job = new ImageJob(award.optString("url"));
			job.setOwner(this);
			HttpWorker.getInstance().submit(job);
		}
		final JsonObject rule = campaign.getRuleLink();
		if (rule != null) {
			LinkButton link = new LinkButton(rule.optString("text"));
			link.setListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					openUrl(rule.optString("url"));
				}
			});
			add(link);
		}
		addCommand(backCommand);
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof ImageJob) {
			try {
				awardImage.setImage(Image.fromStream(new ByteArrayInputStream(((ImageJob) response).imageData)));
				relayout();
			} catch (IOException e) {
				AppLog.logError("CampaignForm", e.getMessage());
			}
		}
	}
}
