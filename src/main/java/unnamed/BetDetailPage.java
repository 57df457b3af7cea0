/*
 * Shows one bet's details as a read-only form. The constructor takes the three records carried by
 * an OrderDetailJob and lays them out as label/value rows with only a back command.
 */
package unnamed;

public final class BetDetailPage extends BaseForm {
   private OrderNumbers drawRecord;
   private OrderWinInfo orderRecord;
   private OrderDetail ticketRecord;
   /**
    * Row labels, matched by index to the values array built in the constructor, so both must keep
    * the same nine entries in the same order.
    */
   private String[] headers = new String[]{"\u53cc\u8272\u7403", "\u8d2d\u4e70\u65f6\u95f4", "\u8ba2\u5355\u53f7", "\u4ed8\u6b3e\u91d1\u989d", "\u4ea4\u6613\u72b6\u6001", "\u6295\u6ce8\u6570", "\u6295\u6ce8\u500d\u6570", "\u6295\u6ce8\u53f7\u7801", "\u4e2d\u5956\u72b6\u6001"};

   public BetDetailPage(OrderDetailJob rows) {
      this.ticketRecord = rows.orderDetail;
      this.orderRecord = rows.winInfo;
      this.drawRecord = rows.orderNumbers;
      this.setTitle("\u6295\u6ce8\u8be6\u60c5");
      this.setLayout(new BoxLayout(2));
      // Issue, time, order id, fee and status come from the ticket record; stake count, multiple
      // and win status from the win info; and the numbers from the order numbers.
      String[] values = new String[]{this.ticketRecord.issue, this.ticketRecord.buyTime, this.ticketRecord.tbOrderId,
            this.ticketRecord.totalFee, this.ticketRecord.orderStatus, this.orderRecord.totalStake,
            this.orderRecord.multi, this.drawRecord.numbers, this.orderRecord.winStatus};
      Panel detailRows = FormFactory.buildColonRows(this.headers, values);
      this.add(detailRows);
      this.addCommand(backCommand);
   }

   /**
    * Only asks for a repaint.
    */
   public final void releaseResources() {
      repaint();
   }
}
