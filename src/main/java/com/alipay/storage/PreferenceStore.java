package com.alipay.storage;

import java.io.IOException;
import java.util.Hashtable;
import javax.microedition.rms.RecordStoreException;
import unnamed.HashtableHelper;
import unnamed.TaskQueue;

public class PreferenceStore {
	private final String name;
	protected final Hashtable table;

	public PreferenceStore(String name) {
		this.name = name;
		Hashtable t;
		try {
			t = (Hashtable) new HashtableHelper().deserialize(RmsRecord.load(name));
		} catch (IOException e) {
			t = new Hashtable();
		}
		table = t;
	}

	protected final void save() throws RecordStoreException {
		RmsRecord.save(name, new HashtableHelper().serialize(table));
	}

	protected final void store() {
		try {
			save();
		} catch (RecordStoreException e) {
			e.printStackTrace();
			TaskQueue.showError("存储失败:" + e.getMessage());
		}
	}

	public String get(String key) {
		Object v = table.get(key);
		return v instanceof String ? (String) v : null;
	}

	public void put(String key, String value) {
		table.put(key, value);
		store();
	}
}
