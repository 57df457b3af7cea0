/*
 * Pairs a security question's display text with the id used as protectId in user jobs.
 */
package unnamed;

public final class SecurityQuestion {
   String text;
   String id;
}
