package unnamed;

public final class SessionStore {
    public static SessionStore ins;
    private String token="";
    private String userId = "";
    private String phone = "";
    public static SessionStore getInstance(){
        if (ins==null){
            ins=new SessionStore();
        }
        return ins;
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
