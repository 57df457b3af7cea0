package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import org.junit.Test;

public class RegisterTest {
	@Test
	public void registerChecksPhoneRetriesWithNewKeyAndNewAccountLogsIn() throws Exception {
		String phone = "139" + (System.nanoTime() % 90000000 + 10000000);
		logout();
		try {
			fire("注册支付宝账户");
			waitForView(RegisterForm.class);
			setText(0, "12345");
			setText(1, "WANGXIAO");
			setText(2, "reg12345");
			setText(3, "pay12345");
			fire("确定");
			assertEquals("您输入的手机号码不合法。", closeDialog());
			setText(0, "13800138000");
			fire("确定");
			assertEquals("该手机号码已注册支付宝账户。", closeDialog());
			setText(0, phone);
			fire("确定");
			assertEquals("注册成功，您的支付宝账户为" + phone + "，请登录。", closeDialog());
			waitForView(MainMenuScreen.class);
			login(phone, "reg12345");
			assertEquals(phone, SessionStore.getInstance().getUserId());
		} finally {
			loginAs("13800138000", "zhang123");
		}
	}
}
