package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A helper class that is used to persist a specific type of Object.
 */
public abstract class ObjectPersister 
{
	
	/**
	 * Writes a one-byte type tag and then the value: 0 null, 1 Boolean, 2 Integer, 3 String, 4
	 * Vector, 5 Hashtable, 6 Persistable. readObject must use the same tags.
	 */
	protected static void writeObject(DataOutputStream dos, Object object)
	{
		try
		{
			if (object == null) 
			{
				
				// A null object is recorded by its type byte only.
				dos.writeByte(0);
			}  
			else {
		    
				// For the following types: Integer, String, Boolean, Vector and Hashtable.
				// We just write a type byte followed by the value.
				if (object instanceof String)
				{
					dos.writeByte(3);
					// writeUTF throws UTFDataFormatException for strings over 65535 encoded bytes.
					dos.writeUTF((String)object);
				}
				else if (object instanceof Integer)
				{
					dos.writeByte(2);
					dos.writeInt(((Integer)object).intValue());
				}
				else if (object instanceof Boolean)
				{
					dos.writeByte(1);
					dos.writeBoolean(((Boolean)object).booleanValue());
				} 
				else if (object instanceof Vector)
				{
					// Vector and Hashtable are tested before Persistable, so a Persistable
					// subclass of them is written as the plain collection.
					VectorHelper vectorHelper = new VectorHelper();
					dos.writeByte(4);
					byte[] data = vectorHelper.serialize((Vector)object);
					// A length prefix lets the reader take exactly these bytes before handing them
					// to the helper.
					dos.writeInt(data.length);
					dos.write(data);
				}
				else if (object instanceof Hashtable)
				{
					HashtableHelper hashtableHelper = new HashtableHelper();
					dos.writeByte(5);
					byte[] data = hashtableHelper.serialize((Hashtable)object);
					dos.writeInt(data.length);
					dos.write(data);
				}
				else if (object instanceof Persistable)
				{
					// For a persistable object, we record its class name, so that a new
					// instance can be created when reading it back, followed by its data.
					dos.writeByte(6);
					// Reading back needs this class name to resolve and to have an accessible
					// no-argument constructor.
					String creatorObject = object.getClass().getName();
					dos.writeUTF(creatorObject);
					byte[] data = ((Persistable)object).persist();
					dos.writeInt(data.length);
					// Empty data is recorded as a zero length alone.
					if (data.length > 0)
						dos.write(data);
				}
				else 
				{
					throw new IOException("Cannot persist object of type " + object.getClass().getName());
				}
			}
		
		}
		catch (IOException e)
		{
			// The IOException leaves undeclared, as an unchecked throw.
			throw sneakyThrow(e);
		}

	}

	/**
	 * Helper method to read one object from the given input stream.
	 * @param dis The DataInputStream to operate on
	 * @return One Object from this input stream
	 * @throws IOException 
	 */
	protected static Object readObject(DataInputStream dis) 
	{
		try
		{
		Object object = null;

		byte recordedObjectType = dis.readByte();
		if (recordedObjectType == 0)
		{
			// A null object
		}
		else if (recordedObjectType == 2)
		{
			object = new Integer(dis.readInt());
		} 
		else if (recordedObjectType == 3)
		{
			object = dis.readUTF();
		} 
		else if (recordedObjectType == 1)
		{
			object = new Boolean(dis.readBoolean());
		}
		else if (recordedObjectType == 4)
		{
			int len = dis.readInt();
			// A corrupt negative length throws NegativeArraySizeException.
			byte[] data = new byte[len];
			dis.readFully(data);
			VectorHelper vectorHelper = new VectorHelper();
			object = vectorHelper.deserialize(data);
		}
		else if (recordedObjectType == 5 )
		{
			int len = dis.readInt();
			byte[] data = new byte[len];
			dis.readFully(data);
			HashtableHelper hashtableHelper = new HashtableHelper();
			object = hashtableHelper.deserialize(data);
		}
		else if (recordedObjectType == 6)
		{
			String recorededClassName = dis.readUTF();
			int dataLen = dis.readInt();
			byte[] rawData = new byte[dataLen];
			dis.readFully(rawData);
			
			try
			{
				// The recorded class needs a default constructor.
				Class cls = Class.forName(recorededClassName);
				Persistable instance = (Persistable)cls.newInstance();
				instance.resurrect(rawData);
				object = instance;
			}
			catch (IOException e) 
			{
				// An IOException from resurrect passes through as is. Missing constructors become
				// IllegalStateException, and anything else is wrapped in an IOException.
				throw e;
			} 
			catch (InstantiationException e){
				throw new IllegalStateException(recorededClassName + " should have a default contructor");				
			}
			catch (IllegalAccessException e){				
				e.printStackTrace();
				throw new IllegalStateException(recorededClassName + " should have a default contructor");				
			}
			catch (Exception e)
			{
				// This also covers ClassNotFoundException, and ClassCastException when the class
				// isn't Persistable.
				throw new IOException("Exception " + e.toString());
			}
			
		} 
		else 
		{
			// An unknown tag stops reading with the stream already past the tag byte.
			throw new IOException("Unknown type " + recordedObjectType);
		}

		return object;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
