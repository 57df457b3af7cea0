package unnamed;

public final class ChargeInputType {
    public String code;
    public ChargeTypeOption[] items;
    public String name;
}
