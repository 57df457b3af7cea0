package unnamed;

public final class GameGroup {
    public String code;
    public PlayOption[] items;
    public String name;
}
