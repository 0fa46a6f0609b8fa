// Stand-in for a library event object handed to EventListener.onEvent.
package events;

public class ActionEvent {
}
