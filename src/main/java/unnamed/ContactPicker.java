package unnamed;

public interface ContactPicker {
	void setPhoneNumber(String number);
}
