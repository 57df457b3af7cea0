/*
 * Runs in the background to fill the shared phone-book model by calling
 * PhoneBookScreen.loadContacts. Each kind of failure becomes a log entry plus a warning or error
 * shown to the user.
 */
package unnamed;

import javax.microedition.pim.PIMException;

final class PhoneBookReader implements Runnable
{
    private final PhoneBookScreen owner;

    PhoneBookReader(final PhoneBookScreen owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        try
        {
            PhoneBookScreen.loadContacts(this.owner);
        }
        catch (PIMException e)
        {
            // A PIMException means the phone book could not be read, and its message is appended
            // to the warning.
            AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("PIMException e:").append(e.getMessage()).toString());
            TaskQueue.showWarning(new StringBuffer().append("\u8be5\u624b\u673a\u4e0d\u652f\u6301\u8bfb\u53d6\u7535\u8bdd\u672c\u529f\u80fd\uff1a").append(e.getMessage()).toString());
        }
        catch (SecurityException e2)
        {
            // Under JSR 75, a SecurityException signals that access to the PIM API was denied.
            AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("SecurityException e:").append(e2.getMessage()).toString());
            TaskQueue.showWarning("\u6ca1\u6709\u6267\u884c\u6743\u9650");
        }
        catch (Throwable t)
        {
            AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("Other Exception e:").append(t).append(t.getMessage()).toString());
            TaskQueue.showError(new StringBuffer().append("\u8f6f\u4ef6\u5f02\u5e38").append(t.getMessage()).toString());
        }
        finally
        {
            // Loading is marked done even after a failure, so a later releaseResources does not
            // start another reader thread.
            PhoneBookScreen.markLoaded(true);
        }
    }
}
