/*
 * Conversion function whose behaviour is chosen by the byte code passed to the constructor: invoke
 * casts its argument to the type that code expects and returns the converted value. Codes 0 to 6
 * pack and unpack two-value vectors and rectangles. Codes 7, 13, 16 and 17 unwrap or pass values
 * through. Codes 8, 10, 11, 14 and 15 log vendor-list events, 9 tests a version, 12 filters a
 * vendor list, and the rest call external static helpers. An argument of the wrong type for the
 * code throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;
import com.inmobi.media.X3;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public final class ConverterFunction implements ValueTransform {
    /**
     * Selects the branch in invoke; the field is final, so each instance always performs the same
     * conversion.
     */
    public final byte switch0;

    public ConverterFunction(byte b) {
        this.switch0 = b;
    }

    @Override
    public final Object invoke(Object arg) {
        byte switch0 = this.switch0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (switch0) {
            case 0: {
                Vector2 vector = (Vector2) arg;
                long high = Float.floatToRawIntBits(vector.v1);
                // Puts v1's raw float bits in the high 32 bits and v2's in the low 32. The mask
                // stops a negative low word from sign-extending over the high half.
                long packed = Float.floatToRawIntBits(vector.v2) & 0xffffffffL | high << 32;
                return new PackedOffset(packed);
            }
            case 1: {
                PackedIntOffset offset = (PackedIntOffset) arg;
                long packed = offset.packedValue;
                // The arithmetic shift and int cast restore the signed high half, and truncating
                // the masked value gives the low half, so negative components survive the round
                // trip.
                return new Vector2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 2: {
                Vector2 vector = (Vector2) arg;
                int roundedX = Math.round(vector.v1);
                // Works like code 0 but first rounds each component to the nearest int; for
                // example, (2.5, -1.5) packs as high 3 and low -1.
                long packed = Math.round(vector.v2) & 0xffffffffL | (long) roundedX << 32;
                return new PackedIntOffset(packed);
            }
            case 3: {
                PackedIntSize size = (PackedIntSize) arg;
                long packed = size.packedValue;
                return new Vector2((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 4: {
                // negative dimensions are clamped to zero
                Vector2 vector = (Vector2) arg;
                int roundedWidth = Math.round(vector.v1);
                int width = roundedWidth < 0 ? 0 : roundedWidth;
                int roundedHeight = Math.round(vector.v2);
                int height = roundedHeight >= 0 ? roundedHeight : 0;
                // Example: (-0.6, 3.4) rounds to (-1, 3), clamps to width 0 and height 3, and
                // packs with width in the high half and height in the low half.
                return new PackedIntSize((long) width << 32 | height & 0xffffffffL);
            }
            case 5: {
                RectValue rect = (RectValue) arg;
                return new Vector4(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 6: {
                Vector4 vector = (Vector4) arg;
                return new RectValue(vector.v1, vector.v2, vector.v3, vector.v4);
            }
            case 7:
                return ((Vector1) arg).value;
            case 8: {
                LogChannel log = ConsentLog.log;
                Level level = Level.FINE;
                // Logging cases build and emit their message only when the channel is enabled, and
                // return Unit either way.
                if (log.enabled) {
                    log.logger.log(level, "[VendorList] locale changed");
                }
                return unit;
            }
            case 9: {
                Integer version = (Integer) arg;
                // Any version except -1 counts as present.
                return version.intValue() != -1;
            }
            case 10: {
                Integer version = (Integer) arg;
                LogChannel log = ConsentLog.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[VendorList] server version changed, version=" + version);
                }
                return unit;
            }
            case 11: {
                Throwable error = (Throwable) arg;
                LogChannel log = ConsentLog.log;
                Level level = Level.SEVERE;
                if (log.enabled) {
                    log.logger.log(level, "Error during parsing of embedded vendor list", error);
                }
                return unit;
            }
            case 12: {
                // keeps only active vendors whose purposes are all supported
                VendorList vendorList = (VendorList) arg;
                Iterable vendors = (Iterable) vendorList.vendors;
                ArrayList list = new ArrayList<>();
                vendorLoop:
                for (Object item : vendors) {
                    VendorData vendor = (VendorData) item;
                    ArrayList legitimateInterestPurposes = vendor.legitimateInterestPurposes;
                    ArrayList purposes = vendor.purposes;
                    // Drops outright any vendor that has a deletion date, or that has no purposes,
                    // legitimate-interest purposes, special purposes or features at all.
                    if (vendor.deletedDate != null || purposes.isEmpty() && legitimateInterestPurposes.isEmpty() && vendor.specialPurposes.isEmpty() && vendor.features.isEmpty()) {
                        continue;
                    }
                    if (!purposes.isEmpty()) {
                        int size = purposes.size();
                        int index = 0;
                        while (index < size) {
                            Object element = purposes.get(index);
                            index++;
                            PurposeData data = (PurposeData) element;
                            // A single consent purpose id outside the allowed set rejects the
                            // whole vendor through the labelled continue; an empty list passes.
                            if (!PurposeFilter.consentPurposes.contains(data.c)) {
                                continue vendorLoop;
                            }
                        }
                    }
                    if (!legitimateInterestPurposes.isEmpty()) {
                        int size = legitimateInterestPurposes.size();
                        int index = 0;
                        while (index < size) {
                            Object element = legitimateInterestPurposes.get(index);
                            index++;
                            PurposeData data = (PurposeData) element;
                            // Legitimate-interest purposes are checked against their own allowed
                            // set in the same all-or-nothing way.
                            if (!PurposeFilter.legitimateInterestPurposes.contains(data.c)) {
                                continue vendorLoop;
                            }
                        }
                    }
                    list.add(item);
                }
                int version = vendorList.version;
                int policyVersion = vendorList.policyVersion;
                String lastUpdated = vendorList.lastUpdated;
                List purposes = vendorList.purposes;
                List specialPurposes = vendorList.specialPurposes;
                List features = vendorList.features;
                List specialFeatures = vendorList.specialFeatures;
                // Returns a new VendorList that copies every other field unchanged; only the
                // vendor list is replaced, and the kept vendors stay in their original order.
                return new VendorList(version, policyVersion, lastUpdated, purposes, specialPurposes, features, specialFeatures, list);
            }
            case 13: {
                ValuePair pair = (ValuePair) arg;
                // Returns the pair's second element cast to Boolean; a non-Boolean value throws.
                return (Boolean) pair.second;
            }
            case 14: {
                LogChannel log = ConsentLog.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[VendorList] move to EU detected");
                }
                return unit;
            }
            case 15: {
                LogChannel log = ConsentLog.log;
                Level level = Level.FINE;
                if (log.enabled) {
                    log.logger.log(level, "[VendorList] locale change when app was killed detected");
                }
                return unit;
            }
            case 16:
                return ((ResultHolder) arg).value;
            case 17:
                // Identity: the argument is returned as is.
                return arg;
            case 18:
                return X3.a((com.inmobi.media.f3) arg);
            case 19:
                return com.chartboost.sdk.impl.al.c((Context) arg);
            case 20:
                return com.chartboost.sdk.internal.clickthrough.b.a((Uri) arg);
            case 21:
                return com.chartboost.sdk.internal.clickthrough.b.c((Uri) arg);
            case 22:
                return com.chartboost.sdk.internal.clickthrough.b.b((Uri) arg);
            case 23:
                return com.chartboost.sdk.impl.b9.b((Context) arg);
            case 24:
                return com.chartboost.sdk.impl.ba.a((com.chartboost.sdk.impl.da) arg);
            case 25:
                return com.chartboost.sdk.impl.ba.c((com.chartboost.sdk.impl.da) arg);
            case 26:
                return com.chartboost.sdk.impl.ba.b((com.chartboost.sdk.impl.da) arg);
            case 27:
                return com.inmobi.media.di.a((String) arg);
            case 28:
                return com.chartboost.sdk.impl.dl.b((Context) arg);
            // Any code not matched above, including negative bytes, reaches this call with the
            // argument cast to String.
            default:
                return com.inmobi.media.hi.a("a_i_dep", (String) arg);
        }
    }
}
