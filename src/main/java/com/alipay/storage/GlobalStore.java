/*
 * Keeps device-wide values in one PreferenceStore named "GlobalStore": IMEI, IMSI, a 16-byte local
 * key and an access point index. A single lazily built instance is shared through getInstance, so
 * every caller reads and writes the same store.
 */
package com.alipay.storage;

import java.security.SecureRandom;
import org.bouncycastle.util.encoders.Base64;

public final class GlobalStore {
    private static GlobalStore instance;
    private PreferenceStore store;
    
    private GlobalStore() {
        this.store = new PreferenceStore("GlobalStore");
    }
    
    /**
     * The first call builds the instance, and every later call returns that same object.
     */
    public static GlobalStore getInstance() {
        if (instance == null) {
            instance = new GlobalStore();
        }
        return instance;
    }
    
    public final String getImei() {
        return this.store.get("IMEI");
    }
    
    public final void setImei(final String imei) {
        this.store.put("IMEI", imei);
    }
    
    public final String getImsi() {
        return this.store.get("IMSI");
    }
    
    public final void setImsi(final String imsi) {
        this.store.put("IMSI", imsi);
    }
    
    /** The key for data kept on this phone: made at random on first use, then kept in this store. */
    public final byte[] getLocalKey() {
        if (this.store.get("LOCAL_KEY") == null) {
            final byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            this.store.put("LOCAL_KEY", new String(Base64.encode(key)));
        }
        // The key is kept as Base64 text because the store holds strings, so each call decodes it
        // back into a fresh 16-byte array.
        return Base64.decode(this.store.get("LOCAL_KEY"));
    }
    
    public final void setAccessPointIndex(final String accessPointIndex) {
        this.store.put("access_point_index", accessPointIndex);
    }
    
    public final int getAccessPointIndex() {
        final String accessPointIndex;
        // If no index was ever saved, the result is 0. A saved value that is not a decimal integer
        // makes Integer.parseInt throw NumberFormatException.
        if ((accessPointIndex = this.store.get("access_point_index")) == null) {
            return 0;
        }
        return Integer.parseInt(accessPointIndex);
    }
}
