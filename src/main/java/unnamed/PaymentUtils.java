/*
 * Holds the client's payment helpers: reversible AES text encryption, RSA encryption against a
 * supplied public key, and input checks for passwords, accounts, amounts, cards and names. encrypt
 * and decrypt share one static AES/CBC cipher and the class-load key bytes, and each call
 * re-initializes that cipher before use. Each check method returns false on the first rule broken,
 * after queuing a warning through TaskQueue.showWarning. The checks that take a TextInput also ask
 * its form, via focusWhenShown, to focus that field when it is shown.
 */
package unnamed;

import com.alipay.midlet.AlipayConstants;
import com.alipay.storage.GlobalStore;
import java.io.UnsupportedEncodingException;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.util.encoders.Base64;

public final class PaymentUtils {
    /**
     * One AES engine in CBC mode, padded with the library's default PKCS7 padding; shared by
     * encrypt and decrypt, which call init on it each time so a previous direction or key never
     * carries over.
     */
    private static BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
            new CBCBlockCipher(new AESEngine()));

    /**
     * Read once when the class loads and used as the AES key by both encrypt and decrypt, so both
     * sides must see the same local key.
     */
    private static final byte[] keyPrefix = GlobalStore.getInstance().getLocalKey();

    
    /**
     * Used only to measure byte length; any character outside ASCII takes two or more bytes in
     * UTF-8, which the checks below use to spot non-ASCII input.
     */
    private static String charsetName = "UTF-8"; 

    //密钥
    private static byte[] deriveKey() {
        // Takes the first 16 characters of the partner id followed by the fixed digit string, then
        // passes them through Util.digest; encrypt and decrypt use the result as the CBC IV.
        String key = String.valueOf(AlipayConstants.PARTNER_CREATE_ID) + "123456789123456789";
        key = key.substring(0, 16);
        byte[] securityKeys = Util.digest(key);
        return securityKeys;
    }

    
    /**
     * Encodes with the platform default charset, pads, encrypts and Base64-encodes; e.g. a 20-byte
     * input gives getOutputSize 32 (one extra padded block), and a 16-byte input also gives 32
     * because padding always adds bytes.
     */
    public static String encrypt(String str) {
        byte[] bs = str.getBytes();
        cipher.init(true, new ParametersWithIV(new KeyParameter(keyPrefix), deriveKey()));
        byte[] output = new byte[cipher.getOutputSize(bs.length)];
        int offset = cipher.processBytes(bs, 0, bs.length, output, 0);

        try {
            // doFinal writes the padded last block after the bytes processBytes already placed at
            // offset; if it fails, the stack trace is printed and the buffer is encoded as it
            // stands.
            cipher.doFinal(output, offset);
        } catch (DataLengthException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (InvalidCipherTextException e) {
            e.printStackTrace();
        }
        
        return new String(Base64.encode(output));
    }
    
    
    /**
     * Inverse of encrypt; an empty or null input, or any padding or length failure, yields an
     * empty string.
     */
    public static String decrypt(String str) {
    	if (str == null || str.length() == 0) {
    		return "";
    	}
        byte[] bs = Base64.decode(str.getBytes());
        cipher.init(false, new ParametersWithIV(new KeyParameter(keyPrefix), deriveKey()));
        // For decryption getOutputSize is the ciphertext length, so a 32-byte ciphertext holding
        // 20 bytes of text leaves 12 zero bytes at the end of the buffer.
        byte[] output = new byte[cipher.getOutputSize(bs.length)];
        int offset = cipher.processBytes(bs, 0, bs.length, output, 0);

        try {
            cipher.doFinal(output, offset);
        }  catch (CryptoException e) {
            e.printStackTrace();
            return "";
        } catch (DataLengthException e) {
            e.printStackTrace();
            return "";
        }
        // trim drops those trailing zero characters because it removes everything at or below
        // U+0020; it also strips any spaces the plaintext itself began or ended with.
        return new String(output).trim();
    }
    

    
    /**
     * Concatenates str1 and str2, encrypts them as a single PKCS#1 v1.5 block under the Base64
     * public key PK, and returns the Base64 ciphertext, or null if decoding, key parsing or
     * encryption throws.
     */
    public static String encryptWithKey(String str1,String PK, String str2) {
        String result = null;
        AsymmetricKeyParameter cipherKey = null;
        try {
            byte[] keyBytes = Base64.decode(PK);
            cipherKey = PublicKeyFactory.createKey(keyBytes);

            RSAEngine engine = new RSAEngine();
            
            
            
            AsymmetricBlockCipher stream = new PKCS1Encoding(engine);
            stream.init(true, cipherKey);
            String inputStr = str1 + str2;
            byte[] inputBytes = inputStr.getBytes();
            // Only one block is processed, so the input must fit within the key size minus 11
            // bytes, e.g. 117 bytes for a 1024-bit key; longer input makes the padding layer throw
            // and the method returns null.
            byte[] outputBytes = stream.processBlock(inputBytes, 0, inputBytes.length);

            result = new String(Base64.encode(outputBytes));

        } catch (Exception ex) {
            AppLog.logError("Utility>>", "Exception" + ex.getMessage());
        }
        return result;
    }
    
    
    /**
     * Rules in order: not empty, ASCII only, then 6 to 20 characters; e.g. "abc中def" has length 7
     * but 9 UTF-8 bytes and fails the second rule.
     */
    public static boolean validatePayPassword(String s) 
    {
        
        String msg = "";
        try {
            if (s == null || s.equals("")) {
                msg = "支付密码不能为空！";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < s.getBytes(charsetName).length) {
                msg = "支付密码格式不正确，只能由6~20个字符或数字组成！";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < 6 || s.length() > 20) {
                msg = "支付密码只能由6~20个字符或数字组成！";
                TaskQueue.showWarning(msg);
                return false;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            TaskQueue.showWarning("" + ex.getMessage());
            return false;
        }
        return true;
    }
    
    
    /**
     * Stricter than validatePayPassword: spaces anywhere are rejected before the ASCII test, and
     * the trim test then catches other leading or trailing control characters such as a tab.
     */
    public static boolean checkPayPassword(String s) 
    {
        
        String msg = "";
        try {
            if (s == null || s.equals("")) {
                msg = "支付密码不能为空";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.indexOf(" ") != -1) {
                msg = "支付密码中不能含有空格。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < s.getBytes(charsetName).length) {
                msg = "支付密码格式不正确，只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() > s.trim().length()) {
                msg = "支付密码两端不能为空格。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < 6 || s.length() > 20) {
                msg = "支付密码只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(msg);
                return false;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            TaskQueue.showWarning("" + ex.getMessage());
            return false;
        }
        return true;
    }
    
    
    /**
     * Looks only at the character 11 places from the end, so "13812345678" passes and so does a
     * prefixed "8613812345678"; a null account throws.
     */
    public static boolean isPhoneNumber(String account) {
        if (account.length() < 11) {
            return false;
        }
        return account.charAt(account.length() - 11) == '1';
    }

    /**
     * Card number must be 15 or 17 characters and parse as a long; the code must then be all
     * digits and 18 or 19 characters long; a null argument throws.
     */
    public static boolean checkRechargeCard(String rechargeNum, String rechargeCode) {
        if (rechargeNum.equals("")) {
            TaskQueue.showWarning("");
            return false;
        }

        if (rechargeNum.length() != 15 && rechargeNum.length() != 17) { //充值卡号支持15或者17位
            TaskQueue.showWarning("");
            return false;
        }

        try {
            Long.parseLong(rechargeNum);
        } catch (NumberFormatException e) {
            String msg = "充值卡号只能是数字，请重新输入";
            TaskQueue.showWarning(msg);
            return false;
        }

        if (rechargeCode.equals("")) {
            TaskQueue.showWarning("");
            return false;
        }
        try {
            // Character.isDigit accepts any Unicode digit, not just ASCII; the thrown exception
            // only routes control into the catch below.
            for (int i = 0; i < rechargeCode.length(); i++)
                if (!Character.isDigit(rechargeCode.charAt(i)))
                    throw new NumberFormatException(rechargeCode);
        } catch (NumberFormatException e) {
            String msg = "充值密码只能是数字，请重新输入";
            TaskQueue.showWarning(msg);
            return false;
        }

        if (rechargeCode.length() != 18 && rechargeCode.length() != 19) { //充值密码支持18或者19位
            TaskQueue.showWarning("");
            return false;
        }
        return true;
    }
    
    /**
     * Trims the input, rejects non-ASCII, then takes one of two paths: all-digit text must pass
     * isPhoneNumber, while anything parseLong refuses is treated as an email-style name.
     */
    public static boolean validateAccount(TextInput userInfo) {
        String account = userInfo.getText();
        String message = "账户格式不正确。";
        if (account == null || (account = account.trim()).equals("")) {
            focusWhenShown(userInfo);
            message = "账户名不能为空。";
            TaskQueue.showWarning(message);
            return false;
        }
        try {
            if (account.length() < account.getBytes(charsetName).length) {
                focusWhenShown(userInfo);
                TaskQueue.showWarning(message);
                return false;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            focusWhenShown(userInfo);
            TaskQueue.showWarning("" + ex.getMessage());
            return false;
        }
        try {
            // Digit strings longer than 19 characters overflow parseLong and so fall into the
            // email-style branch, where the missing '@' rejects them.
            Long.parseLong(account);
            if (isPhoneNumber(account)) {
                return true;
            } else {
                focusWhenShown(userInfo);
                TaskQueue.showWarning(message);
                return false;
            }
        } catch (NumberFormatException e) {
            // The email-style branch only requires an '@' somewhere and that every character is a
            // letter, digit, '_', '-', '@' or '.'; e.g. "a.b@c" passes.
            if (account.indexOf("@") == -1) {
                focusWhenShown(userInfo);
                TaskQueue.showWarning(message);
                return false;
            }

            for (int i = 0; i < account.length(); i++) {
                char word = account.charAt(i);
                boolean valid = (word >= 'a' && word <= 'z') ||
                        (word >= 'A' && word <= 'Z') || (word >= '0' && word <= '9') ||
                        (word == '_' || word == '-' || word == '@' || word == '.');
                if (!valid) {
                    focusWhenShown(userInfo);
                    TaskQueue.showWarning(message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does nothing unless the field's form is a BaseForm, in which case the field is marked to
     * receive focus.
     */
    private static void focusWhenShown(Component field) {
    	
        Form session = field.getForm();
        if(session instanceof BaseForm)
        {
        	BaseForm form = (BaseForm)session;
        	form.setFieldToFocus(field);
        }
    }

    /**
     * Checks length before the ASCII test and, unlike checkLoginPassword, allows spaces; errors
     * also go to AppLog.
     */
    public static boolean validateLoginPassword(TextInput userInfo) {
        String password = userInfo.getText();
        String message = "";
        try {
            if (password == null || password.equals("")) {
                focusWhenShown(userInfo);
                message = "登录密码不能为空。";
                TaskQueue.showWarning(message);
                return false;
            } else if (password.length() < 6 || password.length() > 20) {
                focusWhenShown(userInfo);
                message = "登录密码只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(message);
                return false;
            } else if (password.length() < password.getBytes(charsetName).length) {
                focusWhenShown(userInfo);
                message = "登录密码格式不正确，只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(message);
                return false;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            AppLog.logError("Utility>>", ex.getMessage());
            TaskQueue.showWarning("" + ex.getMessage());
            return false;
        }
        return true;
    }

    

    /**
     * Rules in order: not empty, no spaces, 6 to 20 characters, no other leading or trailing
     * control characters, ASCII only.
     */
    public static boolean checkLoginPassword(String s) {
        
        String msg = "";
        try {
            if (s == null || s.equals("")) {
                msg = "登录密码不能为空。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.indexOf(" ") != -1) {
                msg = "登录密码中不能含有空格。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < 6 || s.length() > 20) {
                msg = "登录密码只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() > s.trim().length()) {
                msg = "登录密码两端不能为空格。";
                TaskQueue.showWarning(msg);
                return false;
            } else if (s.length() < s.getBytes(charsetName).length) {
                msg = "登录密码格式不正确，只能由6~20个字符或数字组成。";
                TaskQueue.showWarning(msg);
                return false;
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            AppLog.logError("Utility>>", ex.getMessage());
            TaskQueue.showWarning("" + ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Accepts anything Float.parseFloat can read, then requires it to be above zero; e.g. "12.5"
     * passes while "0.00" and "-3" fail.
     */
    public static boolean checkAmount(String s) {
        float amountF = 0;
        try {
            if (s != null && !s.equals("")) {
                amountF = Float.parseFloat(s);
            }
            else {
                String msg = "付款金额不能为空。";
                TaskQueue.showWarning(msg);
                return false;
            }
        } catch (NumberFormatException e) {
        	TaskQueue.showWarning("");
            return false;
        }
        if (amountF <= 0) {
            String msg = "金额必须是大于0的正数！";
            TaskQueue.showWarning(msg);
            return false;
        }
        return true;
    }

    public static boolean checkReason(String reason) {
        if (reason == null || reason.equals("")) {
            String message= "付款理由不能为空。";
            TaskQueue.showWarning(message);
            return false;
        }
        return true;
    }

    /**
     * Requires exactly 14 or 18 characters that parse as a long; 18 digits stay below
     * Long.MAX_VALUE, so the parse never overflows for that length.
     */
    public static boolean checkCardNumber(String idStr) {
        if (idStr == null || idStr.equals("")) {
        	TaskQueue.showWarning("");
            return false;
        } else if (idStr.length() != 14 && idStr.length() != 18) {
        	TaskQueue.showWarning("");
            return false;
        }
        try {
            Long.parseLong(idStr);
        } catch (NumberFormatException e) {
        	TaskQueue.showWarning("");
            return false;
        }
        return true;

    }

    /**
     * Parses first, so a non-numeric value gets the format message even when its length is also
     * wrong; the length must then be exactly 6.
     */
    public static boolean checkVotePassword(String votePwd) {
        if (votePwd == null || votePwd.equals("")) {
        	TaskQueue.showWarning("");
            return false;
        }
        try {
            Long.parseLong(votePwd);
        } catch (NumberFormatException e) {
            String message = "汇票密码格式不正确，只能由6位数字组成！";
            TaskQueue.showWarning(message);
            return false;
        }

        if (votePwd.length() != 6) {
        	TaskQueue.showWarning("");
            return false;
        }
        return true;
    }

    /**
     * Requires a value that parses as a long, is 11 characters and starts with '1'; non-numeric
     * and wrong-length input share one message.
     */
    public static boolean checkPhoneNumber(String mobileNo) {
        if (mobileNo == null || mobileNo.equals("")) {
            String message = "手机号码不能为空。";
            TaskQueue.showWarning(message);
            return false;
        }
        try {
            Long.parseLong(mobileNo);
        } catch (NumberFormatException e) {
            String message = "您输入的手机号码不合法。";
            TaskQueue.showWarning(message);
            return false;
        }
        if (mobileNo.length() != 11 || !mobileNo.startsWith("1")) {
            String message = "您输入的手机号码不合法。";
            TaskQueue.showWarning(message);
            return false;
        }
        return true;
    }

    /**
     * Length 2 to 32 is measured after trimming, so surrounding spaces never count.
     */
    public static boolean checkRealName(String realName) {
        if (realName == null || (realName = realName.trim()).equals("")) {
            String message = "真实姓名不能为空。";
            TaskQueue.showWarning(message);
            return false;
        } else if (realName.length() < 2 || realName.length() > 32) {
            String message = "真实姓名长度必须在2到32位以内,请重新填写。";
            TaskQueue.showWarning(message);
            return false;
        } else {
            String tmp = realName;
            boolean blankFlag = false;
            for (int i = 0; i < tmp.length(); i++) {
                char chr = tmp.charAt(i);
                // U+3000 is the full-width ideographic space, checked alongside the ASCII space.
                if (chr == ' ' || chr == '\u3000') {
                    blankFlag = true;
                    break;
                }
            }
            if (blankFlag) {
                String message = "真实姓名只能由中文汉字或大写英文字母构成。";
                TaskQueue.showWarning(message);
                return false;
            }
            tmp = realName;
            boolean validFlag = false;
            for (int i = 0; i < tmp.length(); i++) {
                char chr = tmp.charAt(i);
                //中文汉字
                if (chr >= 0x4E00 && chr <= 0x9FFF) {
                    continue;
                } else if (chr >= 'A' && chr <= 'Z') {//大写英文字母
                    continue;
                } else {
                    validFlag = true;
                    break;
                }
            }
            if (validFlag) {
                String message = "真实姓名只能由中文汉字或大写英文字母构成。";
                TaskQueue.showWarning(message);
                return false;
            }
        }
        return true;
    }
    

	/**
	 * Presence-only check with no trim, so a value of only spaces passes.
	 */
	public static boolean checkAccountName(TextInput userInfo)
	{
		String accountName = userInfo.getText();
		if (accountName == null || accountName.equals(""))
		{
			focusWhenShown(userInfo);
			String message = "账户名不能为空。";
			TaskQueue.showWarning(message);
			return false;
		}
		return true;
	}

	/**
	 * Like checkAccountName, it tests only for null or empty text and leaves format to
	 * validateLoginPassword.
	 */
	public static boolean checkLoginPasswordPresent(TextInput userInfo) 
	{
        String password = userInfo.getText();
        String message = "";
        if (password == null || password.equals("")) {
            focusWhenShown(userInfo);
            message = "登录密码不能为空。";
            TaskQueue.showWarning(message);
            return false;
        }
        return true;		
	}
    
}
