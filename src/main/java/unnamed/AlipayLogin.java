package unnamed;

import com.alipay.storage.ChannelStore;
import com.alipay.storage.KeyValueStore;

public final class AlipayLogin extends LoginContainerBase
{
	public AlipayLogin(MainMenuScreen app)
	{
		super(app);
	}

	@Override
	public final KeyValueStore createStore()
	{
		return new ChannelStore("Alipay");
	}

	@Override
	public final boolean isAccountValid(TextInput account)
	{
		return PaymentUtils.validateAccount(account);
	}

	@Override
	public final boolean isPasswordValid(TextInput account)
	{
		return PaymentUtils.validateLoginPassword(account);
	}

	@Override
	public final String getChannelId()
	{
		return "alipay";
	}

	@Override
	public final String getTitle()
	{
		return "支付宝账户";
	}

	@Override
	public final String getHint()
	{
		return "如果手机丢失，请登录 www.alipay.com 修改您的登录密码。";
	}

	@Override
	public final void refreshAccounts()
	{
		super.refreshAccounts();
		
		Panel panel = appContext.container.getTabPanel();
		accessPointChoice.setSelected(accessPointChoice);
		Component group = panel.getComponent(0);
		group.attach(group);
		accountList.attach(group);
	}
}
