/*
 * Selection listener that skins tab buttons with nine-part border images. The first tab, the last
 * tab and the tabs in between each get their own focus set, and normalStyles holds the unfocused
 * images. A tab's position comes from its index in its parent, compared with the size of the
 * owner's tab panel. onSelected applies the set to the normal style and notifies the optional
 * callback, onHovered applies it to the focus style, and onUnselected only greys the disabled
 * style's text and repaints. Every image is loaded once in the static initializer, so
 * Resources.resources must be loaded before the class is first used.
 */
package unnamed;

public final class TabCellStyler implements SelectionListener {
	/**
	 * The tab panel of this container decides which cell counts as last.
	 */
	private TabContainer owner;
	private static Image topCenterFocus;
	private static Image bottomCenterFocus;
	private static Image midLeftFocus;
	private static Image midRightFocus;
	private static Image topLeftFocus;
	private static Image topRightFocusB;
	private static Image bottomLeftFocus;
	private static Image bottomRightFocusB;
	private static Image midCenterFocus;
	/**
	 * First-tab set: plain left corners with the _B right corners.
	 */
	private static ImageList firstFocusSet;
	private static Image altTopCenterFocus;
	private static Image altBottomCenterFocus;
	private static Image altMidLeftFocus;
	private static Image altMidRightFocus;
	private static Image altTopLeftFocusB;
	private static Image altTopRightFocusB;
	private static Image altBottomLeftFocusB;
	private static Image altBottomRightFocusB;
	private static Image altMidCenterFocus;
	/**
	 * Middle-tab set: all four corners use the _B images.
	 */
	private static ImageList middleFocusSet;
	private static Image lastTopCenterFocus;
	private static Image lastBottomCenterFocus;
	private static Image lastMidLeftFocus;
	private static Image lastMidRightFocus;
	private static Image lastTopLeftFocusB;
	private static Image lastTopRightFocus;
	private static Image lastBottomLeftFocusB;
	private static Image lastBottomRightFocus;
	private static Image lastMidCenterFocus;
	/**
	 * Last-tab set: _B left corners with plain right corners.
	 */
	private static ImageList lastFocusSet;
	private static Image topCenter;
	private static Image bottomCenter;
	private static Image midLeft;
	private static Image midRight;
	private static Image topLeft;
	private static Image topRight;
	private static Image bottomLeft;
	private static Image bottomRight;
	private static Image midCenter;
	/**
	 * Unfocused images built from the Tab_ keys without focus; the only public set.
	 */
	public static final ImageList normalStyles;
	
