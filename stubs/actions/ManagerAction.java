// Stand-in for Play Games' sign-in manager actions: kind 5 signs the player in.
package actions;

import login.LoginManager;

public final class ManagerAction implements Runnable {
    public final LoginManager manager;
    public final int kind;

    public ManagerAction(LoginManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            manager.signIn();
        }
    }
}
