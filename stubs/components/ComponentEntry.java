// Stand-in for Firebase Component: name, provided types, dependencies, instantiation, kind, factory and published events.
package components;

import java.util.Set;

public class ComponentEntry {
    public Set dependencies;
    public Object factory;
    public int instantiation;
    public int kind;
    public String name;
    public Set providedTypes;
    public Set publishedEvents;

    public ComponentEntry(String str, Set set, Set set2, int i, int i2, Object obj, Set set3) {
        this.name = str;
        this.providedTypes = set;
        this.dependencies = set2;
        this.instantiation = i;
        this.kind = i2;
        this.factory = obj;
        this.publishedEvents = set3;
    }
}
