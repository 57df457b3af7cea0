package com.alipay.storage;

import java.io.IOException;
import java.util.Vector;
import javax.microedition.rms.RecordStoreException;
import unnamed.VectorHelper;

public final class RecordQueue {
	private final String name;
	private final int capacity;
	private Vector items;

	public RecordQueue(String name, int capacity) {
		this.name = name;
		this.capacity = capacity;
		try {
			items = (Vector) new VectorHelper().deserialize(RmsRecord.load(name));
		} catch (IOException e) {
			items = new Vector();
		}
	}

	public void add(String s) {
		items.removeElement(s);
		items.insertElementAt(s, 0);
		if (items.size() > capacity)
			items.setSize(capacity);
	}

	public Vector getAll() {
		Vector r = new Vector();
		for (int i = 0; i < items.size(); i++)
			r.addElement(items.elementAt(i));
		return r;
	}

	public void flush() throws IOException {
		try {
			RmsRecord.save(name, new VectorHelper().serialize(items));
		} catch (RecordStoreException e) {
			throw new IOException(e.getMessage());
		}
	}
}
