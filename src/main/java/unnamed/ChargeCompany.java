package unnamed;

public final class ChargeCompany {
    public ChargeInputField[] options;
    public ChargeInputField[] extras;
    public ChargeInputType category;
    public String name;
}
