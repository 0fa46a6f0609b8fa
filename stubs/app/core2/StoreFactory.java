// Stand-in for DataStore's PreferenceDataStoreFactory: builds a store from a serializer, corruption handler, scope and file producer.
package app.core2;

public class StoreFactory {
    /**
     * Returns null here; PreferenceDataStoreFactory.create returns a DataStore.
     */
    public static Object create(Object obj, Object obj2, Object obj3, FileProducer fileProducer) {
        return null;
    }
}
