/*
 * One class serves many Google Play services callback and Tink key interfaces, and each instance
 * carries a fixed byte tag. The methods j, zza(Object) and zza() switch on the tag to choose their
 * behaviour. e, f, then and d ignore the tag: they build a Tink key format, build an Ed25519
 * private key, convert a measurement task result into a zzmg proto, and start a Google API read.
 * ensureMutableList is a static helper that replaces a list held at a field offset.
 */
package unnamed;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhes;
import com.google.android.gms.internal.ads.zzhfj;
import com.google.android.gms.internal.ads.zzhfl;
import com.google.android.gms.internal.ads.zzhfm;
import com.google.android.gms.internal.ads.zzhfr;
import com.google.android.gms.internal.ads.zzhgo;
import com.google.android.gms.internal.ads.zzhhm;
import com.google.android.gms.internal.ads.zzhji;
import com.google.android.gms.internal.ads.zzhjm;
import com.google.android.gms.internal.ads.zzhkm;
import com.google.android.gms.internal.ads.zzhkn;
import com.google.android.gms.internal.ads.zzhll;
import com.google.android.gms.internal.ads.zzhlx;
import com.google.android.gms.internal.ads.zzhmz;
import com.google.android.gms.internal.ads.zzhoc;
import com.google.android.gms.internal.ads.zzhoj;
import com.google.android.gms.internal.ads.zzhos;
import com.google.android.gms.internal.ads.zzhot;
import com.google.android.gms.internal.ads.zzhpf;
import com.google.android.gms.internal.ads.zzhpj;
import com.google.android.gms.internal.ads.zzhsq;
import com.google.android.gms.internal.ads.zzhth;
import com.google.android.gms.internal.ads.zzhtj;
import com.google.android.gms.internal.ads.zzhwg;
import com.google.android.gms.internal.ads.zzhwi;
import com.google.android.gms.internal.ads.zzhwo;
import com.google.android.gms.internal.ads.zzhzi;
import com.google.android.gms.internal.ads.zzhzk;
import com.google.android.gms.internal.ads.zziao;
import com.google.android.gms.internal.ads.zzibx;
import com.google.android.gms.internal.ads.zzicg;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzify;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzqx;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzadp;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzjf;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzmg;
import com.google.android.gms.internal.measurement.zzmh;
import com.google.android.gms.internal.measurement.zzmi;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Instances differ only in tag, so which interface method is called together with which tag
 * decides the behaviour.
 */
public final class TaggedDispatcher implements TaggedOperations, zzdjm, zzap, zzgvc, zzhoj, zzhoc, zzhmz, Continuation, zzeb {

    /**
     * The constants cover tags 0 to 19 except 6, plus 24; tags such as 6, 22 or 23, which
     * zza(Object) handles, come only from calling the public constructor.
     */
    public static final TaggedDispatcher TAG_0;
    public static final TaggedDispatcher TAG_1;
    public static final TaggedDispatcher TAG_2;
    public static final TaggedDispatcher TAG_3;
    public static final TaggedDispatcher TAG_4;
    public static final TaggedDispatcher TAG_5;
    public static final TaggedDispatcher TAG_7;
    public static final TaggedDispatcher TAG_8;
    public static final TaggedDispatcher TAG_9;
    public static final TaggedDispatcher TAG_10;
    public static final TaggedDispatcher TAG_11;
    public static final TaggedDispatcher TAG_12;
    public static final TaggedDispatcher TAG_13;
    public static final TaggedDispatcher TAG_14;
    public static final TaggedDispatcher TAG_15;
    public static final TaggedDispatcher TAG_16;
    public static final TaggedDispatcher TAG_17;
    public static final TaggedDispatcher TAG_18;
    public static final TaggedDispatcher TAG_19;
    public static final TaggedDispatcher TAG_24;
    public final byte tag;

