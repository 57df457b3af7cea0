package unnamed;

import com.alipay.midlet.AccessPoints;
import com.alipay.midlet.AlipayClientMidlet;
import com.alipay.storage.GlobalStore;
import com.alipay.storage.KeyValueStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStoreException;

public abstract class LoginContainerBase extends BasePanel
{
	public AutoCompleteTextArea accountList;
	public TextField passwordField;
	public CheckBoxItem rememberCheck;
	private TextField captchaField;
	private FramedButton captchaImage;
	private Label accessPointLabel;
	public InputItem accessPointChoice;
	private String checkCodeUrl;
	public MainMenuScreen appContext;
	public KeyValueStore accountStore;
	Panel captchaPanel;
	private PreLoginJob preLoginJob;
	private QueryTradeListJob orderTask;
	private String checkCodeId;
	private ImageJob imageJob;
	private CommandListener accountListener;
	
	private static boolean activationReported = false;

	private static final ActiveStore activeStore = ActiveStore.open("ACTIVE_STORE");

	private boolean isActive = false;
	
	public abstract KeyValueStore createStore();

	public abstract String getChannelId();

	public abstract boolean isAccountValid(TextInput account);

	public abstract boolean isPasswordValid(TextInput account);

	public abstract String getHint();

	public abstract String getTitle();

	public LoginContainerBase(MainMenuScreen app)
	{
		appContext = app;
		setScrollable(true);
		accountStore = createStore();
		isActive = activeStore.getBoolean("ISACTIVE", false);
		setLayout(new BoxLayout(2));
		String title = getTitle();
		Vector accounts = accountStore.getKeys();
		
		if(accounts != null && accounts.size() > 0)
		{
			if(!accounts.lastElement().toString().equals("删除所有账号"))
			{
				accounts.addElement("删除所有账号");
			}
		}
		
		accountListener = new AccountListListener(this, accounts);
		accountList = new AutoCompleteTextArea(title, accounts, accountListener);
		add(accountList);
		boolean remembered = accountStore.getBoolean(accountList.getInputText().trim());
		String password = "";
		if(remembered)
			password = accountStore.get(accountList.getInputText().trim());
		passwordField = new TextField("登录密码", TextField.PASSWORD, (byte) 0);
		passwordField.setText(password);
		add(passwordField);

		Panel panel = new Panel();
		rememberCheck = new CheckBox("记住登录密码");
		rememberCheck.setEnabled(false);
		rememberCheck.setCommandListener(new ShowHintListener(this));
		rememberCheck.setChecked(remembered);
		panel.add(rememberCheck);
		add(panel);

		captchaPanel = new Panel();
		captchaPanel.setLayout(new BorderLayout());
		captchaPanel.getLayout().setGap(4);
		captchaField = new TextField("验证码", 0, (byte) 0);
		captchaImage = new ImageItem("");
		captchaImage.setCommandListener(new CaptchaClickListener(this));
		captchaPanel.add("Center", captchaField);
		captchaPanel.add("East", captchaImage);
		showCaptcha(false);

		// access point selection
		Panel accessPointPanel = new Panel();
		accessPointPanel.setLayout(new BoxLayout(2));
		accessPointLabel = new Label("选择接入点：");
		int pointID = GlobalStore.getInstance().getAccessPointIndex();
		if(pointID > AccessPoints.names.length - 1)
		{
			pointID = 0;
			GlobalStore.getInstance().setAccessPointIndex(pointID + "");
		}
		boolean wap = false;
		String defaultEntry = AccessPoints.names[pointID].toLowerCase();
		if(defaultEntry.endsWith("wap"))
		{
			wap = true;
		}
		else
		{
			wap = false;
		}
		HttpWorker.connector.setUseWapProxy(wap);
		accessPointChoice = new InputItem(AccessPoints.names);
		accessPointChoice.setSelectedIndex(pointID);
		accessPointChoice.setCommandListener(new AccessPointListener(this));
		accessPointPanel.add(accessPointLabel);
		accessPointPanel.add(accessPointChoice);
		add(accessPointPanel);
	}

	public void refreshAccounts()
	{
		Vector accounts = accountStore.getKeys();
		
		if(accounts != null && accounts.size() > 0)
		{
			if(!accounts.lastElement().toString().equals("删除所有账号"))
			{
				accounts.addElement("删除所有账号");
			}
			
			accountList.setItems(accounts,accountListener);
		}
		
		if (activationReported || isActive)
		{
			return;
		}
		
		ReportActiveJob job = new ReportActiveJob(AlipayClientMidlet.channel);
		job.setOwner(appContext);
		HttpWorker.getInstance().submit(job);

		activationReported = true;
	}

