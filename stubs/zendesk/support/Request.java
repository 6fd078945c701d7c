// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support;

public class Request {
    private final String id;
    private final CreateRequest fields;

    Request(String id, CreateRequest fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return fields.getDescription();
    }

    public java.util.List<CustomField> getCustomFields() {
        return fields.getCustomFields();
    }
}
