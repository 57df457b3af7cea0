package unnamed;

import java.util.Vector;

public final class RecordListForm extends BaseForm {

	public RecordListForm() {
		super("查看日志");
		setLayout(new BoxLayout(2));
		Vector entries = AppLog.logger == null ? new Vector() : AppLog.logger.getLogEntries();
		Object[] lines = new Object[entries.size()];
		entries.copyInto(lines);
		LoadMoreList list = new LoadMoreList(lines, "暂无日志");
		list.setRenderer(new TextCell());
		add(list);
		addCommand(backCommand);
	}

	public RecordListForm(TransItem item) {
		super("收支详情");
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "流水号", "类型", "收支", "金额", "交易机构", "时间", "备注" },
				new String[] { item.transLogId, item.transType, item.direction, item.money + "元", item.transInstitution,
						item.date, item.transMemo }));
		addCommand(backCommand);
	}
}
