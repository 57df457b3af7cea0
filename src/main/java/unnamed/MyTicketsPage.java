/*
 * Menu page with two fixed entries whose list selections go to MyTicketsSelectListener.
 * loadPersonalInfo and loadBetRecords send jobs owned by this page, so results come back to
 * onOtherResponse, which pushes either the personal info view or the lottery record screen.
 * Failures come back to handleJobFailure, which shows the job's memo, and status 2010 on either
 * job opens the personal info entry page.
 */
package unnamed;

public final class MyTicketsPage extends BaseForm {
   private String[] titles;
   private LoadMoreList recordList;

   public MyTicketsPage() {
      this.titles = new String[]{"\u4e2a\u4eba\u8eab\u4efd\u4fe1\u606f\u7ef4\u62a4", "\u8d2d\u5f69\u8bb0\u5f55"};
      this.setTitle("\u6211\u7684\u5f69\u7968");
      this.setLayout(new BoxLayout(2));
      this.recordList = new LoadMoreList(this.titles, "\u60a8\u5f53\u524d\u6ca1\u6709\u8d2d\u5f69\u8bb0\u5f55");
      this.recordList.addListener(new MyTicketsSelectListener(this));
      this.recordList.setRenderer(new TextCell());
      this.add(this.recordList);
      this.addCommand(backCommand);
   }

   public final void loadPersonalInfo() {
      UserDetailJob job = new UserDetailJob();
      job.setOwner(this);
      HttpWorker.getInstance().submit(job);
   }

   protected final void loadBetRecords() {
      LotteryOrderQuery query;
      (query = new LotteryOrderQuery("1", "0", null, null)).setOwner(this);
      HttpWorker.getInstance().submit(query);
   }

   public final void onOtherResponse(Object response) {
      if(response instanceof UserDetailJob) {
         UserDetailJob job = (UserDetailJob)response;
         PersonalInfoViewPage viewPage = new PersonalInfoViewPage(job.userInfo);
         ViewStack.getInstance().push(viewPage);
      } else if(response instanceof LotteryOrderQuery) {
         LotteryRecordScreen recordScreen = new LotteryRecordScreen((LotteryOrderQuery)response);
         ViewStack.getInstance().push(recordScreen);
      }
   }

   public final void handleJobFailure(BaseJob job) {
      TaskQueue.showWarning(job.getMemo());
      PersonalInfoPage infoPage;
      // Both checks can push the same page, but a job has only one type, so at most one push
      // happens.
      if(job instanceof UserDetailJob && job.getResultStatus() == 2010) {
         infoPage = new PersonalInfoPage();
         ViewStack.getInstance().push(infoPage);
      }

      if(job instanceof LotteryOrderQuery && job.getResultStatus() == 2010) {
         infoPage = new PersonalInfoPage();
         ViewStack.getInstance().push(infoPage);
      }

   }

   /**
    * Static accessor that gives other classes in the package the record list.
    */
   static LoadMoreList getRecordList(MyTicketsPage page) {
      return page.recordList;
   }
}