	static {
		// Every set is passed to ImageList.of in the same order: top center, bottom center, mid
		// left, mid right, top left, top right, bottom left, bottom right, mid center. Centers and
		// sides are loaded again for each set under the same keys.
		topCenterFocus = Resources.resources.getImage("Tab_top_center_focus");
		bottomCenterFocus = Resources.resources.getImage("Tab_bottom_center_focus");
		midLeftFocus = Resources.resources.getImage("Tab_mid_left_focus");
		midRightFocus = Resources.resources.getImage("Tab_mid_right_focus");
		topLeftFocus = Resources.resources.getImage("Tab_top_left_focus");
		topRightFocusB = Resources.resources.getImage("Tab_top_right_focus_B");
		bottomLeftFocus = Resources.resources.getImage("Tab_bottom_left_focus");
		bottomRightFocusB = Resources.resources.getImage("Tab_bottom_right_focus_B");
		midCenterFocus = Resources.resources.getImage("Tab_mid_center_focus");
		firstFocusSet = ImageList.of(topCenterFocus, bottomCenterFocus, midLeftFocus, midRightFocus, topLeftFocus, topRightFocusB, bottomLeftFocus, bottomRightFocusB, midCenterFocus);
		altTopCenterFocus = Resources.resources.getImage("Tab_top_center_focus");
		altBottomCenterFocus = Resources.resources.getImage("Tab_bottom_center_focus");
		altMidLeftFocus = Resources.resources.getImage("Tab_mid_left_focus");
		altMidRightFocus = Resources.resources.getImage("Tab_mid_right_focus");
		altTopLeftFocusB = Resources.resources.getImage("Tab_top_left_focus_B");
		altTopRightFocusB = Resources.resources.getImage("Tab_top_right_focus_B");
		altBottomLeftFocusB = Resources.resources.getImage("Tab_bottom_left_focus_B");
		altBottomRightFocusB = Resources.resources.getImage("Tab_bottom_right_focus_B");
		altMidCenterFocus = Resources.resources.getImage("Tab_mid_center_focus");
		middleFocusSet = ImageList.of(altTopCenterFocus, altBottomCenterFocus, altMidLeftFocus, altMidRightFocus, altTopLeftFocusB, altTopRightFocusB, altBottomLeftFocusB, altBottomRightFocusB, altMidCenterFocus);
		lastTopCenterFocus = Resources.resources.getImage("Tab_top_center_focus");
		lastBottomCenterFocus = Resources.resources.getImage("Tab_bottom_center_focus");
		lastMidLeftFocus = Resources.resources.getImage("Tab_mid_left_focus");
		lastMidRightFocus = Resources.resources.getImage("Tab_mid_right_focus");
		lastTopLeftFocusB = Resources.resources.getImage("Tab_top_left_focus_B");
		lastTopRightFocus = Resources.resources.getImage("Tab_top_right_focus");
		lastBottomLeftFocusB = Resources.resources.getImage("Tab_bottom_left_focus_B");
		lastBottomRightFocus = Resources.resources.getImage("Tab_bottom_right_focus");
		lastMidCenterFocus = Resources.resources.getImage("Tab_mid_center_focus");
		lastFocusSet = ImageList.of(lastTopCenterFocus, lastBottomCenterFocus, lastMidLeftFocus, lastMidRightFocus, lastTopLeftFocusB, lastTopRightFocus, lastBottomLeftFocusB, lastBottomRightFocus, lastMidCenterFocus);
		topCenter = Resources.resources.getImage("Tab_top_center");
		bottomCenter = Resources.resources.getImage("Tab_bottom_center");
		midLeft = Resources.resources.getImage("Tab_mid_left");
		midRight = Resources.resources.getImage("Tab_mid_right");
		topLeft = Resources.resources.getImage("Tab_top_left");
		topRight = Resources.resources.getImage("Tab_top_right");
		bottomLeft = Resources.resources.getImage("Tab_bottom_left");
		bottomRight = Resources.resources.getImage("Tab_bottom_right");
		midCenter = Resources.resources.getImage("Tab_mid_center");
		normalStyles = ImageList.of(topCenter, bottomCenter, midLeft, midRight, topLeft, topRight, bottomLeft, bottomRight, midCenter);
	}
	/**
	 * Optional callback, told after every onSelected; null means none.
	 */
	private TabCallback listener;
	
	public TabCellStyler(TabContainer tc) {
		owner = tc;
	}
	public final void onSelected(Component cell) {
		// The selected text colour is written to the normal style, not the focus style.
		cell.getStyle().setFgColor(0x914301);
		// With 4 tabs, index 0 gets the first set, 3 gets the last set, and 1 and 2 get the middle
		// set. A single tab at index 0 takes the first set because that test comes first.
		int cellPos = cell.getParent().indexOf(cell);
		int tabNum = owner.getTabPanel().size();
		if (cellPos == 0)
			cell.getStyle().setImages(firstFocusSet);
		else
		if (cellPos == tabNum - 1)
			cell.getStyle().setImages(lastFocusSet);
		else
			cell.getStyle().setImages(middleFocusSet);
	    if (listener != null)
	    	listener.onTabChanged();
	}
	public final void setListener(TabCallback cb) {
		listener = cb;
	}
	public final void onUnselected(Component cell) {
		// Only the disabled style's text colour changes; this method leaves the images as they
		// are.
		cell.getDisabledStyle().setFgColor(0x666666);
		cell.getParent().repaint();
	}
	public final void onHovered(Component cell) {
		// Same choice of set as onSelected, but applied to the focus style and without calling the
		// callback.
		cell.getFocusStyle().setFgColor(0x914301);
		int cellPos = cell.getParent().indexOf(cell);
		int tabNum = owner.getTabPanel().size();
		if (cellPos == 0) {
			cell.getFocusStyle().setImages(firstFocusSet);
			return;
		}
		if (cellPos == tabNum - 1) {
			cell.getFocusStyle().setImages(lastFocusSet);
			return;
		}else {
			cell.getFocusStyle().setImages(middleFocusSet);
			return;
		}
	}
}
