package unnamed;

public final class Params {
	public static final String EXTRA_VALUE = "checkCode";
	public static final String EXTRA_VALUE2 = "taobaoCheckCode";
}
