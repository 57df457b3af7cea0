// Stand-in for the widget toolkit: a 9-image (or 3-image) component skin.
package unnamed;

public class Skin extends ImageList {
	Skin(Image[] img) { super(img); }

	public static Skin create(Image t, Image b, Image l, Image r, Image tl, Image tr, Image bl, Image br, Image c) {
		return new Skin(new Image[] {t, b, l, r, tl, tr, bl, br, c});
	}
	public static Skin createSimple(Image top, Image topLeft, Image center) {
		return new Skin(new Image[] {top, top, center, center, topLeft, topLeft, topLeft, topLeft, center});
	}
}
