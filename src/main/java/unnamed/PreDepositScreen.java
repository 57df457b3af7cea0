/*
 * Shows the top-up form for one phone number, all built from a RechargeInfo: the number,
 * selectable locale and carrier fields, fixed buttons for 50 and 100, and a button for more
 * amounts. A locale change goes through LocaleChangeListener to submit, which sends a new
 * RechargeInfo query; the response replaces this screen with a fresh one. Choosing an amount goes
 * through startRecharge, which submits a PreDeposit4MobileJob. The returned job makes
 * onOtherResponse set session flags and push the payment redirect.
 */
package unnamed;

public final class PreDepositScreen extends BaseForm
{
    private Label rechargeNumberLabel;

    private Field localeField;

    private Field carrierField;

    private Button amount50Item;

    private Button amount100Item;

    private Button moreAmountItem;

    /**
     * Kept so stock can be checked for the fixed amounts. MoreAmountListener receives the same
     * instance for the longer list.
     */
    private RechargeInfo info;

    public PreDepositScreen(final RechargeInfo info)
    {
        super("\u624b\u673a\u5145\u503c");
        this.info = info;
        this.setLayout(new BoxLayout(2));
        this.rechargeNumberLabel = new Label(info.getPhoneNumber());
        (this.localeField = new InputItem(info.getLocales())).setText(info.getLocale());
        this.localeField.setListener(new LocaleChangeListener(this));
        (this.carrierField = new InputItem(info.getCorporations())).setText(info.getCorporation());
        this.carrierField.setListener(new CarrierChangeListener(this));
        this.amount50Item = new FramedButton(amountLabel(info, 50));
        this.amount50Item.setListener(new Amount50Listener(this));
        this.amount100Item = new FramedButton(amountLabel(info, 100));
        this.amount100Item.setListener(new Amount100Listener(this));
        this.moreAmountItem = new FramedButton("\u66f4\u591a\u9762\u989d");
        this.moreAmountItem.setListener(new MoreAmountListener(this, info));
        this.addItem(new Label("\u6838\u5bf9\u5145\u503c\u53f7\u7801\u53ca\u8fd0\u8425\u5546\uff1a"));
        this.addItem(this.rechargeNumberLabel);
        final Container container;
        (container = new Container()).setLayout(new GridLayout(1, 2));
        container.addItem(this.localeField);
        container.addItem(this.carrierField);
        this.addItem(container);
        this.addItem(new Label("\u9009\u62e9\u5145\u503c\u9762\u989d\uff1a"));
        this.addItem(this.amount50Item);
        this.addItem(this.amount100Item);
        this.addItem(this.moreAmountItem);
        this.addCommand(BaseForm.backCommand);
    }

    /**
     * Builds the label for a fixed amount: the amount, then either the out-of-stock marker or the
     * price of the first denomination whose amount equals n. If none matches, only the amount is
     * shown; for example, n = 100 against denominations {30, 50} gives just the amount text.
     */
    private static String amountLabel(final RechargeInfo rechargeInfo, final int n)
    {
        final Denomination[] denominations = rechargeInfo.getDenominations();
        final StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer().append(n).append("\u5143 ").toString());
        if (rechargeInfo.isOutOfStock(n))
        {
            sb.append("(\u7f3a\u8d27)");
        }
        else
        {
            for (int i = 0; i < denominations.length; ++i)
            {
                if (n == denominations[i].amount)
                {
                    sb.append(new StringBuffer().append("(\u552e\u4ef7\uff1a").append(denominations[i].price).append("\u5143)").toString());
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Re-queries recharge options, sending nothing when checkPhoneNumber rejects the number on the
     * label. The RechargeInfo itself is the job submitted, with this screen as owner.
     */
    protected final void submit()
    {
        final String text;
        if (PaymentUtils.checkPhoneNumber(text = this.rechargeNumberLabel.getText()))
        {
            final String value = this.localeField.getValue().toString();
            final String value2 = this.carrierField.getValue().toString();
            final RechargeInfo rechargeInfo = new RechargeInfo(text, value, value2);
            rechargeInfo.setOwner(this);
            HttpWorker.getInstance().submit(rechargeInfo);
        }
    }

    public final void onOtherResponse(final Object o)
    {
        super.onOtherResponse(o);
        if (o instanceof PreDeposit4MobileJob)
        {
            AppLog.logInfo("PreDeposit4Mobile", "call SecurePay");
            final PreDeposit4MobileJob preDeposit4MobileJob = (PreDeposit4MobileJob)o;
            BaseForm.session.setFlag(0, true);
            BaseForm.session.setFlag(2, true);
            ViewStack.getInstance().push(new PayRedirect(preDeposit4MobileJob.getRsaKey(), preDeposit4MobileJob.getRsaTimestamp(), preDeposit4MobileJob.getResult()));
        }
        if (o instanceof RechargeInfo)
        {
            // Popping before pushing replaces this screen instead of stacking a second form, so
            // back still returns to the screen below it.
            ViewStack.getInstance().pop();
            ViewStack.getInstance().push(new PreDepositScreen((RechargeInfo)o));
        }
    }

    static Label getRechargeNumberLabel(final PreDepositScreen preDepositScreen)
    {
        return preDepositScreen.rechargeNumberLabel;
    }

    static Field getLocaleField(final PreDepositScreen preDepositScreen)
    {
        return preDepositScreen.localeField;
    }

    static Field getCarrierField(final PreDepositScreen preDepositScreen)
    {
        return preDepositScreen.carrierField;
    }

    static void startRecharge(final PreDepositScreen preDepositScreen, final int i)
    {
        // Out-of-stock amounts are refused with a warning and no request is sent.
        if (preDepositScreen.info.isOutOfStock(i))
        {
            TaskQueue.showWarning("\u60a8\u9009\u62e9\u7684\u5145\u503c\u989d\u5ea6\u7f3a\u8d27\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u989d\u5ea6\u6216\u7a0d\u540e\u518d\u8bd5\u3002");
            return;
        }
        final String value = preDepositScreen.localeField.getValue().toString();
        final String value2 = preDepositScreen.carrierField.getValue().toString();
        // The job uses the number, locale and carrier shown at this moment, for example amount 50
        // for the label's number with the currently selected locale and carrier.
        final PreDeposit4MobileJob preDeposit4MobileJob = new PreDeposit4MobileJob(preDepositScreen.rechargeNumberLabel.getText(), i, value, value2);
        preDeposit4MobileJob.setOwner(preDepositScreen);
        HttpWorker.getInstance().submit(preDeposit4MobileJob);
    }
}
