package com.alipay.storage;

public final class TaobaoStore extends ChannelStore {
	public TaobaoStore(String name) {
		super(name);
	}
}
