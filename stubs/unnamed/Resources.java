// Stand-in for the widget toolkit: the image bundle; "/<name>.png" from the jar, else a blank placeholder (never null).
package unnamed;

import java.util.Hashtable;

public class Resources implements ResourceLoader {
	public static Resources resources = new Resources();
	private final Hashtable cache = new Hashtable();

	public Image getImage(String name) {
		if (name == null) name = "";
		Image i = (Image) cache.get(name);
		if (i == null) {
			try {
				i = new Image(javax.microedition.lcdui.Image.createImage("/" + name + ".png"));
			} catch (Throwable t) {
				boolean part = name.indexOf("top_") >= 0 || name.indexOf("mid_") >= 0 || name.indexOf("bottom_") >= 0;
				i = part ? Image.blank(2, 2) : Image.blank(16, 16);
			}
			cache.put(name, i);
		}
		return i;
	}
}
