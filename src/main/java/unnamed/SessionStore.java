/*
 * Keeps one shared record of the user's real name, user id and phone, each empty until set.
 */
package unnamed;

public final class SessionStore {
    public static SessionStore instance;
    private String realName="";
    private String userId = "";
    private String phone = "";
    /**
     * Creates the instance on first call; later calls return that same object.
     */
    public static SessionStore getInstance(){
        if (instance==null){
            instance=new SessionStore();
        }
        return instance;
    }
    public String getRealName(){
        return realName;
    }
    public String getUserId(){
        return userId;
    }
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
