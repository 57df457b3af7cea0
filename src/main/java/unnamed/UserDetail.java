/*
 * Profile fields that UserDetailJob fills and that EditUserJob and VerifyUserJob send.
 */
package unnamed;

public final class UserDetail {
	public String fullName;
    public String idCardNumber;
    public String mobile;
    public String protectId;
    public String protectDetail;
}
