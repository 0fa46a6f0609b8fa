// Stand-in for datatransport Priority.
package transport;

public enum Priority {
    /**
     * Order differs from datatransport's DEFAULT, VERY_LOW, HIGHEST, so ordinals differ.
     */
    DEFAULT, HIGHEST, VERY_LOW;
}
