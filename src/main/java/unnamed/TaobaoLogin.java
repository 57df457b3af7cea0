/*
 * Supplies the Taobao parts of the shared login panel: a store named "Taobao", the "taobao"
 * channel id, account and password checks from PaymentUtils, the title and the remember-password
 * hint.
 */
package unnamed;

import com.alipay.storage.KeyValueStore;
import com.alipay.storage.TaobaoStore;

/**
 * Taobao account login panel for the main menu.
 */
public final class TaobaoLogin extends LoginContainerBase {
    public TaobaoLogin(MainMenuScreen screen) {
        super(screen);
    }

    public final KeyValueStore createStore() {
        // A new store object is made on each call.
        return new TaobaoStore("Taobao");
    }

    public final String getChannelId() {
        return "taobao";
    }

    public final boolean isAccountValid(TextInput account) {
        return PaymentUtils.checkAccountName(account);
    }

    public final boolean isPasswordValid(TextInput account) {
        return PaymentUtils.checkLoginPasswordPresent(account);
    }

    public final String getTitle() {
        return "淘宝账户";
    }

    public final String getHint() {
        return "如果手机丢失，请登录 www.taobao.com 修改您的登录密码。";
    }

    public final void refreshAccounts() {
        // Runs the base refresh before adjusting the access point choice and the second tab-panel
        // component.
        super.refreshAccounts();
        Component component;
        Panel panel = this.appContext.container.getTabPanel();
        this.accessPointChoice.setSelected(this.accessPointChoice);
        (component = panel.getComponent(1)).attach(component);
        this.accountList.attach(component);
    }
}
