package unnamed;

public final class Params {
	public static final String CHECK_CODE = "checkCode";
	public static final String TAOBAO_CHECK_CODE = "taobaoCheckCode";
}
