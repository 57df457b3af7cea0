package com.alipay.midlet;

public final class AccessPoints {
	public static final String[] names = { "cmnet", "cmwap", "uninet", "uniwap" };
}
