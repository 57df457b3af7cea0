/*
 * Key/value pair that also owns a raw Vector of child items, created empty.
 */
package unnamed;

import java.util.Vector;

public final class KeyValueList extends KeyValue{
    public Vector items;

    public KeyValueList(){
        items = new Vector();
    }
}
