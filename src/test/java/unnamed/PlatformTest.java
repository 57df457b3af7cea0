package unnamed;

import static org.junit.Assert.*;

import com.alipay.storage.ChannelStore;
import com.alipay.storage.RecordQueue;
import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlatformTest {
	@BeforeClass
	public static void init() throws Exception {
		AppHarness.initEmulator();
	}

	private static String formParam(String body, String name) throws Exception {
		for (String p : body.split("&"))
			if (p.startsWith(name + "="))
				return URLDecoder.decode(p.substring(name.length() + 1), "UTF-8");
		return null;
	}

	@Test
	public void bodyBuiltAndAnswerParsedThroughBaseJob() throws Exception {
		SessionCipher cryptor = BaseJob.cryptor;
		boolean enc = BaseJob.encryptionEnabled;
		String sid = BaseJob.sessionId, seq = BaseJob.sequence, key = BaseJob.keyToken;
		try {
			BaseJob.encryptionEnabled = false;
			BaseJob.sessionId = null;
			String body = new String(new QueryBalanceJob().buildBody(), "UTF-8");
			assertTrue(formParam(body, "requestData").contains("\"operationType\":\"queryBalance\""));
			assertEquals("null", formParam(body, "extraData"));
			BaseJob.cryptor = new SessionCipher("0123456789abcdef");
			BaseJob.keyToken = "token1";
			BaseJob.sessionId = "s1";
			BaseJob.sequence = "5";
			BaseJob.encryptionEnabled = true;
			body = new String(new QueryBalanceJob().buildBody(), "UTF-8");
			assertEquals("token1", formParam(body, "extraData"));
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] k = "0123456789abcdef".getBytes();
			byte[] raw = Base64.getDecoder().decode(formParam(body, "requestData"));
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(raw, 0, 16));
			String json = new String(c.doFinal(raw, 16, raw.length - 16), "UTF-8");
			assertTrue(json, json.contains("queryBalance") && json.contains("\"sessionId\":\"6:s1\""));
			// each message has its own IV: the same text never gives the same cipher text
			assertNotEquals(BaseJob.cryptor.encrypt(json), BaseJob.cryptor.encrypt(json));
			assertEquals(json, BaseJob.cryptor.decrypt(BaseJob.cryptor.encrypt(json)));
		} finally {
			BaseJob.cryptor = cryptor;
			BaseJob.encryptionEnabled = enc;
			BaseJob.sessionId = sid;
			BaseJob.sequence = seq;
			BaseJob.keyToken = key;
		}
		QueryBalanceJob job = new QueryBalanceJob();
		String answer = "{\"resultStatus\":100,\"memo\":\"好\",\"currentBalance\":\"3.00元\",\"availableBalance\":\"12.50元\"}";
		job.handleResponse(new HttpResponse(new ByteArrayInputStream(answer.getBytes("UTF-8")), -1, "200"));
		assertEquals(100, job.getResultStatus());
		assertEquals("好", job.getMemo());
		assertEquals("12.50", job.getAvailableBalance());
	}

	@Test
	public void storesKeepValuesAcrossRestart() throws Exception {
		ChannelStore s = new ChannelStore("TestChannel");
		s.clear();
		s.put("a@b.com", "pw123456");
		s.putBoolean("a@b.com", true);
		s.put("c@d.com", "");
		RecordQueue q = new RecordQueue("G_PN_test", 5);
		q.add("13800138000");
		q.flush();
		ActiveStore.open("TEST_ACTIVE").putBoolean("ISACTIVE", true);
		s = new ChannelStore("TestChannel");
		assertEquals("[c@d.com, a@b.com]", s.getKeys().toString());
		assertEquals("pw123456", s.get("a@b.com"));
		assertTrue(s.getBoolean("a@b.com"));
		assertEquals("13800138000", new RecordQueue("G_PN_test", 5).getAll().elementAt(0));
		assertTrue(ActiveStore.open("TEST_ACTIVE").getBoolean("ISACTIVE", false));
	}

	@Test
	public void passwordEncryptionDecryptsWithGatewayKey() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		KeyPair kp = g.generateKeyPair();
		String pk = Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
		String enc = PaymentUtils.encryptWithKey("pass1234", pk, "1291000000000");
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(Cipher.DECRYPT_MODE, kp.getPrivate());
		assertEquals("pass12341291000000000", new String(c.doFinal(Base64.getDecoder().decode(enc)), "UTF-8"));
		assertEquals("secret", PaymentUtils.decrypt(PaymentUtils.encrypt("secret")));
	}

	@Test
	public void failedTransportGivesNetworkFailureMessage() throws Exception {
		final Object[] got = new Object[1];
		QueryBalanceJob job = new QueryBalanceJob();
		job.setUrl("http://127.0.0.1:1/gateway");
		job.setOwner((EventListener) o -> got[0] = o);
		HttpWorker.getInstance().submit(job);
		AppHarness.waitUntil(() -> got[0] != null);
		assertFalse(job.isReady());
		assertEquals("网络异常，无法获取数据。", job.getMessage());
	}
}
