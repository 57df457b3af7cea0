package unnamed;

public final class HelpDialog extends BaseForm {
	private static final String[] TOPICS = { "登录与注册", "消费记录", "账户管理", "提醒", "账户安全" };
	private static final String[] TEXTS = {
			"使用支付宝账户（手机号码或电子邮箱）和登录密码登录，也可以使用淘宝会员登录。还没有支付宝账户时，请在登录界面的菜单中选择“注册支付宝账户”。",
			"“消费记录”列出您近三个月的交易。选中一笔交易可查看交易详情和物流信息，为等待付款的交易付款，或确认收货。",
			"“账户管理”显示您的账户余额，并提供账户充值、账户提现、收支明细和密码设置。",
			"“提醒”列出发给您的消息，离开该页后消息即标记为已读。",
			"请妥善保管您的登录密码和支付密码。如果手机丢失，请登录 www.alipay.com 修改您的登录密码。" };

	public HelpDialog() {
		super("帮助");
		setLayout(new BoxLayout(2));
		final LoadMoreList list = new LoadMoreList(TOPICS, null);
		list.setRenderer(new TextCell());
		list.addListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				ViewStack.getInstance().push(new HelpDetailScreen(TEXTS[list.getSelectedIndex()]));
			}
		});
		add(list);
		addCommand(backCommand);
	}
}
