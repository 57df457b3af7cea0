package unnamed;

import java.io.IOException;

/**
 * Contract for objects that convert themselves to bytes and restore from bytes.
 */
public interface Persistable {
	
	public byte[] persist();
	public void resurrect(byte[] data) throws IOException;

}
