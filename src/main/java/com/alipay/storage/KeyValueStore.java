/*
 * Declares a key-based store for string and boolean values, with key listing as a raw Vector,
 * single-key removal that may throw IOException, and clearing.
 */
package com.alipay.storage;

import java.util.Vector;

public abstract interface KeyValueStore
{
    public abstract void put(String key, String value);
    
    public abstract Vector getKeys();
    
    public abstract String get(String key);
    
    public abstract void putBoolean(String key, boolean value);
    
    public abstract boolean getBoolean(String key);
    
    public abstract void remove(String key) throws java.io.IOException;
    
    public abstract void clear();
}
