package unnamed;

public final class SessionStore {
    public static SessionStore instance;
    private String token="";
    private String userId = "";
    private String phone = "";
    public static SessionStore getInstance(){
        if (instance==null){
            instance=new SessionStore();
        }
        return instance;
    }
    public String getToken(){
        return token;
    }
    public String getUserId(){
        return userId;
    }
    public void setToken(String token) {
        this.token = token;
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
