package unnamed;

public final class LotteryDraw {
	public String redLabel;
	public String redValue;
	public String blueLabel;
	public String blueValue;
	public long drawNumber;
	
	public LotteryDraw() {
		redLabel = "红球";
		redValue = "";
		blueLabel = "蓝球";
		blueValue = "";
		drawNumber = 0L;
	}
}
