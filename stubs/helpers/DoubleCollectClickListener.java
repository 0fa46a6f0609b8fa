// Stand-in for Guava MoreObjects.ToStringHelper: the class name and the values added, printed as Name{a, b}.
package helpers;

import holders.LinkedValue;

public class DoubleCollectClickListener {
    public final String className;
    public final LinkedValue head = new LinkedValue(0, false);
    public Object lastHolder = head;

    public DoubleCollectClickListener(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (LinkedValue holder = head.next; holder != null; holder = holder.next) {
            // Only bare values are printed in this stub, unlike Guava, which prints named entries
            // as name=value.
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
