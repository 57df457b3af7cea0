/*
 * Runnable that holds a response together with its form, so whichever thread runs it passes both
 * to BaseForm.handleResponse.
 */
package unnamed;

final class ResponseTask implements Runnable{
    private final Object response;
    private final BaseForm owner;

    ResponseTask(BaseForm owner, Object response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run(){
        BaseForm.handleResponse(owner,response);
    }
}
