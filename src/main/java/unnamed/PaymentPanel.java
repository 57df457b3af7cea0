/*
 * Shows the payment tab: a 3x3 grid of service buttons and an optional campaign entry button at
 * the top. Button presses go through the listener classes, which either push screens directly or
 * submit jobs through HttpWorker. Job responses come back through MainForm to onEvent, which opens
 * lottery or campaign screens or updates the campaign entry. Failures of lottery and campaign jobs
 * are handled in handleJobFailure before MainForm's default handling.
 */
package unnamed;

import java.util.Hashtable;

public final class PaymentPanel extends BasePanel implements StateListener
{
    private ImageButton qbButton;
    private ImageButton phoneRechargeButton;
    private ImageButton colorBallButton;
    private ImageButton pointCardButton;
    /**
     * Created once and added or removed at index 0 depending on the campaign status text.
     */
    private FramedButton campaignEntry;
	private CampaignJob campaignJob;
    
    /**
     * Chooses what a CampaignJob response does: when false it only updates the entry button, and
     * when true it opens the campaign form.
     */
    private boolean campaignRequested = false;
	private MainForm mainForm;
    
    private GridLayout gridLayout;
    /**
     * Maps the key of an ImageResponse to the button whose image it replaces in onEvent.
     */
    private Hashtable payButtons = new Hashtable();
    
    public PaymentPanel(Resources res, MainForm mainForm)
    {
    	this.mainForm = mainForm;
    	// Fails fast on a null resource bundle, before any component is built.
    	if(res == null)
        	throw new IllegalArgumentException("res should not be null.");
    	
    	setLayout(new BoxLayout(2));
    	
    	campaignEntry = new FramedButton("");
    	
    	Panel container = new Panel();
    	container.setFocusable(false);
    	container.setScrollable(true);
    	// Three rows of three, holding the nine service buttons added below.
    	gridLayout = new GridLayout(3, 3);
    	container.setLayout(gridLayout);
    	
    	ImageButton btn = new ImageButton("\u6211\u8981\u4ed8\u6b3e", BaseForm.resources.getImage("payment"));
    	btn.setListener(new PayListener(this));
    	container.addComponent(btn);
    	
    	phoneRechargeButton = new ImageButton("手机充值", BaseForm.resources.getImage("phone"));
    	phoneRechargeButton.setListener(new PhoneRechargeListener(this));
    	container.addComponent(phoneRechargeButton);
    	
    	colorBallButton = new ImageButton("双色球", BaseForm.resources.getImage("colorball"));
    	colorBallButton.setListener(new ColorBallListener(this));
    	container.addComponent(colorBallButton);
    	
    	btn = new ImageButton("水费", BaseForm.resources.getImage("water"));
    	btn.setListener(new WaterPayListener(this));
    	container.addComponent(btn);
    	
    	btn = new ImageButton("电费", BaseForm.resources.getImage("power"));
    	btn.setListener(new PowerPayListener(this));
    	container.addComponent(btn);
    	
    	btn = new ImageButton("燃气费", BaseForm.resources.getImage("gas"));
    	btn.setListener(new GasPayListener(this));
    	container.addComponent(btn);
    	
    	btn = new ImageButton("固话/宽带费", BaseForm.resources.getImage("broadband"));
    	btn.setListener(new BroadbandPayListener(this));
    	container.addComponent(btn);
    	
    	qbButton = new ImageButton("Q币", BaseForm.resources.getImage("qb"));
    	qbButton.setListener(new QbListener(this));
    	container.addComponent(qbButton);
    	
    	pointCardButton = new ImageButton("点卡", BaseForm.resources.getImage("dc"));
    	pointCardButton.setListener(new PointCardListener(this));
    	container.addComponent(pointCardButton);
    	
    	addComponent(container);
    	
    	// At construction campaignRequested is false, so this first response only decides whether
    	// the campaign entry is shown.
    	queryCampaign();
    }
    
    private void queryCampaign()
    {
    	campaignJob = new CampaignJob(false);
    	campaignJob.setOwner(mainForm);
    	HttpWorker.getInstance().submit(campaignJob);
    }
    
