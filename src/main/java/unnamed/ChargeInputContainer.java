package unnamed;

import java.util.Hashtable;

public final class ChargeInputContainer extends BaseForm
{
	private Field cityChoice;
	private Field companyChoice;
	private Field chargeTypeChoice;
	private Label chargeTypeLabel;
	private TextField[] inputFields;
	private CheckBoxItem agreeCheckBox;
	private LinkButton agreementLink;
	private PucPayInfoInputJob chargeQuery;
	private int stepState = 0;
	private Hashtable savedValues; 
	private BasePanel mainForm;
	private BasePanel fieldsForm;
	private String pendingBillId;

	public ChargeInputContainer(String chargeType, String city)
	{
		setTitle(PucPayInfoInputJob.getChargeTypeName(chargeType));
		setLayout(new BoxLayout(2));
		savedValues = new Hashtable();
		cityChoice = new InputItem();
		cityChoice.setCommandListener(new QueryListener(this));
		companyChoice = new InputItem();
		companyChoice.setCommandListener(new StepOneListener(this));

		addCommand(BaseForm.backCommand);
		addCommand(new ConfirmCommand(this, "确定"));
		mainForm = new BasePanel();
		mainForm.setLayout(new BoxLayout(2));
		mainForm.add(new Label("1、选择缴费地区和单位"));
		mainForm.add(cityChoice);
		mainForm.add(companyChoice);

		mainForm.add(new Label("2、填写缴费单中相关信息"));
		add(mainForm);
		
		queryCharge(chargeType, null);
	}

	private static int mapTypeIndex(String code)
	{
		int index = Integer.parseInt(code);
		final int[] chargeTypeIndexMapping = { 0, 2, 0, 2, 0 };
		return chargeTypeIndexMapping[index];
	}

