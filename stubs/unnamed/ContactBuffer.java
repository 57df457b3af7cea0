// Stand-in for the widget toolkit: the phone-book buffer, a plain list model.
package unnamed;

public class ContactBuffer extends ContactSinkImpl {
}
