// Stand-in for a library event listener: events and tick amounts.
package listeners;

import events.ActionEvent;

public interface EventListener {
    void onEvent(ActionEvent actionEvent);

    void onTick(long j);
}
