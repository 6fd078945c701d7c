/*
 * Decodes a 32-bit MPEG audio frame header into frame properties stored on the instance.
 * parseHeader checks the sync pattern and rejects reserved or invalid field codes. It then sets
 * version, MIME type, sample rate, samples per frame, bitrate, frame size and channel count and
 * returns true. The source byte picks one of three table sets, and each switch case repeats the
 * same decoding against its own tables. The fields keep the values of the last successful parse,
 * so they only describe the current header after a true return.
 */
package unnamed;

public final class FrameHeaderParser {
   /**
    * Taken from the table chosen by version and layer, in whatever unit those tables hold; it also
    * feeds the frame size formula.
    */
   public int bitrate;
   public int channelCount;
   public int frameSize;
   public String mimeType;
   // Selects which set of lookup tables is used
   public final byte source;
   /**
    * The table rate as adjusted for the version: kept for version code 3, halved for code 2,
    * quartered for code 0.
    */
   public int sampleRate;
   /**
    * 384 for Layer I, 1152 for Layer II, and 1152 or 576 for Layer III depending on the version.
    */
   public int samplesPerFrame;
   /**
    * Raw two-bit version code; only 0, 2 or 3 are stored, because code 1 is rejected.
    */
   public int version;

   public FrameHeaderParser(byte source) {
      this.source = source;
   }

