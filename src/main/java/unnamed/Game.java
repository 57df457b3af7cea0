package unnamed;

public final class Game {
    public GameOption[] options;
    public GameOption[] extras;
    public GameGroup category;
    public String name;
}
