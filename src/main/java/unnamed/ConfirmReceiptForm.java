package unnamed;

public final class ConfirmReceiptForm extends BaseForm {

    private TextField passwordField;
    private final PaidTradeDetail order;
    /**
     * Paired by index with the values array in the constructor, so both need five entries in the
     * same order.
     */
    private String labels[] = {
	"商品名称", "交易状态", "交易对方", "您的账户", "应付总价"
    };

    public ConfirmReceiptForm(PaidTradeDetail tradeDetail) {
        super( "确认收货" );
	this.order = tradeDetail;
	setLayout(new BoxLayout(2));
	
	String values[] = {
	    order.goodsName,
	    "卖家已发货，等待买家确认收货",
	    order.sellerName,
	    (SessionStore.getInstance().getRealName() + "(" + SessionStore.getInstance().getUserId() + ")"),
	    order.tradeMoney + "元",
	};
	add(FormFactory.buildColonRows(labels, values));

        passwordField = new TextField( "支付密码", TextField.PASSWORD, (byte) 0 );
        add( passwordField );

        addCommand( backCommand );
        addCommand( new ConfirmPayCommand(this, "\u786e\u5b9a") );
    }

    public final void onOtherResponse( Object response ) {

        if ( response instanceof AlipayLoginJob ) {
            AlipayLoginJob job = (AlipayLoginJob) response;

            // The password field's current text is encrypted when the login result arrives, not
            // when the command fired.
            String password = PaymentUtils.encryptWithKey(
                passwordField.getText(), job.getRsaPublicKey(), job.getRsaTimestamp());

            PaymentClientJob paymentJob = new PaymentClientJob(
                order.tradeNo,password);
            paymentJob.setOwner( this );
            HttpWorker.getInstance().submit( paymentJob );
        }

        if ( response instanceof PaymentClientJob ) {

            BaseJob resp = (BaseJob)response;

            session.decrementTodoCount();
            session.setFlag(0, true);

            TaskQueue.showSuccess( resp.getMemo() );
            MainForm.refreshPending = true;
            // Null means there is no new query result, so showTradeList only selects and refreshes
            // the trade tab.
            showTradeList(null);
        }

    }
    static TextField getPasswordField( ConfirmReceiptForm instance ) {
	return instance.passwordField;
}

static void startPayment( ConfirmReceiptForm instance ) {
        AlipayLoginJob job = new AlipayLoginJob();
        job.setOwner( instance );
        HttpWorker.getInstance().submit( job );
}
}
