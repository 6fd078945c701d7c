/*
 * Acts as a function whose behaviour is chosen by the variant byte given at construction. Variant
 * 0 takes a request, calls zzfyr.a with the owner's context, a status from the owner's key
 * provider, two strings read from the request and the owner's options, then parses the returned
 * payload. It either builds a new zzggr response or returns ResponseOwner.errorResult with a code
 * for the step that failed. Every other variant validates a zzbei status and throws
 * ValidationException when the check rejects it. The owner supplies the key provider, metrics,
 * file store, context and options shared by both paths.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbei;
import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzfyr;
import com.google.android.gms.internal.ads.zzfzf;
import com.google.android.gms.internal.ads.zzfzw;
import com.google.android.gms.internal.ads.zzggr;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgme;
import com.google.android.gms.internal.ads.zzgrf;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zzhat;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zziew;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.ads.zzinq;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class AdResponseMapper implements zzgub {
    /**
     * Selects the branch in apply: 0 maps a response, and any other value validates a status.
     */
    public final byte variant;
    public final ResponseOwner owner;

    public AdResponseMapper(ResponseOwner responseOwner, byte b) {
        this.variant = b;
        this.owner = responseOwner;
    }

    @Override
    public final Object apply(Object obj) {
        byte variant = this.variant;
        boolean verified = false;
        ResponseOwner owner = this.owner;
        switch (variant) {
            case 0: {
                zzggt request = (zzggt) obj;
                zzinq provider = owner.keyProvider;
                String first = request.C().C();
                String second = request.C().D();
                zzgrh metrics = owner.metrics;
                // The call to zzfyr.a is wrapped by the trace obtained here; its finally step runs
                // on success and on failure, and a failure is handed to the trace before it is
                // rethrown unchanged.
                zzgrf trace = metrics.a(15203);
                zzfzw result;
                try {
                    trace.a();
                    result = zzfyr.a(owner.context, (zzbei) provider.zzb(), first, second, owner.options);
                } catch (Throwable th) {
                    trace.b(th);
                    throw th;
                } finally {
                    trace.c();
                }
                int status = result.d;
                int kind = 2;
                zzggr response;
                // A result status of 2 ends mapping at once with error code 4, before the payload
                // is examined.
                if (status == 2) {
                    metrics.b(15208);
                    response = ResponseOwner.errorResult(4);
                } else {
                    byte[] payload = result.c;
                    // A null or zero-length payload yields error code 8; only a non-empty payload
                    // is parsed.
                    if (payload != null && payload.length != 0) {
                        zzbek parsed;
                        try {
                            // Parse failures return early: a zzige error yields code 9 and a
                            // NullPointerException yields code 10, each recorded in metrics before
                            // returning.
                            parsed = zzbek.G(payload, zziew.a());
                        } catch (zzige e) {
                            metrics.d(15205, e);
                            return ResponseOwner.errorResult(9);
                        } catch (NullPointerException e) {
                            metrics.b(15210);
                            return ResponseOwner.errorResult(10);
                        }
                        // All three checks on the parsed content must pass; if any fails, metrics
                        // record it and the method falls through to error code 11.
                        if (!parsed.C().C().isEmpty() && !parsed.C().D().isEmpty() && parsed.E().d().length != 0) {
                            // Mapping continues only when the request equals the zzggt.I()
                            // instance or when either string in the request differs from the
                            // matching string in the parsed response; a request whose two strings
                            // both match the response ends with error code 11.
                            if (request.equals(zzggt.I()) || !TextUtils.equals(request.C().C(), parsed.C().C())
                                    || !TextUtils.equals(request.C().D(), parsed.C().D())) {
                                // For status 4, the bytes of parsed.D() are written to the file
                                // store's file and the file is checked; a write or security error
                                // leaves verified false, so the method returns error code 12.
                                if (status == 4) {
                                    zzgme fileStore = owner.fileStore;
                                    byte[] bytes = parsed.D().d();
                                    File file = fileStore.a;
                                    try {
                                        zzhat.b(file);
                                        zzhat.a(file, bytes);
                                        verified = fileStore.b.a(file);
                                    } catch (GeneralSecurityException | IOException e) {
                                        fileStore.c.d(2027, e);
                                    }
                                    // The file is deleted whether or not the check passed, so the
                                    // written bytes never remain after it; a SecurityException
                                    // from delete is ignored.
                                    try {
                                        file.delete();
                                    } catch (SecurityException e) {
                                        // the temporary file may stay behind
                                    }
                                    if (!verified) {
                                        metrics.b(15206);
                                        return ResponseOwner.errorResult(12);
                                    }
                                    status = 4;
                                }
                                zzifg builder = zzggr.F();
                                // Turns the result status into the response kind: 3 keeps the
                                // default 2, 4 gives 3, 6 gives 5, 2 gives 4, and any other status
                                // gives 1. For example, status 6 skips both outer branches and
                                // yields kind 5.
                                if (status != 2) {
                                    if (status != 3) {
                                        kind = status != 4 ? status != 6 ? 1 : 5 : 3;
                                    }
                                } else {
                                    kind = 4;
                                }
                                builder.m();
                                ((zzggr) builder.c).K(kind);
                                // The key combines the parsed identifiers with a status from
                                // provider.zzb(), which is called a second time here rather than
                                // taken from the earlier call.
                                zzifg keyBuilder = zzggt.H();
                                zzber ids = parsed.C();
                                keyBuilder.m();
                                ((zzggt) keyBuilder.c).J(ids);
                                zzbei keyStatus = (zzbei) provider.zzb();
                                keyBuilder.m();
                                ((zzggt) keyBuilder.c).L(keyStatus);
                                zzggt key = (zzggt) keyBuilder.n();
                                builder.m();
                                ((zzggr) builder.c).G(key);
                                zziei keyData = parsed.D();
                                builder.m();
                                ((zzggr) builder.c).I(keyData);
                                zziei signature = parsed.E();
                                builder.m();
                                ((zzggr) builder.c).H(signature);
                                return (zzggr) builder.n();
                            }
                            metrics.b(15209);
                        } else {
                            metrics.b(15207);
                        }
                        // Reached when either the content check or the request comparison fails;
                        // both cases share error code 11 but record different metrics first.
                        response = ResponseOwner.errorResult(11);
                    } else {
                        metrics.b(5010);
                        response = ResponseOwner.errorResult(8);
                    }
                }
                return response;
            }
            // When zzfzf.a rejects the given status, its name is recorded in metrics and
            // ValidationException is thrown; otherwise the result is the Integer 0.
            default: {
                zzbei status = (zzbei) obj;
                if (!zzfzf.a(status)) {
                    owner.metrics.c(15204, status.name());
                    throw new ValidationException();
                }
                return new Integer(0);
            }
        }
    }
}
