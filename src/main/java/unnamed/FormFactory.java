/*
 * Builds form panels in which a label sits west of a wrapping text field in a border layout. Every
 * row goes through buildLabeledRow, which sizes the label and hands both parts to
 * buildBorderPanel. The multi-row builders stack rows in a box layout and give all labels the
 * width of the widest one, measured with one shared font taken from a default label.
 */
package unnamed;

/**
 * Helper class that provides labels and fields for input screen creation.
 */
public final class FormFactory {

    /**
     * <p>
     * Builds a labelled row whose field text is drawn in orange.
     * </p>
     */
    public static Panel buildRow(String name, String field, int width) { 
       return  buildLabeledRow(name, field, width, 0, 16742144);
	}

    public static Panel buildRowAt(String name, String field, int pos, int width) { 
        return  buildLabeledRow(name, field, width, pos, 16742144);
 	}
    
    public static Panel buildPlainRow(String name, String field) { 
    	// The label is exactly as wide as its own text, aligned at 0 and with color 0.
    	return buildLabeledRow(name, field, FormFactory.fontMetrics.stringWidth(name), 0, 0);
     }

    /**
     * c1 and c2 are the layout constraints for the two components; margins are zeroed so the parts
     * touch.
     */
    public static Panel buildPair(Component left, Component right, String c1, String c2) {
        Panel panel = new Panel();
        panel.setLayout( new BorderLayout());

        left.getStyle().setMargin(0);
        right.getStyle().setMargin(0);
        
        panel.add(c1, left);
        panel.add(c2, right);
        return panel;
    }

    public static Panel buildBorderPanel(Component left, Component right) {
        Panel inputPanel = new Panel();
        inputPanel.setLayout( new BorderLayout());

        left.getStyle().setMargin(0);
        inputPanel.getStyle().setMargin(0);
        right.getStyle().setMargin(0);
        
        inputPanel.add("West", left);
        inputPanel.add("Center", right);
        
        return inputPanel;
    }
    
	private static FontMetrics fontMetrics = new Label().getStyle().getFont();
	

    /* create a row of a fixed-width label and a colored field */
    public static Panel buildLabeledRow(String label, String field, int width, int pos, int color)
	{
		Label l = new Label(label);
		// Adds twice the padding at index 1, so width is room for the text alone; for example,
		// width 60 with padding 4 gives 68.
		l.setPreferredWidth(width + (l.getStyle().getPadding(1) << 1));
		l.getStyle().setAlignment(pos);
		        
        return buildBorderPanel(l, new WrappingLabel(field, color));
	}
    
    
    public static Panel buildColonRows(String []labels, String []fields)
	{
		// A fresh int array is all zeros, so every row gets color 0.
		int []colors = new int[labels.length];
        int maxLabelWidth = maxLabelWidth(labels);
        Panel panel = new Panel();
        panel.setLayout(new BoxLayout(2));

        for (int i=0; i<labels.length; i++)
        {
        	panel.addComponent(buildLabeledRow(labels[i] + "：", fields[i], maxLabelWidth, 0, colors[i]));
        }
        return panel;
	}
    
    
    public static Panel buildRows(String []labels, String []fields)
    {
    	int []colors = new int[labels.length];
        int maxLabelWidth = maxLabelWidth(labels);
        Panel panel = new Panel();
        panel.setLayout(new BoxLayout(2));

        for (int i=0; i<labels.length; i++)
        {
        	panel.addComponent(buildLabeledRow(labels[i], fields[i], maxLabelWidth, 0, colors[i]));
        }
        return panel;
    }
    
    
    public static int maxLabelWidth(String []labels) 
    {
    	int maxLabelWidth = 0;    	
    	for (int i=0; i<labels.length; i++)
    	{
    		maxLabelWidth = Math.max(maxLabelWidth, FormFactory.fontMetrics.stringWidth(labels[i]));
    	}
    	
        // The colon's width is always added, even for buildRows, whose labels carry no colon; with
        // no labels the result is just that width.
        return maxLabelWidth+FormFactory.fontMetrics.charWidth("：".charAt(0));
    }



}