    /**
     * The job's response arrives in onEvent, which pushes DoubleColorBallScreen. A failure goes to
     * handleJobFailure.
     */
    protected final void openDoubleColorBall()
    {
    	CurrentLotteryJob job = new CurrentLotteryJob("1");
    	job.setOwner(mainForm);
    	HttpWorker.getInstance().submit(job);
    }
    
    public final void onStateChanged(Component c)
    {
		
    }
    
    public final void onStateCleared(Component c)
    {
		
    }
    
    /**
     * Binds the buttons to tab component 0, which is the payment tab.
     */
    public final void bindButtons()
    {
    	Panel tabPanel = mainForm.tabPane.getTabPanel();
		Component parent = tabPanel.getComponentAt(0);
    	
		phoneRechargeButton.bindTo(parent);
		colorBallButton.bindTo(parent);
		qbButton.attachTo(parent);
		pointCardButton.attachTo(parent);
    }

    public final void onEvent(Object o)
    {
    	// The response bytes are decoded into an image for the button registered under the
    	// response key.
    	if(o instanceof ImageResponse)
    	{
	    	ImageResponse res = (ImageResponse)o;
			
			ImageButton btn = (ImageButton)payButtons.get(res.getKey());
			btn.setImage(Image.createImage(res.data, 0, res.data.length));
			
			this.relayout();
    	}
    	
    	if(o instanceof CurrentLotteryJob)
    	{
    		CurrentLotteryJob job = (CurrentLotteryJob)o;
    		DoubleColorBallScreen scr = new DoubleColorBallScreen(job);
        	ViewStack.getInstance().push(scr);
    	}
    	
    	if(o instanceof CampaignJob)
    	{
    		CampaignJob job = (CampaignJob)o;
    		if(campaignRequested)
    		{
    			// Builds the form from the field, which holds the job most recently submitted by
    			// queryCampaign.
    			CampaignForm campaignForm = new CampaignForm(campaignJob);
    			ViewStack.getInstance().push(campaignForm);
    		}
    		else
    		{
	    		String text = job.getPlayingText();
	    		// Status text "-1", "0", "1" or "2" shows the entry, and "3" removes it. Any other
	    		// value leaves the entry as it is.
	    		if(text.equals("-1") || text.equals("0") || text.equals("1") || text.equals("2"))
	    		{
	    			// The entry is added only once and only with a non-empty button text. The
	    			// listener is reset on every matching response, even when the entry is not on
	    			// screen.
	    			if(!this.containsItem(campaignEntry) && !job.getEnterButton().equals(""))
	    			{
	    				campaignEntry.setText(job.getEnterButton());
	    				addAt(0, campaignEntry);
	    				this.relayout();
	    			}
	    			campaignEntry.setListener(new PaymentConfirmListener(this));
	    		}
	    		else if(text.equals("3"))
	    		{
	    			if(this.containsItem(campaignEntry))
	    			{
	    				this.removeComponent(campaignEntry);
	    				this.relayout();
	    			}
	    		}
    		}
    	}
	}
    
    /**
     * A lottery failure always shows its memo. Status 2009 also opens the tickets page and counts
     * as handled; other lottery failures return false, so MainForm's default handling runs as
     * well. Campaign failures are handled here without any message.
     */
    public final boolean handleJobFailure(BaseJob currentJob)
    {
    	if(currentJob instanceof CurrentLotteryJob)
    	{
    		TaskQueue.showWarning(currentJob.getMemo());
    		if(currentJob.resultStatus == 2009)
    		{
    			MyTicketsPage page = new MyTicketsPage();
	            ViewStack.getInstance().push(page);
	    		return true;
    		}
    	}
    	if(currentJob instanceof CampaignJob)
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * The form is pushed later from the event queue rather than inside the button callback.
     */
    final void openRechargeForm(int step)
    {
    	EventQueue.getInstance().post(new OpenRechargeFormTask(this, step));
    }
    
    final void setCampaignRequested(boolean done)
    {
    	campaignRequested = done;
    }
    
    final void runCampaignQuery()
    {
    	queryCampaign();
    }
}
