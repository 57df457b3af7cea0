package unnamed;

/**
 * Runnable whose run does nothing; its dispatcher argument is ignored.
 */
final class NoopTask implements Runnable
{
    NoopTask(CallbackDispatcher dispatcher) {}
    
    public void run()
    {
    }
}
