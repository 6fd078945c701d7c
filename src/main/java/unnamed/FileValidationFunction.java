/*
 * Function applied in a validation chain, with behaviour that depends on validationType. Type 0
 * checks a zzggt message with the context's validator; when the check fails it reports 15003 and
 * throws zzgmg(1). Any other type takes a zzfzr file record. On API 34 and later it marks the
 * record's file read-only, then reports 15002 with a ValidationCallback; a null record throws
 * zzgmg(3). Both paths either return true or throw.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzfzr;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgmg;
import com.google.android.gms.internal.ads.zzgub;

import java.io.File;

public final class FileValidationFunction implements zzgub {
    public final ValidationContext file;
    public final byte validationType;

    public FileValidationFunction(ValidationContext validationContext, byte b) {
        this.validationType = b;
        this.file = validationContext;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z;
        switch (this.validationType) {
            case 0:
                zzggt message = (zzggt) obj;
                // The validator runs before the null test, so it receives null inputs too.
                if (!this.file.validator.isValid(message) || message == null) {
                    this.file.reporter.report(15003);
                    throw new zzgmg(1);
                }
                return new Boolean(true);
            default:
                zzfzr metadata = (zzfzr) obj;
                if (metadata != null) {
                    File file = metadata.b;
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    ValidationContext validationContext = this.file;
                    validationContext.reporter.reportWith(15002, new ValidationCallback(validationContext, metadata, (byte) 9));
                    z = true;
                } else {
                    throw new zzgmg(3);
                }
                return new Boolean(z);
        }
    }
}
