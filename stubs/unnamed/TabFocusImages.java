// Stand-in for the widget toolkit: the 9 images of a focused tab.
package unnamed;

public class TabFocusImages extends ImageList {
	TabFocusImages(Image[] img) { super(img); }

	public static TabFocusImages create(Image t, Image b, Image l, Image r, Image tl, Image tr, Image bl, Image br, Image c) {
		return new TabFocusImages(new Image[] {t, b, l, r, tl, tr, bl, br, c});
	}
}
