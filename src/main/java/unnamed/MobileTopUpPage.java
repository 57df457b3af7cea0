package unnamed;

import com.alipay.storage.RechargeHistory;

import java.util.Vector;

public final class MobileTopUpPage extends BaseForm implements ContactPicker {
	private TextField phoneField;
	private InputItem recentChoice;

	public MobileTopUpPage() {
		super("手机充值");
		setLayout(new BoxLayout(2));
		phoneField = new TextField("充值手机号码", 3, (byte) 0);
		add(phoneField);
		if (isPimSupported()) {
			FramedButton book = new FramedButton("从电话本选择");
			book.setListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					ViewStack.getInstance().push(new PhoneBookScreen(MobileTopUpPage.this));
				}
			});
			add(book);
		}
		Vector recent = RechargeHistory.getInstance().getRecords();
		if (!recent.isEmpty()) {
			Object[] numbers = new Object[recent.size()];
			recent.copyInto(numbers);
			recentChoice = new InputItem(numbers);
			recentChoice.setCommandListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					setPhoneNumber(recentChoice.getValue().toString());
				}
			});
			add(new Label("最近充值号码："));
			add(recentChoice);
		}
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				String phone = phoneField.getText();
				if (PaymentUtils.checkPhoneNumber(phone)) {
					RechargeInfo info = new RechargeInfo(phone, null, null);
					info.setOwner(MobileTopUpPage.this);
					HttpWorker.getInstance().submit(info);
				}
			}
		});
	}

	public void setPhoneNumber(String number) {
		phoneField.setText(number);
	}

	public void onOtherResponse(Object response) {
		if (response instanceof RechargeInfo) {
			RechargeHistory.getInstance().addRecord(phoneField.getText());
			RechargeHistory.getInstance().flushRecords();
			ViewStack.getInstance().push(new PreDepositScreen((RechargeInfo) response));
		}
	}
}
