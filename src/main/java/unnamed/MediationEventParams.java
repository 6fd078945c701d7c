/*
 * Puts the type's value under m_type and, in some cases, a med_id into an event builder.
 */
package unnamed;

public interface MediationEventParams {

    default void appendParams(AnalyticsEventBuilder builder) {
        AdFormat2 type = getType();
        if (type != null) {
            builder.put(type.value, "m_type");
            if (getMediationId() != null) {
                // med_id needs a non-null id and a type that is not in excludedTypes; put takes
                // the value before the key.
                if (!AdFormat2.excludedTypes.contains(type)) {
                    String mediationId = getMediationId();
                    mediationId.getClass();
                    builder.put(fe8.P1(mediationId).toString(), "med_id");
                }
            }
        }
    }

    AdFormat2 getType();

    String getMediationId();
}
