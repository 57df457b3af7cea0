package com.alipay.midlet;

public final class AlipayConstants {
	public static final String PARTNER_CREATE_ID = "1000000001";
}
