package unnamed;

public final class RechargeForm extends BaseForm {
	private final int type;
	private FaceInfoJob faces;
	private ItemInfoJob item;
	private SecSectionsJob secSections;
	private InputItem productChoice = new InputItem();
	private InputItem faceChoice = new InputItem();
	private InputItem skuChoice = new InputItem();
	private InputItem sectionChoice = new InputItem();
	private InputItem secSectionChoice = new InputItem();
	private Label priceLabel = new Label(" ");
	private TextField accountField;

	public RechargeForm(int type) {
		super(type == 3 ? "Q币充值" : "游戏点卡");
		this.type = type;
		setLayout(new BoxLayout(2));
		add(new Label("充值产品："));
		add(productChoice);
		add(new Label("充值面额："));
		add(faceChoice);
		add(priceLabel);
		if (type == 2) {
			add(new Label("商品类型："));
			add(skuChoice);
			add(new Label("所在区服："));
			add(sectionChoice);
			add(secSectionChoice);
		}
		accountField = new TextField(type == 3 ? "QQ号码" : "游戏账号", type == 3 ? 2 : 0, (byte) 0);
		add(accountField);
		productChoice.setCommandListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				selectProduct();
			}
		});
		faceChoice.setCommandListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				queryItem();
			}
		});
		sectionChoice.setCommandListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				querySections();
			}
		});
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				submit();
			}
		});
		send(new FaceInfoJob(type));
	}

	private static void fill(Field field, Object[] items) {
		while (field.getModel().size() != 0)
			field.getModel().remove(0);
		for (int i = 0; items != null && i < items.length; i++)
			field.getModel().add(items[i]);
		if (items != null && items.length > 0)
			field.setSelectedIndex(0);
	}

	private void send(BaseJob job) {
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	private FaceItem face() {
		return faces == null ? null : faces.getFace(productChoice.getSelectedIndex());
	}

	private String faceValue() {
		int i = faceChoice.getSelectedIndex();
		FaceItem face = face();
		return face == null || face.values == null || i < 0 || i >= face.values.length ? null : face.values[i];
	}

	private void selectProduct() {
		fill(faceChoice, faces.getFaceOptions(productChoice.getSelectedIndex()));
		queryItem();
	}

	private void queryItem() {
		item = null;
		priceLabel.setText(" ");
		if (faceValue() != null)
			send(new ItemInfoJob(type, face().id, faceValue()));
	}

	private void querySections() {
		secSections = null;
		fill(secSectionChoice, null);
		String id = item == null ? null : item.getSectionId(sectionChoice.getSelectedIndex());
		if (id != null)
			send(new SecSectionsJob(item.getBrandId(), id));
	}

	private void submit() {
		if (item == null || !PaymentUtils.checkAccountName(accountField))
			return;
		if (item.isAbsent()) {
			TaskQueue.showWarning("您选择的充值额度缺货，请选择其他额度或稍后再试。");
			return;
		}
		send(new ConfirmVirtualDepositJob(type, accountField.getText(), face().id, faceValue(),
				item.getSkuId(skuChoice.getSelectedIndex()), item.getSectionId(sectionChoice.getSelectedIndex()),
				secSections == null ? null : secSections.getSectionId(secSectionChoice.getSelectedIndex())));
	}

	public void onOtherResponse(Object response) {
		if (response instanceof FaceInfoJob) {
			faces = (FaceInfoJob) response;
			fill(productChoice, faces.getFaceNames());
			if (faces.getFaceNames() != null)
				selectProduct();
		} else if (response instanceof ItemInfoJob) {
			item = (ItemInfoJob) response;
			priceLabel.setText(item.isAbsent() ? "缺货" : "售价：" + BaseJob.stripCurrencySuffix(item.getPrice()) + "元");
			if (type == 2) {
				fill(skuChoice, item.getSkuNames());
				fill(sectionChoice, item.getSectionNames());
				querySections();
			}
		} else if (response instanceof SecSectionsJob) {
			secSections = (SecSectionsJob) response;
			fill(secSectionChoice, secSections.getSectionNames());
		} else if (response instanceof ConfirmVirtualDepositJob) {
			send(new QueryTradeDetailJob(((ConfirmVirtualDepositJob) response).getTradeNo()));
		} else if (response instanceof QueryTradeDetailJob) {
			ViewStack.getInstance().push(new AlipayCashierForm((QueryTradeDetailJob) response));
		}
	}
}
