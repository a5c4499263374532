/*
 * Closes a session under that session's lock and times the close. The pending-task list is cleared
 * and the timer stopped even when closing throws, and the exception is reported instead of
 * propagated.
 */
package com.appsee;

public class SessionCloseTask implements Task {
    public final Session session;

    public SessionCloseTask(Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            Session.getCloseTimer(session).start();
            synchronized (Session.getLock(session)) {
                Session.close(session);
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex,
                    MessageLookup.decode(""));
        } finally {
            Session.getCloseTimer(session).stop();
            Session.getPendingTasks(session).clear();
        }
    }
}
