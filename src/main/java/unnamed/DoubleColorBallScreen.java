/*
 * Builds the double-color ball picking form: a countdown to the issue deadline, buttons for random
 * multi-bets, random red or blue picks and clearing, and the two number lists. Bets go into the
 * static betList and totalBetCount, which outlive any one instance of the screen. The listener and
 * command classes reach the private parts through the static accessors. Each bet's count is the
 * product of the two lists' combination counts.
 */
package unnamed;

import java.util.Vector;

/**
 * Screen for picking double color ball lottery numbers.
 * Users pick red balls (33 numbers) and blue balls (16 numbers),
 * then confirm the bet before submitting.
 */
public final class DoubleColorBallScreen extends BaseForm {
	/**
	 * redMin and blueMin are the pick counts RandomPickListener passes to buildBets for each
	 * random bet.
	 */
	private int redMin = 6;
	private int blueMin = 1;
	/**
	 * redStep and redMax bound the random multi-bet choices, so buildRange(1, 16) offers 1 to 16
	 * bets.
	 */
	private int redStep = 1;
	private int redMax = 16;
	private int redPickCount = 6;
	private int redPickMax = 10;
	private int redRange = 33;
	private int bluePickCount = 1;
	private int blueMax = 10;
	private int blueRange = 16;
	private MultiSelectList redBalls;
	private MultiSelectList blueBalls;
	protected int redCount;
	protected int blueCount;
	private Button randomMultiBox;
	private ChoiceDialog countSelector;
	/**
	 * Static, so bets built on any instance collect in one list, which addBet and buildBets return
	 * whole.
	 */
	public static Vector betList = new Vector();
	public static long totalBetCount = 0L;
	private Button randomRedBox;
	private Button randomBlueBox;
	private CountdownLabel countdownLabel;

	public DoubleColorBallScreen(CurrentLotteryJob issue) {
		this.setLayout(new BoxLayout(2));
		this.setTitle("双色球");
		this.setCyclic(true);
		Label label = new Label(new StringBuffer().append("距").append(issue.getIssue()).append("期截止还有").append("：").toString());
		this.countdownLabel = new CountdownLabel(issue.getLeftTime());

		// Gives labels "01" to "33" for red and "01" to "16" for blue.
		String[] numbers = buildNumberLabels(this.redRange);
		this.redBalls = new MultiSelectList(numbers, 0, this.redPickCount, this.redPickMax, this.redMin, "请选择6-10个红球");
		numbers = buildNumberLabels(this.blueRange);
		this.blueBalls = new MultiSelectList(numbers, 1, this.bluePickCount, this.blueMax, this.blueMin, "请选择1-10个蓝球");


		int[] betCounts = buildRange(this.redStep, this.redMax);
		String[] labels = buildLabels(betCounts, "注");
		Panel multiPanel = new Panel();
		this.randomMultiBox = new Button("机选多注");
		multiPanel.addComponent(this.randomMultiBox);
		this.countSelector = new ChoiceDialog(labels, "请选择机选注数");
		this.randomMultiBox.setListener(new RandomPickListener(this, betCounts, issue));
		Button clearBox = new FramedButton("清空已选");
		multiPanel.addComponent(clearBox);
		int[] redCounts;
		// Red choices run from redPickCount to redPickMax, 6 to 10, giving labels "6个" to "10个".
		labels = buildLabels(redCounts = buildRange(this.redPickCount, this.redPickMax), "个");
		Panel redPanel = new Panel();
		this.randomRedBox = new Button("机选红球");
		ChoiceDialog redCountDialog = new ChoiceDialog(labels, "请选择机选红球个数");
		this.randomRedBox.setListener(new RedBallCountListener(this, redCountDialog, redCounts));
		Label redHint = new Label(new StringBuffer().append("【红球】至少选择").append(this.redPickCount).append("个").toString());
		redPanel.addComponent(this.randomRedBox);
		redPanel.addComponent(redHint);
		int[] blueCounts;
		labels = buildLabels(blueCounts = buildRange(this.bluePickCount, this.blueMax), "个");
		Panel bluePanel = new Panel();
		this.randomBlueBox = new Button("机选蓝球");
		ChoiceDialog blueCountDialog = new ChoiceDialog(labels, "请选择机选蓝球个数");
		this.randomBlueBox.setListener(new BlueBallCountListener(this, blueCountDialog, blueCounts));
		Label blueHint = new Label(new StringBuffer().append("【蓝球】至少选择").append(this.bluePickCount).append("个").toString());
		bluePanel.addComponent(this.randomBlueBox);
		bluePanel.addComponent(blueHint);
		clearBox.setListener(new ClearSelectionListener(this));
		BallPickBackCommand back = new BallPickBackCommand(this, "返回");
		ConfirmBetCommand confirm = new ConfirmBetCommand(this, "确认投注", issue);
		MyTicketCommand myTickets = new MyTicketCommand(this, "我的彩票");
		this.addComponent(label);
		this.addComponent(this.countdownLabel);
		this.addComponent(multiPanel);
		this.addComponent(redPanel);
		this.addComponent(this.redBalls);
		this.addComponent(bluePanel);
		this.addComponent(this.blueBalls);
		this.addCommand(back);
		this.addCommand(myTickets);
		this.addCommand(confirm);
	}