	public final void submitLogin() throws JsonException
	{
		String account = accountList.getInputText().trim();
		String password = passwordField.getText();
		// the password is encoded with the key and timestamp returned by the pre-login request
		String encodedPassword = PaymentUtils.encryptWithKey(password, preLoginJob.getRsaPublicKey(),
			preLoginJob.getRsaTimestamp());
		
		orderTask = new QueryTradeListJob("waitPay|confirmGoods", 1, 1, null, "buyer");
		LoginJob job = new LoginJob(account, encodedPassword, getChannelId(), null,
			orderTask.buildRequest(), AlipayClientMidlet.channel);

		if (getChannelId() == "alipay")
		{
			if ((captchaField != null) && !captchaField.getText().equals(""))
			{
				job.setCheckCode(captchaField.getText());
			}
		}
		else if (getChannelId() == "taobao")
		{
			if ((captchaField != null) && !captchaField.getText().equals(""))
			{
				job.setTaobaoCheckCode(captchaField.getText());
			}
		}

		if (checkCodeId != null)
		{
			job.setCheckCodeId(checkCodeId);
			checkCodeId = null;
		}
		
		job.setUrl(BaseJob.appConfig.getGatewayUrl());
		job.setOwner(appContext);
		HttpWorker.getInstance().submit(job);

		if ((captchaField != null) && !captchaField.getText().equals(""))
		{
			EventSource.executor.showProgress(preLoginJob.getLoadingText(), true);
		}
	}

	public final void layoutCaptcha()
	{
		if ((captchaImage != null) && (captchaField != null) && (captchaImage.getImage() != null))
		{
			int captchaHeight = captchaImage.getImage().getHeight() - captchaField.getLabelHeight();
			captchaField.getPositionX().setSize(0, (captchaHeight < 0) ? 0 : captchaHeight);
			captchaField.getPositionY().setSize(0, (captchaHeight < 0) ? 0 : captchaHeight);
		}

		super.relayout();
	}

	public final void onLoginPressed()
	{
		HttpWorker.clearCookies();

		if (!isAccountValid(accountList.asComponent()))
		{
			return;
		}

		if (!isPasswordValid(passwordField))
		{
			return;
		}

		try
		{
			accountStore.remove(accountList.getInputText().trim());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			TaskQueue.showError("存储失败:" + e.getMessage());
		}

		if (!rememberCheck.isChecked())
		{
			accountStore.put(accountList.getInputText().trim(), "");
		}

		preLoginJob = new PreLoginJob();
		preLoginJob.setLoadingText("正在登录，请稍候...");
		preLoginJob.setOwner(appContext);
		HttpWorker.getInstance().submit(preLoginJob);
	}

	public final void onEvent(Object event)
	{
		if (event instanceof PreLoginJob)
		{
			try
			{
				submitLogin();
			}
			catch (JsonException e1)
			{
				AppLog.logInfo("LoginBaseContainer", "error:" + e1.getMessage());
				TaskQueue.showError(e1.getMessage());
			}
		}
		else if (event instanceof ReportActiveJob)
		{
			try
			{
				activeStore.putBoolean("ISACTIVE", true);
				isActive = true;
			}
			catch (RecordStoreException e)
			{
				e.printStackTrace();
			}
		}
		else if (event instanceof LoginJob)
		{
			LoginJob result = (LoginJob) event;

			try
			{
				if (result.newVersionFlag.equals(LoginJob.NEW_VERSION_OPTIONAL))
				{
					EventSource.executor.hideProgress();
					
					if (TaskQueue.confirmWarning(result.getMemo()))
					{
						BaseForm.openBrowser(result.getDownloadUrl(), true);
						return;
					}
				}
				else if (result.newVersionFlag.equals(LoginJob.NEW_VERSION_FORCED))
				{
					EventSource.executor.hideProgress();
					TaskQueue.showWarning(result.getMemo());
					BaseForm.openBrowser(result.getDownloadUrl(), false);
					return;
				}

				AppLog.logInfo("LoginBaseContainer", "login server time:" + result.getServerTime());

				String memo = "login memo:" + result.getMemo();
				if (AppLog.logger != null)
				{
					AppLog.logger.write("LoginBaseContainer", memo);
				}

				BaseForm.session.setMessageCount(result.msgCount);
				BaseForm.session.setTodoCount(result.totalCount);

				try
				{
					accountStore.putBoolean(accountList.getInputText().trim(), rememberCheck.isChecked());
					if (rememberCheck.isChecked())
					{
						accountStore.put(accountList.getInputText().trim(), passwordField.getText().trim());
					}
					else
					{
						accountStore.put(accountList.getInputText().trim(), "");
					}
				}
				catch (Throwable t)
				{
				}

				showCaptcha(false);
				AppLog.logInfo("LoginBaseContainer", Thread.currentThread().getName());
				EventQueue.getInstance().post(new OpenMainFormTask(this));
			}
			finally
			{
				EventSource.executor.hideProgress();
			}
		}
		else if (event instanceof PreRegisterJob)
		{
			BaseJob result = (PreRegisterJob) event;
			AppLog.logInfo("LoginBaseContainer", "PreRegisterJob memo:" + result.getMemo());
			showCaptcha(false);
		}
		else if (event instanceof CheckCodeJob)
		{
			CheckCodeJob result = (CheckCodeJob) event;
			Image image = Util.toImage(result.getCheckCode());
			captchaImage.setImage(image);
			positionCaptcha(image);
		}
		else if (event instanceof ImageJob)
		{
			ImageJob result = (ImageJob) event;

			Image image = null;

			try
			{
				image = Image.fromStream(new ByteArrayInputStream(result.imageData));
			}
			catch (IOException e)
			{
				AppLog.logError("LoginBaseContainer", e.getMessage());
				TaskQueue.showError("获取淘宝验证码失败");
				return;
			}

			captchaImage.setImage(image);
			captchaField.setText("");
			showCaptcha(true);
			positionCaptcha(image);
			captchaField.requestFocus();
		}
	}