    static {
        TAG_0 = new TaggedDispatcher((byte) 0);
        TAG_1 = new TaggedDispatcher((byte) 1);
        TAG_2 = new TaggedDispatcher((byte) 2);
        TAG_3 = new TaggedDispatcher((byte) 3);
        TAG_4 = new TaggedDispatcher((byte) 4);
        TAG_5 = new TaggedDispatcher((byte) 5);
        TAG_7 = new TaggedDispatcher((byte) 7);
        TAG_8 = new TaggedDispatcher((byte) 8);
        TAG_9 = new TaggedDispatcher((byte) 9);
        TAG_10 = new TaggedDispatcher((byte) 10);
        TAG_11 = new TaggedDispatcher((byte) 11);
        TAG_12 = new TaggedDispatcher((byte) 12);
        TAG_13 = new TaggedDispatcher((byte) 13);
        TAG_14 = new TaggedDispatcher((byte) 14);
        TAG_15 = new TaggedDispatcher((byte) 15);
        TAG_16 = new TaggedDispatcher((byte) 16);
        TAG_17 = new TaggedDispatcher((byte) 17);
        TAG_18 = new TaggedDispatcher((byte) 18);
        TAG_19 = new TaggedDispatcher((byte) 19);
        TAG_24 = new TaggedDispatcher((byte) 24);
    }

    public TaggedDispatcher(byte tag) {

        this.tag = tag;
    }

    /**
     * Reads the list at offset in source. When list.zza() returns false, it replaces that list
     * with list.f(newCapacity) and writes the result back, so the caller gets the list that is now
     * stored. Capacity is 10 for an empty list and doubles otherwise; for example, size 6 gives
     * 12.
     */
    public static final zzify ensureMutableList(long offset, Object source) {

        zzify list = (zzify) UnsafeAccessor.e(offset, source);

        if (!list.zza()) {

            int size = list.size();
            int newCapacity = size == 0 ? 10 : size + size;

            list = list.f(newCapacity);

            UnsafeAccessor.f(offset, source, list);
        }

        return list;
    }

    /**
     * Tag 17 handles an AES-CMAC key, 15 an AEAD key and 14 delegates to zziao. Every other tag
     * falls through to the Ed25519 path, where a primitive that is not a zzhwo throws
     * ClassCastException.
     */
    @Override
    public final Object j(zzhes primitive) throws GeneralSecurityException {

    	switch (this.tag) {
    		case (byte) 17:
    		    {
        			zzhpf cmacKey = (zzhpf) primitive;
        			DelegatingPrimitiveManager delegatingPrimitiveManager = zzhpj.a;
        			// Only a 32-byte key is accepted; any other size is logged and raises an
        			// exception.
        			if (cmacKey.a.a == 32) {
        				return new zzibx(cmacKey);
        			}
        			io.bidmachine.g.b("AesCmacKey size wrong, must be 32 bytes");
        			throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
		        }
		    case (byte) 15:
			    {
			        zzhji aeadKey = (zzhji) primitive;
			        DelegatingPrimitiveManager delegatingPrimitiveManager = zzhjm.a;
			        // Falls back to the pure implementation when no cipher is available
			        try {
			        	// This first call only probes for a cipher; the successful path calls
			        	// zzhkn.b() again and passes that cipher's provider to zzhll.
			        	zzhkn.b();
			        } catch (GeneralSecurityException generalSecurityException) {
				        return new zzicg(aeadKey.b.a.b(), aeadKey.c.b());
		            }
			        Cipher cipher = zzhkn.b();
			        return new zzhll(aeadKey.b.a.b(), aeadKey.c.b(), cipher.getProvider());
		        }
		    case (byte) 14:
			    return zziao.b((zzhgo) primitive);
		    default:
			    break;
		}

		zzhwo publicKey = (zzhwo) primitive;
		// When zzhlx.a(1) refuses, the method logs and throws.
		if (!zzhlx.a(1)) {
			io.bidmachine.g.b("Can not use Ed25519 in FIPS-mode.");
			throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
		}
		// If zzhzk.b throws, the key is wrapped in an Ed25519KeyHolder instead. Its third array is
		// one zero byte when the key's variant equals zzhwg.d, and empty otherwise.
		try {
			return zzhzk.b(publicKey);
		} catch (GeneralSecurityException generalSecurityException) {
			byte[] keyBytes = publicKey.b.b();
			byte[] prefixBytes = publicKey.c.b();
			byte[] suffixBytes = publicKey.a.a.equals(zzhwg.d) ? new byte[]{0} : new byte[]{};
			return new Ed25519KeyHolder(keyBytes, prefixBytes, suffixBytes);
		}
	}

