/*
 * Encodes a files payload by writing its files list under "files" and then its org id under
 * "orgId".
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ReportEncoder implements Encoder2 {

    public static final ReportEncoder INSTANCE = new ReportEncoder();

    public static final FieldDescriptor FILES = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The payload is cast to FilesPayloadImpl, so any other FilesPayload implementation fails
        // with ClassCastException.
        FilesPayload payload = (FilesPayload) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        List files = ((FilesPayloadImpl) payload).files;
        objectEncoderContext.add(FILES, files);
        String orgId = ((FilesPayloadImpl) payload).orgId;
        objectEncoderContext.add(ORG_ID, orgId);
    }
}