   /**
    * Expects the four header bytes packed big-endian into one int, with the first byte in the top
    * bits. Every validity check runs before the first field is written, so a rejected header
    * leaves all fields unchanged.
    */
   public final boolean parseHeader(int header) {
      byte source = this.source;
      switch (source) {
         case 0:
            // ~0x1fffff keeps the top 11 bits, and -2097152 is those 11 bits all set, so this is
            // the frame sync test. For example, 0xFFFB9064 passes.
            if ((header & ~0x1fffff) == -2097152) {
               int versionBits = header >>> 19 & 3;
               // Version code 1 is reserved in MPEG audio.
               if (versionBits != 1) {
                  int layerBits = header >>> 17 & 3;
                  // Layer code 0 is reserved. Codes 1, 2 and 3 mean Layer III, II and I, which is
                  // why MIME types are indexed with 3 - layerBits.
                  if (layerBits != 0) {
                     int bitrateIndex = header >>> 12 & 0xf;
                     // Index 0 (free format) and 15 (invalid) have no table entry. Indexes 1–14
                     // map to table slots 0–13 through bitrateIndex - 1.
                     if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        // Sample rate index 3 is reserved. For 0xFFFB9064 the fields decode to
                        // version 3, layer 1, bitrate index 9 and sample rate index 0.
                        if (sampleRateIndex != 3) {
                           this.version = versionBits;
                           this.mimeType = MpegAudioConstants.mimeTypes[3 - layerBits];
                           int rate = MpegAudioConstants.sampleRates[sampleRateIndex];
                           this.sampleRate = rate;
                           if (versionBits == 2) {
                              rate /= 2;
                              this.sampleRate = rate;
                           } else if (versionBits == 0) {
                              rate /= 4;
                              this.sampleRate = rate;
                           }
                           int padding = header >>> 9 & 1;
                           int samples = 576;
                           // layerBits can only be 1–3 at this point, so the final else branch is
                           // not taken.
                           if (layerBits != 1) {
                              if (layerBits != 2) {
                                 if (layerBits != 3) {
                                    Checks.unreachable();
                                    return false;
                                 }
                                 samples = 384;
                              } else {
                                 samples = 1152;
                              }
                           } else if (versionBits == 3) {
                              samples = 1152;
                           }
                           this.samplesPerFrame = samples;
                           // Layer I: bitrate * 12 / rate yields whole slots through integer
                           // division. Padding adds one slot, and the total is multiplied by 4
                           // bytes per slot.
                           if (layerBits == 3) {
                              int kbps;
                              if (versionBits == 3) {
                                 kbps = MpegAudioConstants.bitratesV1L1[bitrateIndex - 1];
                              } else {
                                 kbps = MpegAudioConstants.bitratesV2L1[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = (kbps * 12 / rate + padding) * 4;
                           } else if (versionBits == 3) {
                              int kbps;
                              if (layerBits == 2) {
                                 kbps = MpegAudioConstants.bitratesV1L2[bitrateIndex - 1];
                              } else {
                                 kbps = MpegAudioConstants.bitratesV1L3[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = IntMath.scaleAndAdd(kbps, 144, rate, padding);
                           } else {
                              // Versions 0 and 2 share one bitrate table for Layers II and III.
                              // Layer III uses 72 rather than 144, matching its 576 samples per
                              // frame against 1152 (each coefficient is samples / 8).
                              int coefficient = layerBits != 1 ? 144 : 72;
                              this.bitrate = MpegAudioConstants.bitratesV2[bitrateIndex - 1];
                              this.frameSize = IntMath.scaleAndAdd(coefficient, this.bitrate, rate, padding);
                           }
                           // Channel mode sits in bits 6–7. Mode 3 is single-channel and every
                           // other mode gives 2. For 0xFFFB9064 the mode is 1, so the count is 2.
                           this.channelCount = (header >> 6 & 3) == 3 ? 1 : 2;
                           return true;
                        }
                     }
                  }
               }
            }
            return false;
         // Same decoding as case 0, step for step, but every table comes from MpegAudioLookup.
         case 1:
            if ((header & ~0x1fffff) == -2097152) {
               int versionBits = header >>> 19 & 3;
               if (versionBits != 1) {
                  int layerBits = header >>> 17 & 3;
                  if (layerBits != 0) {
                     int bitrateIndex = header >>> 12 & 0xf;
                     if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                           this.version = versionBits;
                           // 3 - layerBits is 0, 1 or 2, and sampleRateIndex is at most 2, so
                           // these two tables need three entries each.
                           this.mimeType = MpegAudioLookup.mimeTypes[3 - layerBits];
                           int rate = MpegAudioLookup.sampleRates[sampleRateIndex];
                           this.sampleRate = rate;
                           if (versionBits == 2) {
                              rate /= 2;
                              this.sampleRate = rate;
                           } else if (versionBits == 0) {
                              rate /= 4;
                              this.sampleRate = rate;
                           }
                           int padding = header >>> 9 & 1;
                           int samples = 576;
                           if (layerBits != 1) {
                              if (layerBits != 2) {
                                 if (layerBits != 3) {
                                    Checks.unreachable();
                                    return false;
                                 }
                                 samples = 384;
                              } else {
                                 samples = 1152;
                              }
                           } else if (versionBits == 3) {
                              samples = 1152;
                           }
                           this.samplesPerFrame = samples;
                           if (layerBits == 3) {
                              int kbps;
                              if (versionBits == 3) {
                                 // bitrateIndex - 1 runs from 0 to 13, so every bitrate table
                                 // needs at least 14 entries.
                                 kbps = MpegAudioLookup.bitratesV1L1[bitrateIndex - 1];
                              } else {
                                 kbps = MpegAudioLookup.bitratesV2L1[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = (kbps * 12 / rate + padding) * 4;
                           } else if (versionBits == 3) {
                              int kbps;
                              if (layerBits == 2) {
                                 kbps = MpegAudioLookup.bitratesV1L2[bitrateIndex - 1];
                              } else {
                                 kbps = MpegAudioLookup.bitratesV1L3[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = IntMath.scaleAndAdd(kbps, 144, rate, padding);
                           } else {
                              int coefficient = layerBits != 1 ? 144 : 72;
                              this.bitrate = MpegAudioLookup.bitratesV2[bitrateIndex - 1];
                              this.frameSize = IntMath.scaleAndAdd(coefficient, this.bitrate, rate, padding);
                           }
                           this.channelCount = (header >> 6 & 3) == 3 ? 1 : 2;
                           return true;
                        }
                     }
                  }
               }
            }
            return false;
         // Any source other than 0 or 1 lands here. It uses tables from an external class but
         // follows the same steps as case 0.
         default:
            if ((header & ~0x1fffff) == -2097152) {
               int versionBits = header >>> 19 & 3;
               if (versionBits != 1) {
                  int layerBits = header >>> 17 & 3;
                  if (layerBits != 0) {
                     int bitrateIndex = header >>> 12 & 0xf;
                     if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                           this.version = versionBits;
                           // The seven arrays used in this case fill the same roles, in the same
                           // order, as the named tables in the cases above.
                           this.mimeType = io.bidmachine.media3.extractor.b.s[3 - layerBits];
                           int rate = io.bidmachine.media3.extractor.b.t[sampleRateIndex];
                           this.sampleRate = rate;
                           if (versionBits == 2) {
                              rate /= 2;
                              this.sampleRate = rate;
                           } else if (versionBits == 0) {
                              rate /= 4;
                              this.sampleRate = rate;
                           }
                           int padding = header >>> 9 & 1;
                           int samples = 576;
                           if (layerBits != 1) {
                              if (layerBits != 2) {
                                 if (layerBits != 3) {
                                    Checks.unreachable();
                                    return false;
                                 }
                                 samples = 384;
                              } else {
                                 samples = 1152;
                              }
                           } else if (versionBits == 3) {
                              samples = 1152;
                           }
                           this.samplesPerFrame = samples;
                           if (layerBits == 3) {
                              int kbps;
                              if (versionBits == 3) {
                                 kbps = io.bidmachine.media3.extractor.b.u[bitrateIndex - 1];
                              } else {
                                 kbps = io.bidmachine.media3.extractor.b.v[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = (kbps * 12 / rate + padding) * 4;
                           } else if (versionBits == 3) {
                              int kbps;
                              if (layerBits == 2) {
                                 kbps = io.bidmachine.media3.extractor.b.w_2[bitrateIndex - 1];
                              } else {
                                 kbps = io.bidmachine.media3.extractor.b.x[bitrateIndex - 1];
                              }
                              this.bitrate = kbps;
                              this.frameSize = IntMath.scaleAndAdd(kbps, 144, rate, padding);
                           } else {
                              int coefficient = layerBits != 1 ? 144 : 72;
                              this.bitrate = io.bidmachine.media3.extractor.b.y[bitrateIndex - 1];
                              this.frameSize = IntMath.scaleAndAdd(coefficient, this.bitrate, rate, padding);
                           }
                           this.channelCount = (header >> 6 & 3) == 3 ? 1 : 2;
                           return true;
                        }
                     }
                  }
               }
            }
            return false;
      }
   }
}
