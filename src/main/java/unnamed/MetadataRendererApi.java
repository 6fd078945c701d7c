package unnamed;

/**
 * Marker interface that extends BaseApi without adding members.
 */
public interface MetadataRendererApi extends BaseApi {
}