	/**
	 * Each pass randomly selects on the live lists, reads them into a new bet and counts it from
	 * that selection. The lists keep the last bet's picks until the caller clears them. The
	 * returned vector holds every stored bet, not only the new ones.
	 */
	protected final Vector buildBets(int count, int redPick, int bluePick) {
		LotteryBet[] results = new LotteryBet[count];

		for (int i = 0; i < count; ++i) {
			results[i] = new LotteryBet();
			this.redBalls.randomSelect(redPick);
			results[i].redValue = MultiSelectList.joinNames(this.redBalls.getSelectedItems());
			this.blueBalls.randomSelect(bluePick);
			results[i].blueValue = MultiSelectList.joinNames(this.blueBalls.getSelectedItems());
			betList.addElement(results[i]);
			// Reads the current selection, which belongs to this bet, so this must stay before the
			// next randomSelect.
			results[i].betCount = this.countBets();
		}

		return betList;
	}

	public final Vector addBet(String redValue, String blueValue) {

		LotteryBet bet;
		(bet = new LotteryBet()).redValue = redValue;
		bet.blueValue = blueValue;
		bet.betCount = this.countBets();
		betList.addElement(bet);
		return betList;
	}

	private static String[] buildLabels(int[] values, String suffix) {
		String[] result = new String[values.length];

		// For {1, 2} and "注" this gives "1注" and "2注".
		for (int i = 0; i < values.length; ++i) {
			result[i] = new StringBuffer().append(values[i]).append(suffix).toString();
		}

		return result;
	}

	private static int[] buildRange(int from, int to) {
		// Inclusive on both ends: 6 to 10 gives five entries. A to below from - 1 makes a negative
		// array size and throws.
		int[] result = new int[to - from + 1];

		for (int i = from; i <= to; ++i) {
			result[i - from] = i;
		}

		return result;
	}

	private static String[] buildNumberLabels(int count) {
		String[] labels = new String[count];

		for (int i = 1; i <= count; ++i) {
			// Single digits get a leading zero so every label has two characters: 7 becomes "07",
			// while 12 stays "12".
			if (i < 10) {
				labels[i - 1] = new StringBuffer().append("0").append(i).toString();
			} else {
				labels[i - 1] = new StringBuffer().append("").append(i).toString();
			}
		}

		return labels;
	}

	private long countBets() {
		// Product of the two lists' counts, so the result depends on both current selections.
		return this.redBalls.countCombinations() * this.blueBalls.countCombinations();
	}

	static ChoiceDialog getCountSelector(DoubleColorBallScreen screen) {
		return screen.countSelector;
	}

	static int getRedMin(DoubleColorBallScreen screen) {
		return screen.redMin;
	}

	static int getBlueMin(DoubleColorBallScreen screen) {
		return screen.blueMin;
	}

	/**
	 * Clears both lists after a bet page is pushed, so the screen is empty when the user returns.
	 */
	static void resetSelections(DoubleColorBallScreen screen) {
		DoubleColorBallScreen target = screen;
		screen.redBalls.clearSelection();
		target.blueBalls.clearSelection();
	}

	static MultiSelectList getRedList(DoubleColorBallScreen screen) {
		return screen.redBalls;
	}

	static MultiSelectList getBlueList(DoubleColorBallScreen screen) {
		return screen.blueBalls;
	}

	static CountdownLabel getCountdownLabel(DoubleColorBallScreen screen) {
		return screen.countdownLabel;
	}

	static long countBets(DoubleColorBallScreen screen) {
		return screen.countBets();
	}
}
