/*
 * Builds a DataCollectionConfigStorage for one FirebaseApp on demand. Each get() reads the app's
 * persistence key and its Publisher component, then constructs the storage with the stored
 * Context.
 */
package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

/**
 * DataCollectionConfigStorage 제공자.
 *
 * FirebaseApp과 Context로 DataCollectionConfigStorage 생성.
 *
 * @see DataCollectionConfigStorage
 * @see Provider
 */
public final class DataCollectionConfigStorageProvider implements Provider {

    public final FirebaseApp app;
    public final Context context;

    public DataCollectionConfigStorageProvider(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    /**
     * A new storage object is created on every call and nothing is cached, so callers that need a
     * single shared storage must keep the result themselves.
     */
    @Override
    public Object get() {
        FirebaseApp app = this.app;
        String name = app.getPersistenceKey();
        Publisher publisher = app.get(Publisher.class);
        return new DataCollectionConfigStorage(
                DataCollectionConfigStorageProvider.this.context,
                name,
                publisher);
    }
}