	protected final void queryCharge(String chargeType, String city)
	{
		System.out.println("|||||||||| set observer");
		PucPayInfoInputJob job = new PucPayInfoInputJob(chargeType, city);
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	private static void fillChoice(Field choice, Object[] items, int selectedIndex)
	{
		while(choice.getModel().size() != 0)
		{
			choice.getModel().remove(0);
		}

		for (int i = 0; i < items.length; i++)
		{
			choice.getModel().add(items[i]);
		}

		choice.setSelectedIndex(selectedIndex);
	}

	private void updateFromQuery(PucPayInfoInputJob query, boolean keepSelection)
	{
		chargeQuery = query;
		fillChoice(cityChoice, chargeQuery.getCities(), chargeQuery.getSelectedCityIndex());

		int selectedCompanyIndex = companyChoice.getSelectedIndex();
		
		if(keepSelection)
		{
			selectedCompanyIndex = chargeQuery.getSelectedCompanyIndex();
		}
		
		Field choice = companyChoice;
		PucPayInfoInputJob chargeQuery = this.chargeQuery;
		
		ChargeInputInfo inputInfo = chargeQuery.getInputInfo();
		String[] games = new String[inputInfo.games.length];

		for (int i = 0; i < games.length; i++)
		{
			games[i] = inputInfo.games[i].name;
		}
		
		fillChoice(choice, games, selectedCompanyIndex);

		inputInfo = chargeQuery.getInputInfo();
		
		if(null != fieldsForm)
		{
			fieldsForm.clear();
			mainForm.remove(fieldsForm);
		}
		
		fieldsForm = new BasePanel();
		fieldsForm.setLayout(new BoxLayout(2));
		
		if(stepState == 1 || stepState == 0)
		{
			int chargeCode = getChargeIndex();
			AppLog.logInfo("InputChargeInfo", "step3:" + Thread.currentThread().getName());
			
			if(chargeCode < 0  || inputInfo.games[selectedCompanyIndex].category == null)
			{
				// no options
				chargeTypeLabel = null;
				chargeTypeChoice = null;
			}
			else
			{
				ChargeTypeOption[] playOption = inputInfo.games[selectedCompanyIndex].category.items;
				chargeTypeChoice = new InputItem(playOption);
				chargeTypeChoice.setSelectedIndex(chargeCode);
				chargeTypeChoice.setCommandListener(new StepTwoListener(this));
				
				AppLog.logInfo("InputChargeInfo", "step4:" + Thread.currentThread().getName());
				
				String categoryName = inputInfo.games[selectedCompanyIndex].category.name;
				chargeTypeLabel = new Label(categoryName + "：");
			}
		}
		
		if(needsInputFields())
		{
			inputFields = new TextField[inputInfo.games[selectedCompanyIndex].extras.length];

			for (int i = 0; i < inputFields.length; i++)
			{
				String label = inputInfo.games[selectedCompanyIndex].extras[i].name;
				String code = inputInfo.games[selectedCompanyIndex].extras[i].type;
				inputFields[i] = new TextField(label, mapTypeIndex(code), (byte) 0);
			}
			
			restoreFieldValues();
		}
		else
		{
			inputFields = new TextField[inputInfo.games[selectedCompanyIndex].options.length];

			for (int i = 0; i < inputFields.length; i++)
			{
				String label = inputInfo.games[selectedCompanyIndex].options[i].name;
				String code = inputInfo.games[selectedCompanyIndex].options[i].type;
				inputFields[i] = new TextField(label, mapTypeIndex(code), (byte) 0);
			}
			
			restoreFieldValues();
		}
		
		
		if(null != chargeTypeLabel && null != chargeTypeChoice)
		{
			fieldsForm.add(chargeTypeLabel);
			fieldsForm.add(chargeTypeChoice);
			for(int i = 0; i < inputFields.length; i++)
			{
				fieldsForm.add(inputFields[i]);
			}
		}
		else
		{
			for(int i = 0; i < inputFields.length; i++)
			{
				fieldsForm.add(inputFields[i]);
			}
		}

		Panel panel = new Panel();
		panel.setLayout(new FlowLayout());
		agreeCheckBox = new CheckBox("同意");
		agreeCheckBox.setChecked(true);
		agreementLink = new LinkButton("《支付宝服务协议》");
		agreementLink.setCommandListener(new AgreementListener(this));
		panel.add(agreeCheckBox);
		panel.add(agreementLink);
		fieldsForm.add(panel);
		
		mainForm.add(fieldsForm);
		relayout();
	}
	
	private void saveFieldValues()
	{
		for(int i = 0; i < inputFields.length; i++)
		{
			savedValues.put(inputFields[i].getLabel(), inputFields[i].getText());
		}
	}
	
	private void restoreFieldValues()
	{
		for(int i = 0; i < inputFields.length; i++)
		{
			if(savedValues.containsKey(inputFields[i].getLabel()))
			{
				String value = (String) savedValues.get(inputFields[i].getLabel());
				inputFields[i].setText(value);
			}
		}
		
		savedValues.clear();
	}

	public final void onOtherResponse(Object response)
	{
		super.onOtherResponse(response);
		
		if (response instanceof PucPayChargeBillsJob)
		{
			PucPayChargeBillsJob job = (PucPayChargeBillsJob) response;

			if (!job.hasBillList())
			{
				pendingBillId = job.getBillId();

				ConfirmBillInfoJob confirmQuery = new ConfirmBillInfoJob(pendingBillId, false);

				confirmQuery.setOwner(this);

				HttpWorker.getInstance().submit(confirmQuery);
			}
			else
			{
				saveFieldValues();
				ViewStack.getInstance().push(new ArrearsSelectForm(job));
			}
		}
		else if (response instanceof ConfirmBillInfoJob)
		{
			saveFieldValues();
			BillPayConfirmForm form = new BillPayConfirmForm((ConfirmBillInfoJob) response, pendingBillId);
			ViewStack.getInstance().push(form);
		}
		else if(response instanceof PucPayInfoInputJob)
		{
			System.out.println("||||||||||  updateOnSuccess");
			updateFromQuery((PucPayInfoInputJob)response, true);
		}
	}

	private int getChargeIndex()
	{
		// get default option first
		int defaultOption = -1;
		ChargeInputInfo list = chargeQuery.getInputInfo();
		ChargeCompany company = list.games[companyChoice.getSelectedIndex()];
		ChargeInputType group = company.category;
		if(null != group && null != group.code)
			defaultOption = Integer.parseInt(group.code);
		
		return defaultOption;
	}

	protected final void submit(String chargeType)
	{
		int selectedCompanyIndex = companyChoice.getSelectedIndex();

		ChargeInputInfo inputInfo = chargeQuery.getInputInfo();
		
		ChargeInputField[] options = null;
		String errorMsg = null;
		
		if(needsInputFields())
		{
			options = inputInfo.games[selectedCompanyIndex].extras;
		}
		else
		{
			options = inputInfo.games[selectedCompanyIndex].options;
		}

		for (int i = 0; i < options.length; i++)
		{
			if (inputFields[i].getText().length() == 0)
			{
				inputFields[i].setInvalid(true);
				errorMsg = options[i].name + "不能为空，请您重新输入。";
				break;
			}
		}
		
		if(errorMsg != null)
		{
			TaskQueue.showWarning(errorMsg);
			return;
		}

		if (!agreeCheckBox.isChecked())
		{
			TaskQueue.showWarning("须同意服务协议才能进行后续操作。");
			return;
		}

		final PucPayChargeBillsJob job;
		
		try
		{
			job = new PucPayChargeBillsJob(chargeType, cityChoice.getValue().toString(), buildQueryParams());
		}
		catch(JsonException e)
		{
			TaskQueue.showError(e.getMessage());
			return;
		}
		
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	private String buildQueryParams() throws JsonException
	{
		JsonObject jsonMap = new JsonObject();
		ChargeInputInfo inputInfo;
		int selectedCompanyIndex = companyChoice.getSelectedIndex();
		inputInfo = chargeQuery.getInputInfo();
		
		if (inputInfo.games[selectedCompanyIndex].category != null && chargeTypeChoice != null)
		{
			jsonMap.put("chargeInputType",
						inputInfo.games[selectedCompanyIndex].category.
						items[chargeTypeChoice.getSelectedIndex()].name);
		}
		else
		{
			jsonMap.put("chargeInputType", "0");
		}

		jsonMap.put("company", inputInfo.games[selectedCompanyIndex].name);
		jsonMap.put("city", chargeQuery.getCities()[cityChoice.getSelectedIndex()]);
		
		ChargeInputField[] options = null;
		
		if(needsInputFields())
		{
			options = inputInfo.games[selectedCompanyIndex].extras;
		}
		else
		{
			options = inputInfo.games[selectedCompanyIndex].options;
		}

		
		for (int i = 0; i < options.length; i++)
		{
			jsonMap.put(options[i].value, inputFields[i].getText());
		}

		return jsonMap.toString();
	}
	
	private boolean needsInputFields()
	{
		if(null != chargeTypeChoice  && chargeTypeChoice.getSelectedIndex() == 1 
				|| null == chargeTypeChoice &&  getChargeIndex() == 1)
        {
			return true;
        }
		
		return false;
	}

	protected final void handleJobFailure(BaseJob job)
	{
		TaskQueue.showWarning(job.getMemo());
		
		if(job instanceof PucPayInfoInputJob)
		{
			ViewStack.getInstance().pop();
		}
	}

	static PucPayInfoInputJob getQuery(ChargeInputContainer container)
	{
		return container.chargeQuery;
	}

	static Field getCityChoice(ChargeInputContainer container)
	{
		return container.cityChoice;
	}

	static int setStepState(ChargeInputContainer container, int stepState)
	{
		container.stepState = stepState;
		return stepState;
	}

	// Always rebuilds without keeping the server-side company selection.
	static void refreshQuery(ChargeInputContainer container, PucPayInfoInputJob query, boolean keepSelection)
	{
		container.updateFromQuery(query, false);
	}

	static Field getChargeTypeChoice(ChargeInputContainer container)
	{
		return container.chargeTypeChoice;
	}
}
