/*
 * Converts a Hashtable to and from a byte array. The layout is an int entry count, then each key
 * followed by its value, each written or read through the inherited object codec. Serialization
 * rethrows checked exceptions unchecked so its signature declares none.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public final class HashtableHelper extends ObjectPersister 
{
	public final byte[] serialize(Object obj)
	{
		try
		{
		if (obj == null) {
			return null;       
		}

		ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bStrm);

		AppLog.logInfo("HashtableHelper", "Start persist hashtable object from binary data");
		
		Hashtable hashTable = (Hashtable) obj;
		int vectorSize = hashTable.size();
		// The count comes first so deserialize knows how many key/value pairs to read back.
		dos.writeInt(vectorSize);

		Enumeration enu = hashTable.keys();
		while(enu.hasMoreElements())
		{
			Object key = enu.nextElement();
			Object value = hashTable.get(key);

			// the key/value should be one object created in a generic way
			writeObject(dos, key);
			writeObject(dos, value);
		} 
		
		dos.flush();

		byte[] data = bStrm.toByteArray();
		bStrm.close();
		dos.close();
		
		AppLog.logInfo("HashtableHelper", "Finish persist hashtable object from binary data");

		return data;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public final Object deserialize(byte[] data) 
	   throws IOException {
	   
		Hashtable ht = new Hashtable(); 

		// Null input yields an empty table, while serialize maps null to null.
		if (data == null) {
	     return ht;          
		}          

		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bis);

		AppLog.logInfo("HashtableHelper", "Start resurrect hashtable object from binary data");
		
		int tableSize = dis.readInt();	
		
		AppLog.logInfo("HashtableHelper", "Size of objects:" + tableSize);
		for (int i=0 ; i<tableSize ; i++) 
		{
			Object key = readObject(dis);
			Object value = readObject(dis);
					  
			// Hashtable rejects null keys and values, so such pairs are skipped. For example, a
			// count of 3 where one value reads back null gives a two-entry table.
			if (key != null && value != null)
				ht.put(key,value);
		}
		
		AppLog.logInfo("HashtableHelper", "Finish resurrect hashtable object from binary data");

		bis.close();
		dis.close();
		return ht;
	}

	/**
	 * The unchecked generic cast lets any Throwable escape without a throws clause, and the
	 * original exception propagates unchanged.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
