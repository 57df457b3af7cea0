package unnamed;

public final class PlayOption {
    public String code;
    public String name;
    public String toString() {
        return code;
    }
}
