// Stand-in for Crashlytics BreadcrumbHandler: records breadcrumbs through the core.
package lb;

public class o_2 {
    public Core a;

    /** The Crashlytics core: its start time and workers. */
    public static class Core {
        public long d;
        public m_2.Workers o;
    }
}
