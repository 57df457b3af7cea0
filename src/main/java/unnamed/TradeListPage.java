package unnamed;

public final class TradeListPage extends BasePanel implements StateListener, CommandListener {
	private final String tradeType;
	private final MainForm mainForm;
	private LoadMoreList list = new LoadMoreList("您当前没有交易记录");
	private QueryTradeListJob currentQuery;
	private int loaded;

	public TradeListPage(String tradeType, MainForm mainForm) {
		this.tradeType = tradeType;
		this.mainForm = mainForm;
		setLayout(new BoxLayout(2));
		list.setRenderer(new TradeCell());
		list.setSelectionListener(this);
		list.addListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				Object item = list.getSelectedItem();
				if (item instanceof TradeItem) {
					TradeItem t = (TradeItem) item;
					send("peerpay".equals(t.bizType) ? (BaseJob) new QueryPeerPayDetailJob(t.tradeNo)
							: new QueryTradeDetailJob(t.tradeNo));
				}
			}
		});
		add(list);
	}

	static QueryTradeListJob newQuery(String tradeType, int page) {
		return new QueryTradeListJob(tradeType, page, 10, null, "buyer");
	}

	private void send(BaseJob job) {
		job.setOwner(mainForm);
		HttpWorker.getInstance().submit(job);
	}

	public final void onCommand(CommandEvent e) {
		send(newQuery(tradeType, currentQuery == null ? 1 : currentQuery.page + 1));
	}

	public final void clearCurrentQuery() {
		currentQuery = null;
		loaded = 0;
		while (!list.isEffectivelyEmpty())
			list.getItems().remove(list.getItems().size() - 1);
	}

	public final void onQueryCompleted(QueryTradeListJob job) {
		if (job.page <= 1)
			clearCurrentQuery();
		currentQuery = job;
		TradeItem[] trades = job.getTrades();
		loaded += trades.length;
		list.setShowMore(loaded < job.getTotalCount());
		list.setItems(trades);
		BaseForm.session.setFlag(0, false);
		relayout();
	}

	public final void onEvent(Object o) {
		if (o instanceof QueryTradeListJob) {
			onQueryCompleted((QueryTradeListJob) o);
		} else if (o instanceof QueryTradeDetailJob) {
			QueryTradeDetailJob job = (QueryTradeDetailJob) o;
			ViewStack.getInstance().push(job.isPaid() ? (View) new TransactionFrame(job) : new AlipayCashierForm(job));
		} else if (o instanceof QueryPeerPayDetailJob) {
			PeerPayDetail d = ((QueryPeerPayDetailJob) o).peerPayDetail;
			BaseForm form = new BaseForm("代付详情");
			form.add(FormFactory.buildColonRows(
					new String[] { "商品名称", "交易号", "交易时间", "卖家", "卖家账户", "代付金额", "买家", "买家账户", "代付留言" },
					new String[] { d.goodsName, d.tradeNo, d.tradeTime, d.sellerName, d.sellerAccount, d.payMoney,
							d.buyerName, d.buyerLoginId, d.applyMessage }));
			form.addCommand(BaseForm.backCommand);
			ViewStack.getInstance().push(form);
		}
	}

	public final void onStateChanged(Component c) {
		if (c.getParent().indexOf(c) == 1 && (currentQuery == null || BaseForm.session.needsRefresh(0)))
			send(newQuery(tradeType, 1));
	}

	public final void onActivate() {
		if (BaseForm.session.needsRefresh(0))
			send(newQuery(tradeType, 1));
	}

	public final void onStateCleared(Component c) {
	}
}
