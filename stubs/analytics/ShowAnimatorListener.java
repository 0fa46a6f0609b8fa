// Stand-in for a measurement/analytics internal as ChildHolder's session branch and TaskRunner's player-analytics branch use it (used by ChildHolder).
package analytics;

public class ShowAnimatorListener extends AnalyticsComponent {
}
