package unnamed;

public final class SecurityQuestion {
   String answer;
   String question;
}
