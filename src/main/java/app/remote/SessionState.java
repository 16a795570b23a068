package app.remote;

/**
 * Progress of one remote-management session: the last server counter, the request being
 * answered and the count of replies sent.
 */
public final class SessionState {

    private int limit;
    private int count;
    private ResultHandler handler;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public ResultHandler getHandler() {
        return handler;
    }

    public void setHandler(ResultHandler handler) {
        this.handler = handler;
    }

    public void clearHandler() {
        handler = null;
    }

    public void incrementCount() {
        count++;
    }

    public int getCount() {
        return count;
    }
}