    /**
     * The key size comes from keyParameters.a and the output prefix from keyParameters.b. The
     * serialized zzhsq format is returned under the AES-GCM-SIV type URL.
     */
    @Override
    public final zzhot e(zzhfj parameters) throws GeneralSecurityException {

        zzhhm keyParameters = (zzhhm) parameters;
		ProtoKeyParser keyParser = zzhkm.a;
		zzhfm outputPrefix = zzhkm.a(keyParameters.b);
		zzifg builder = zzhsq.F();
		int keySize = keyParameters.a;
		// m() is called before each setter here, as with every builder in this file.
		builder.m();
		((zzhsq) builder.c).G(keySize);
		zzhsq format = (zzhsq) builder.n();
		ProtoBytes protoBytes = (ProtoBytes) format.e();
		String typeUrl = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
		return zzhot.a(typeUrl, outputPrefix, protoBytes);
	}

    /**
     * Builds an Ed25519 private key proto from the embedded public key proto and the full private
     * key byte range, then serializes it. The output prefix and ID requirement are taken from the
     * public key.
     */
    @Override
    public final zzhos f(zzhes key, zzhfr access) throws GeneralSecurityException {

        zzhwi privateKey = (zzhwi) key;
		ProtoKeyParser keyParser = zzhzi.a;
		zzifg builder = zzhth.G();
		zzhtj publicKeyProto = zzhzi.c(privateKey.a);
		builder.m();
		((zzhth) builder.c).J(publicKeyProto);
		byte[] keyBytes = privateKey.b.a.b();
		ProtoBytes protoBytes = zziei.I(0, keyBytes.length, keyBytes);
		builder.m();
		((zzhth) builder.c).I(protoBytes);
		zzhth keyProto = (zzhth) builder.n();
		zziei serialized = keyProto.e();
		zzhwo publicKey = privateKey.a;
		zzhfm outputPrefix = zzhzi.a(publicKey.a.a);
		Integer idRequirement = publicKey.d;
		String typeUrl = "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey";
		return zzhos.a(typeUrl, serialized, zzhfl.d, outputPrefix, idRequirement);
	}

    /**
     * getResult() throws if the task failed. The zzmg copies the result's b, d, g and h fields,
     * copies c only when non-null, then adds every flag of each group followed by that group's
     * names.
     */
    @Override
    public final Object then(Task task) {

        zzjh result = (zzjh) task.getResult();
        zzadp builder = zzmg.E();
		String text = result.b;
		builder.k();
		((zzmg) builder.c).F(text);
		String secondText = result.d;
		builder.k();
		((zzmg) builder.c).I(secondText);
		boolean flagValue = result.g;
		builder.k();
		((zzmg) builder.c).L(flagValue);
		long longValue = result.h;
		builder.k();
		((zzmg) builder.c).M(longValue);

		byte[] bytes = result.c;
		if (bytes != null) {
			MeasurementBytes byteString = zzacr.z(0, bytes.length, bytes);
			builder.k();
			((zzmg) builder.c).G(byteString);
		}

		for (zzjf flagGroup : result.e) {
			for (zzjo flag : flagGroup.c) {
				zzmi flagProto;

				int type = flag.h;
				String flagName = flag.b;
				// Types 1 to 5 map to long, boolean, double, String and bytes setters, and each
				// case's inner check always holds. Any other type passes a message to
				// CoroutineError.m and returns null, discarding the partly built zzmg.
				switch (type) {
					case 5: {
						zzmh flagBuilder = zzmi.E();
						flagBuilder.p(flagName);
						if (type == 5) {
							// A null g or f throws NullPointerException from
							// Preconditions.checkNotNull.
							byte[] value = Preconditions.checkNotNull(flag.g);
							MeasurementBytes empty = zzacr.c;
							MeasurementBytes byteString = zzacr.z(0, value.length, value);
							flagBuilder.k();
							((zzmi) flagBuilder.c).M(byteString);
							flagProto = (zzmi) flagBuilder.m();
							break;
						}
						CoroutineError.m("Not a bytes type");
						return null;
					}
					case 4: {
						zzmh flagBuilder = zzmi.E();
						flagBuilder.p(flagName);
						if (type == 4) {
							String value = Preconditions.checkNotNull(flag.f);
							flagBuilder.k();
							((zzmi) flagBuilder.c).L(value);
							flagProto = (zzmi) flagBuilder.m();
							break;
						}
						CoroutineError.m("Not a String type");
						return null;
					}
					case 3: {
						zzmh flagBuilder = zzmi.E();
						flagBuilder.p(flagName);
						if (type == 3) {
							double value = flag.e;
							flagBuilder.k();
							((zzmi) flagBuilder.c).K(value);
							flagProto = (zzmi) flagBuilder.m();
							break;
						}
						CoroutineError.m("Not a double type");
						return null;
					}
					case 2: {
						zzmh flagBuilder = zzmi.E();
						flagBuilder.p(flagName);
						if (type == 2) {
							boolean value = flag.d;
							flagBuilder.k();
							((zzmi) flagBuilder.c).J(value);
							flagProto = (zzmi) flagBuilder.m();
							break;
						}
						CoroutineError.m("Not a boolean type");
						return null;
					}
					case 1: {
						zzmh flagBuilder = zzmi.E();
						flagBuilder.p(flagName);
						if (type == 1) {
							long value = flag.c;
							flagBuilder.k();
							((zzmi) flagBuilder.c).I(value);
							flagProto = (zzmi) flagBuilder.m();
							break;
						}
						CoroutineError.m("Not a long type");
						return null;
					}
					default: {
						int length = String.valueOf(type).length();
						String prefix = "Unrecognized flag type: ";

						// The capacity covers the 24-character prefix plus the type's digits; for
						// example, type 100 gives 27.
						StringBuilder stringBuilder = new StringBuilder(length + 24);
						CoroutineError.m(MathUtil.k(type, prefix, stringBuilder));
						return null;
					}
				}
				builder.k();
				((zzmg) builder.c).J(flagProto);
			}
			// A group's names are added after its flags, and a null array adds nothing.
			String[] names = flagGroup.d;
			if (names != null) {
				for (String name : names) {
					builder.k();
					((zzmg) builder.c).K(name);
				}
			}
		}
		return (zzmg) builder.m();
	}

