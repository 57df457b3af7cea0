package com.alipay.storage;

import java.util.Hashtable;
import java.util.Vector;
import unnamed.PaymentUtils;

public class ChannelStore extends PreferenceStore implements KeyValueStore {
	public ChannelStore(String name) {
		super(name);
	}

	private Object part(String k, Object empty) {
		if (!table.containsKey(k))
			table.put(k, empty);
		return table.get(k);
	}

	private Vector order() {
		return (Vector) part("k", new Vector());
	}

	private Hashtable map(String k) {
		return (Hashtable) part(k, new Hashtable());
	}

	private void touch(String key) {
		if (!order().contains(key))
			order().insertElementAt(key, 0);
	}

	public Vector getKeys() {
		Vector r = new Vector();
		for (int i = 0; i < order().size(); i++)
			r.addElement(order().elementAt(i));
		return r;
	}

	public String get(String key) {
		String p = (String) map("p").get(key);
		return p == null || p.length() == 0 ? "" : PaymentUtils.decrypt(p);
	}

	public void put(String key, String value) {
		touch(key);
		map("p").put(key, value.length() == 0 ? "" : PaymentUtils.encrypt(value));
		store();
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(map("f").get(key));
	}

	public void putBoolean(String key, boolean value) {
		touch(key);
		map("f").put(key, value ? Boolean.TRUE : Boolean.FALSE);
		store();
	}

	public void remove(String key) {
		order().removeElement(key);
		map("p").remove(key);
		map("f").remove(key);
		store();
	}

	public void clear() {
		table.clear();
		store();
	}
}
