// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support.request;

import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

/**
 * Passes the builder's custom fields on to the configuration that config returns.
 */
public class RequestConfiguration implements Configuration {
    private final List<CustomField> customFields;

    private RequestConfiguration(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public static class Builder {
        private List<CustomField> customFields;

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(customFields);
        }
    }
}
