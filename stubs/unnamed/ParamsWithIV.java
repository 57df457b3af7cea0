// Stand-in for the crypto library: key plus IV (hands on to bcprov ParametersWithIV).
package unnamed;

public class ParamsWithIV {
	final org.bouncycastle.crypto.params.ParametersWithIV params;

	public ParamsWithIV(KeyParam key, byte[] iv) {
		params = new org.bouncycastle.crypto.params.ParametersWithIV(key.key, iv);
	}
}
