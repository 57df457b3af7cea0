package unnamed;

import com.alipay.storage.PreferenceStore;
import javax.microedition.rms.RecordStoreException;

public final class ActiveStore extends PreferenceStore {
	private ActiveStore(String name) {
		super(name);
	}

	public static ActiveStore open(String name) {
		return new ActiveStore(name);
	}

	public boolean getBoolean(String key, boolean dflt) {
		Object v = table.get(key);
		return v instanceof Boolean ? ((Boolean) v).booleanValue() : dflt;
	}

	public void putBoolean(String key, boolean value) throws RecordStoreException {
		table.put(key, value ? Boolean.TRUE : Boolean.FALSE);
		save();
	}
}
