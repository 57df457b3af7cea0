// Stand-in for the widget toolkit: the base of every widget (alias layer over Component).
package unnamed;

public class AccountBase extends Component {
}
