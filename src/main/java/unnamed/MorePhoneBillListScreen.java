/*
 * Lists every recharge denomination from a RechargeInfo, each with its price or an out-of-stock
 * marker, and starts a mobile pre-deposit for the one the user confirms. A RechargeConfirmListener
 * on the list reads the selected index through getAmountList, checks stock, asks for confirmation
 * and calls startRecharge. startRecharge submits a PreDeposit4MobileJob owned by this screen. When
 * that job returns, onOtherResponse sets session flags and pushes the payment redirect screen.
 */
package unnamed;

public final class MorePhoneBillListScreen extends BaseForm
{
    private ChoiceList amountList;

    private String phoneNumber;

    private String locale;

    private String corporation;

    /**
     * s is the phone number, s2 the locale and s3 the carrier, all stored for the later job.
     */
    public MorePhoneBillListScreen(final RechargeInfo info, final String s, final String s2, final String s3)
    {
        super("\u66f4\u591a\u9762\u989d");
        this.setLayout(new BorderLayout());
        this.locale = s2;
        this.corporation = s3;
        this.phoneNumber = s;
        final Denomination[] denominations = info.getDenominations();
        // Labels are built in denomination order, so list row i always maps to denominations[i];
        // the confirm listener depends on this.
        final String[] array = new String[denominations.length];
        for (int i = 0; i < denominations.length; ++i)
        {
            final StringBuffer sb = new StringBuffer();
            sb.append(new StringBuffer().append(denominations[i].amount).append("\u5143 ").toString());
            // Out-of-stock entries show a marker in place of the price. Every other entry shows
            // its price after the amount.
            if (info.isOutOfStock(denominations[i].amount))
            {
                sb.append("(\u7f3a\u8d27)");
                array[i] = sb.toString();
            }
            else
            {
                sb.append(new StringBuffer().append("(\u552e\u4ef7\uff1a").append(denominations[i].price).append("\u5143)").toString());
                array[i] = sb.toString();
            }
        }
        (this.amountList = new ChoiceList(array, "\u6ca1\u6709\u66f4\u591a\u5145\u503c\u9762\u989d")).setRenderer(new TextCell());
        this.amountList.setActionListener(new RechargeConfirmListener(this, denominations, info, s));
        this.addComponent("Center", this.amountList);
        this.addCommand(BaseForm.backCommand);
    }

    /**
     * n is the denomination amount taken from the confirmed row.
     */
    public final void startRecharge(final int n)
    {
        final PreDeposit4MobileJob preDeposit4MobileJob = new PreDeposit4MobileJob(this.phoneNumber, n, this.locale, this.corporation);
        preDeposit4MobileJob.setOwner(this);
        HttpWorker.getInstance().submit(preDeposit4MobileJob);
    }

    public final void onOtherResponse(final Object o)
    {
        super.onOtherResponse(o);
        if (o instanceof PreDeposit4MobileJob)
        {
            AppLog.logInfo("MorePhoneBillList", "call SecurePay");
            final PreDeposit4MobileJob preDeposit4MobileJob = (PreDeposit4MobileJob)o;
            // Flags 0 and 2 are set on the shared session before the redirect is pushed, exactly
            // as PreDepositScreen does for the same job.
            BaseForm.session.setFlag(0, true);
            BaseForm.session.setFlag(2, true);
            ViewStack.getInstance().push(new PayRedirect(preDeposit4MobileJob.getRsaKey(), preDeposit4MobileJob.getRsaTimestamp(), preDeposit4MobileJob.getResult()));
        }
    }

    static ChoiceList getAmountList(final MorePhoneBillListScreen morePhoneBillListScreen)
    {
        return morePhoneBillListScreen.amountList;
    }
}