    /**
     * Tags 4, 5, 6 and 7 each call one listener method. Tags 22 and 23 only cast. Every other tag
     * casts data to zzqx and calls zzc, so a mismatched type throws ClassCastException.
     */
    @Override
    public final void zza(Object data) {

        switch (this.tag) {
			case 7: {
				VideoController.VideoLifecycleCallbacks callbacks = (VideoController.VideoLifecycleCallbacks) data;
				callbacks.onVideoStart();
				break;
			}
			case 6: {
				zzdkx listener = (zzdkx) data;
				listener.e("MalformedJson");
				break;
			}
			case 5: {
				zzr overlay = (zzr) data;
				overlay.zzdy();
				break;
			}
			case 4: {
				zzddp listener = (zzddp) data;
				listener.B();
				break;
			}
			case 23:
			case 22: {
				// Does nothing beyond the cast, which throws ClassCastException if data is not a
				// zznt.
				zznt ignored = (zznt) data;
				break;
			}
			default: {
				zzqx listener = (zzqx) data;
				listener.zzc();
				break;
			}
		}
    }

    @Override
    public final Task d(GoogleApi googleApi) {

        // Runs FlagFetchMapper.m as a read call, and the returned Task completes with that call's
        // result.
        TaskApiCall task = TaskApiCall.builder().run(FlagFetchMapper.m).setMethodKey(6718).build();

        return googleApi.doRead(task);
    }

    @Override
    public final Object zza() {

        // Tags 0, 1, 2, 3, 8, 9, 10 and 12 each return one getter of zzags.c.get(); tags 1, 2 and
        // 8 cast that value to int.
        switch (this.tag) {
	    	case 12: {
			    List flagList = zzfy.a;
			    return zzags.c.get().zza();
		    }
		    case 10: {
			    List flagList = zzfy.a;
			    return zzags.c.get().zzj();
		    }
		    case 9: {
			    List flagList = zzfy.a;
			    return zzags.c.get().s();
		    }
		    case 8: {
			    List flagList = zzfy.a;
			    return (int) zzags.c.get().D();
		    }
		    case 3: {
			    List flagList = zzfy.a;
			    return zzags.c.get().zzi();
		    }
		    case 2: {
			    List flagList = zzfy.a;
			    return (int) zzags.c.get().h();
		    }
		    case 1: {
			    List flagList = zzfy.a;
			    return (int) zzags.c.get().E();
		    }
		    case 0: {
			    List flagList = zzfy.a;
				return zzags.c.get().zzb();
			}
			default: {
			    // For example, TAG_4 and TAG_24 return -1 boxed as an Integer.
			    return -1;
		    }
		}
    }
}
