/*
 * Factory that wraps one shared TaggedHolder2 in a new TaggedDataSource on every call.
 */
package unnamed;

public final class DataSourceFactory implements DataSourceProvider {
    public final TaggedHolder2 pool = new TaggedHolder2((byte) 21);

    @Override
    public final ReadableDataSource createDataSource() {
        return new TaggedDataSource(this.pool);
    }
}
