package unnamed;

public final class GameOption {
    public String code = "";
    public String name = "";
    public String value = "";
    public String type = "";

}
