/*
 * Acts on a selection in the tickets page's record list: index 0 loads personal info and index 1
 * loads bet records.
 */
package unnamed;

final class MyTicketsSelectListener implements CommandListener {
   private final MyTicketsPage page;

   MyTicketsSelectListener(MyTicketsPage page) {
       this.page = page;
   }

   public final void onCommand(CommandEvent event) {
      // Any other index matches no case, so nothing happens.
      switch(MyTicketsPage.getRecordList(this.page).getSelectedIndex()) {
      case 0:
         this.page.loadPersonalInfo();
         break;
      case 1:
         this.page.loadBetRecords();
      }

   }
}
