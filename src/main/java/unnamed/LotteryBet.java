/*
 * Plain holder for one bet's red and blue ball labels, values and count.
 */
package unnamed;

public final class LotteryBet {
	public String redLabel;
	public String redValue;
	public String blueLabel;
	public String blueValue;
	public long betCount;
	
	public LotteryBet() {
		redLabel = "红球";
		redValue = "";
		blueLabel = "蓝球";
		blueValue = "";
		betCount = 0L;
	}
}
