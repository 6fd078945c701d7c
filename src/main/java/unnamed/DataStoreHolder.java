/*
 * Holds a DataStore-backed key-value store named storeName for a context. It is built with
 * migrations and a file producer, both from DataStoreInitializer, on a scope made of the IO
 * dispatcher plus a new job. Reads and preference collection go through runBlocking, so they block
 * the calling thread until the coroutine task completes. PROPERTIES supplies the property
 * reference that the delegate's getValue takes.
 */
package unnamed;

import android.content.Context;

public final class DataStoreHolder {
    public static final DelegatedProperty[] PROPERTIES;

    static {
        // The reference names a getDataStore property taking a Context and returning a DataStore,
        // in JVM descriptor form.
        PropertyAccessor propertyReference = new PropertyAccessor(DataStoreHolder.class, "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        TypeUtils.reflectionFactory.getClass();
        PROPERTIES = new DelegatedProperty[]{propertyReference};
    }

    public final KeyValueStore dataStore;
    public final String storeName;
    public final ThreadLocal threadLocalState;

    public DataStoreHolder(Context context, String storeName) {
        context.getClass();
        this.storeName = storeName;
        this.threadLocalState = new ThreadLocal();
        // Migrations and produceFile both come from DataStoreInitializer, told apart by the
        // selector bytes 0 and 1.
        Migrations migrations = new Migrations(new DataStoreInitializer(this, (byte)0), (byte)1);
        DataStoreInitializer produceFile = new DataStoreInitializer(this, (byte)1);
        BackgroundDispatcher defaultDispatcher = DispatcherDefaults.dispatcher;
        ScopeHolder scope = ContextUtils.createScope(BackgroundDispatchers.io.plus(ObjectHelper.createJob()));
        DataStoreDelegate delegate = new DataStoreDelegate(storeName, migrations, produceFile, scope);
        this.dataStore = (KeyValueStore)delegate.getValue(context, PROPERTIES[0]);
    }

    public final void collectPreferences(ConsentStepAction action) {
        CoroutineTask3 task = new CoroutineTask3(this, action, null, (byte)4);
        // The call blocks until the task finishes, and its outcome is not used.
        TaskOutcome result = (TaskOutcome) AdErrorMapper.runBlocking(EmptyContext.INSTANCE, task);
    }

    public final Object readValue(IdentifierKey identifierKey, Long millis) {
        identifierKey.getClass();
        ResumableTask task = new ResumableTask(this, identifierKey, millis, null, (byte)6);
        // The call blocks until the task finishes; millis is passed through to the task as given.
        return AdErrorMapper.runBlocking(EmptyContext.INSTANCE, task);
    }
}
