/*
 * Converts a Vector to and from a byte array. The layout is an int element count, then each
 * element in index order, encoded through the inherited object codec. Null input serializes to
 * null and deserializes to an empty Vector.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public final class VectorHelper extends ObjectPersister 
{
	public final byte[] serialize(Object obj){
		try
		{
		if (obj == null) {
	     return null;           
		}

		ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bStrm);
		
		Vector vect = (Vector) obj;
		int vectorSize = vect.size();
		dos.writeInt(vectorSize);

		for (int i=0 ; i<vectorSize ; i++) {
			Object object = (vect.elementAt(i));
			writeObject(dos, object);
		}       

		dos.flush();

		byte[] data = bStrm.toByteArray();
		bStrm.close();
		dos.close();
		return data;
		}
		catch (Throwable thrown)
		{
			// Checked failures are rethrown unchecked, since serialize declares no exceptions.
			throw sneakyThrow(thrown);
		}
	}

	public final Object deserialize(byte[] persistedData) throws IOException{
		Vector vect = new Vector();

		if (persistedData == null) {
	     return vect;          
		}          

		ByteArrayInputStream bis = new ByteArrayInputStream(persistedData);
		DataInputStream dis = new DataInputStream(bis);
		
		
		int vectSize = dis.readInt();	
		for (int i=0 ; i<vectSize ; i++) {
			// Null elements are kept here, so the size and order match what was written.
			vect.addElement(readObject(dis));
		}

		bis.close();
		dis.close();
		
		return vect;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