	private void positionCaptcha(Image image)
	{
		int interval = ((image.getHeight() + captchaField.getLayout().getPadding(0) + captchaField.getLayout().getPadding(2))
				 - captchaField.getLayout().getFont().getHeight()) / 2;
		captchaField.getPositionX().setLocation(0, interval);
		captchaField.getPositionY().setLocation(0, interval);
	}

	public final boolean handleJobFailure(BaseJob job)
	{
		if (!(job instanceof LoginJob) || (job.getResultStatus() != 411))
		{
			if (!(job instanceof LoginJob))
			{
				return false;
			}

			if (getChannelId().equals("alipay"))
			{
				if (((LoginJob) job).getCheckCodeImage() != null)
				{
					TaskQueue.showWarning(job.getMemo());
					String imageData = ((LoginJob) job).getCheckCodeImage();
					Image image = Util.toImage(imageData);
					captchaImage.setImage(image);
					positionCaptcha(image);
					showCaptcha(true);
					return true;
				}
			}
			else
			{
				if (((LoginJob) job).getCheckCodeId() != null)
				{
					checkCodeId = ((LoginJob) job).getCheckCodeId();
				}

				if (((LoginJob) job).checkCodeUrl != null)
				{
					TaskQueue.showWarning(job.getMemo());
					checkCodeUrl = ((LoginJob) job).checkCodeUrl;
					requestCaptchaImage(((LoginJob) job).checkCodeUrl);
					return true;
				}
			}

			return false;
		}

		TaskQueue.showWarning(job.getMemo());

		LoginJob loginJob = (LoginJob) job;

		if (loginJob.getCheckCodeImage() != null)
		{
			String imageData = loginJob.getCheckCodeImage();
			Image image = Util.toImage(imageData);
			captchaImage.setImage(image);
			captchaField.setText("");
			showCaptcha(true);
			captchaField.requestFocus();
			positionCaptcha(image);
		}
		else
		{
			showCaptcha(false);
		}

		ViewStack.getInstance().push(new ProfileCompletionDialog(SessionStore.getInstance().getUserId()));
		return true;
	}

	public final boolean isCaptchaShown(Panel p)
	{
		return contains(p);
	}

	private void showCaptcha(boolean needsCaptcha)
	{
		if (needsCaptcha && !contains(captchaPanel))
		{
			insertAt(3, captchaPanel);
			refreshLayout();
		}
		else if (!needsCaptcha && contains(captchaPanel))
		{
			remove(captchaPanel);
			captchaField.setText("");
			refreshLayout();
		}
	}

	public final void refreshCheckCode()
	{
		CheckCodeJob checkCodeJob = new CheckCodeJob();
		checkCodeJob.setOwner(appContext);
		HttpWorker.getInstance().submit(checkCodeJob);
	}

	public final void requestCaptchaImage(String url)
	{
		imageJob = new ImageJob(url);
		imageJob.setOwner(appContext);
		HttpWorker.getInstance().submit(imageJob);
	}

	static String getCheckCodeUrl(LoginContainerBase container)
	{
		return container.checkCodeUrl;
	}
}
