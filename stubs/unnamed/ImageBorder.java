// Stand-in for the widget toolkit: a 9-image border.
package unnamed;

public class ImageBorder extends ImageList {
	ImageBorder(Image[] img) { super(img); }

	public static ImageBorder create(Image t, Image b, Image l, Image r, Image tl, Image tr, Image bl, Image br, Image c) {
		return new ImageBorder(new Image[] {t, b, l, r, tl, tr, bl, br, c});
	}
}
