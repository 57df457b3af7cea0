package unnamed;

public final class ReminderPage extends BasePanel implements StateListener {
	private final MainForm mainForm;
	private LoadMoreList list = new LoadMoreList("您当前没有提醒信息");
	private Message[] messages;

	public ReminderPage(MainForm mainForm) {
		this.mainForm = mainForm;
		setLayout(new BoxLayout(2));
		list.setShowMore(false);
		list.setRenderer(new MessageCell());
		add(list);
	}

	public final void onEvent(Object o) {
		if (o instanceof MessageListJob) {
			MessageEntity[] entities = ((MessageListJob) o).getMessages();
			messages = new Message[entities.length];
			for (int i = 0; i < entities.length; i++) {
				messages[i] = new Message();
				messages[i].title = entities[i].topic;
				messages[i].content = entities[i].content;
				if (i >= BaseForm.session.getMessageCount())
					messages[i].readFlag = "Y";
			}
			list.setItems(messages);
			BaseForm.session.setFlag(3, false);
			relayout();
		}
	}

	public final void markAllAsRead() {
		if (messages == null)
			return;
		for (int i = 0; i < messages.length; i++)
			messages[i].readFlag = "Y";
		BaseForm.session.setMessageCount(0);
		mainForm.updateCountLabel();
		((Button) mainForm.tabPane.getTabPanel().getComponentAt(3)).setText(mainForm.tabPane.getTitle());
		list.refresh(true);
	}

	public final void onStateChanged(Component c) {
		if (c.getParent().indexOf(c) == 3 && BaseForm.session.needsRefresh(3)) {
			MessageListJob job = new MessageListJob();
			job.setOwner(mainForm);
			HttpWorker.getInstance().submit(job);
		}
	}

	public final void onStateCleared(Component c) {
	}
}
