package unnamed;

import java.util.TimerTask;

/**
 * Timer task that resets the busy flag after 3 seconds.
 * Prevents the user from submitting login multiple times in quick succession.
 */
final class ResetFlagTask extends TimerTask {
    /** Owning login command */
    private final LoginCommand owner;

    ResetFlagTask(LoginCommand owner) {
        this.owner = owner;
    }

    public final void run() {
        LoginCommand.getOwner(owner).busy = false;
    }
}
