package unnamed;

import java.util.Vector;
import org.bouncycastle.util.encoders.Base64;

public final class Util {
	public static String[] split(String s, String delim) {
		Vector v = new Vector();
		int from = 0;
		for (int i; (i = s.indexOf(delim, from)) >= 0; from = i + delim.length())
			v.addElement(s.substring(from, i));
		v.addElement(s.substring(from));
		String[] r = new String[v.size()];
		v.copyInto(r);
		return r;
	}

	public static byte[] digest(String s) {
		org.bouncycastle.crypto.digests.MD5Digest md5 = new org.bouncycastle.crypto.digests.MD5Digest();
		byte[] in = s.getBytes(), out = new byte[16];
		md5.update(in, 0, in.length);
		md5.doFinal(out, 0);
		return out;
	}

	public static Image toImage(String base64) {
		byte[] b = Base64.decode(base64);
		return Image.createImage(b, 0, b.length);
	}

	public static long combinations(int n, int k) {
		if (k < 0 || k > n)
			return 0;
		long r = 1;
		for (int i = 1; i <= k; i++)
			r = r * (n - k + i) / i;
		return r;
	}
}
