/*
 * Turns one subtitle sample into a list of bitmap cues. The sample is inflated first when it
 * starts with a zlib header. The data is then read as sections, each with a one-byte type and a
 * 16-bit length. Palette, object-data and composition sections build up state in the CueBuilder,
 * and an end section (type 128) turns that state into one cue and clears it. The input and
 * inflated frames, the builder and the lazily created Inflater are reused on every call.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

/** Decodes bitmap subtitle segments (palette, object and presentation data) into cues. */
public final class DvbSubtitleDecoder extends SubtitleDecoderBase {
    public final Frame input;
    public final Frame inflated;
    public final CueBuilder state;
    public Inflater inflater;

    public DvbSubtitleDecoder() {
        input = new Frame();
        inflated = new Frame();
        state = new CueBuilder((byte) 0);
    }

    @Override
    public final DecodedSubtitle decode(byte[] input, int size, boolean inflate) {
        Frame inputData = this.input;
        inputData.setData(input, size);
        // A leading 0x78 byte marks zlib-compressed data.
        if (inputData.bytesLeft() > 0 && (inputData.data[inputData.position] & 0xff) == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, the original bytes are parsed as they are.
            if (Util2.inflate(inputData, inflated, inflater)) {
                inputData.setData(inflated.data, inflated.limit);
            }
        }

        CueBuilder parser = state;
        // Clear out the parser state.
        parser.planeWidth = 0;
        int[] palette = parser.colors;
        Frame pageData = (Frame) parser.bitmapData;
        parser.planeHeight = 0;
        parser.bitmapX = 0;
        parser.bitmapY = 0;
        parser.bitmapWidth = 0;
        parser.bitmapHeight = 0;
        pageData.reset(0);
        parser.colorsSet = false;
        ArrayList cues = new ArrayList<>();
        // A section header needs 3 bytes (type plus 16-bit length), so fewer trailing bytes are
        // ignored.
        while (inputData.bytesLeft() >= 3) {
            int length = inputData.limit;
            int sectionType = inputData.readUnsignedByte();
            int sectionLength = inputData.readUnsignedShort();
            int dataEnd = inputData.position + sectionLength;
            SubtitleCue cue;
            // A section that claims more bytes than are left moves the position to the limit,
            // which ends the loop.
            if (dataEnd > length) {
                inputData.setPosition(length);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // Palette: YCrCb plus alpha entries converted to ARGB
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            inputData.skipBytes(2);
                            // Entries that the section does not list are left at 0, a fully
                            // transparent colour.
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int i = 0; i < entryCount; i++) {
                                int colourId = inputData.readUnsignedByte();
                                int luma = inputData.readUnsignedByte();
                                int cr = inputData.readUnsignedByte();
                                int cb = inputData.readUnsignedByte();
                                int opacity = inputData.readUnsignedByte();
                                double y = luma;
                                double dcr = cr - 128;
                                double dcb = cb - 128;
                                // Converts luma and chroma to red, green and blue, each clamped to
                                // 0–255, with opacity in the top byte. Example: luma 128 with cr
                                // and cb at 128 gives grey 128, 128, 128.
                                int argb = opacity << 24 | Util2.constrainValue((int) (1.402 * dcr + y), 0, 255) << 16
                                        | Util2.constrainValue((int) (y - 0.34414 * dcb - dcr * 0.71414), 0, 255) << 8;
                                palette[colourId] = Util2.constrainValue((int) (dcb * 1.772 + y), 0, 255) | argb;
                            }
                            parser.colorsSet = true;
                            break;
                        }
                        case 21: {
                            // Bitmap object data, possibly split over several sections
                            if (sectionLength < 4) {
                                break;
                            }
                            // Skips 3 bytes and then reads a flags byte whose top bit marks the
                            // first section of an object.
                            inputData.skipBytes(3);
                            boolean isFirstSection = (0x80 & inputData.readUnsignedByte()) != 0;
                            int bufferUsedLength = sectionLength - 4;
                            if (isFirstSection) {
                                // The first section carries 7 more bytes: a 24-bit total length
                                // and then 16-bit width and height. The total length includes
                                // those 4 size bytes, so the pixel buffer is sized totalLength -
                                // 4, and the payload is sectionLength - 11.
                                if (bufferUsedLength < 7) {
                                    break;
                                }
                                int totalLength = inputData.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                parser.bitmapWidth = inputData.readUnsignedShort();
                                parser.bitmapHeight = inputData.readUnsignedShort();
                                pageData.reset(totalLength - 4);
                                bufferUsedLength = sectionLength - 11;
                            }
                            int position = pageData.position;
                            int dataLimit = pageData.limit;
                            // Later sections append at the buffer's current position; bytes beyond
                            // the buffer's limit are dropped.
                            if (position < dataLimit && bufferUsedLength > 0) {
                                int count = Math.min(bufferUsedLength, dataLimit - position);
                                inputData.readBytes(pageData.data, position, count);
                                pageData.setPosition(position + count);
                            }
                            break;
                        }
                        case 22:
                            // Presentation composition: plane size and bitmap position
                            if (sectionLength < 19) {
                                break;
                            }
                            parser.planeWidth = inputData.readUnsignedShort();
                            parser.planeHeight = inputData.readUnsignedShort();
                            inputData.skipBytes(11);
                            parser.bitmapX = inputData.readUnsignedShort();
                            parser.bitmapY = inputData.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // End of display set: build the cue from the collected state
                    int dataLimit;
                    // A cue is built only when plane and bitmap sizes are nonzero, the object
                    // buffer is non-empty and completely filled, and a palette has been read.
                    if (parser.planeWidth != 0 && parser.planeHeight != 0 && parser.bitmapWidth != 0
                            && parser.bitmapHeight != 0 && (dataLimit = pageData.limit) != 0
                            && pageData.position == dataLimit && parser.colorsSet) {
                        pageData.setPosition(0);
                        int pixelCount = parser.bitmapWidth * parser.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int index = 0;
                        // Run-length decoding: a nonzero byte is one pixel of that palette index.
                        // A zero followed by zero is skipped without moving. Otherwise flag 0x40
                        // makes a 14-bit length using the next byte, and flag 0x80 means a palette
                        // index follows (no flag means colour 0). Example: 00 C1 00 05 gives 256
                        // pixels of palette[5].
                        while (index < pixelCount) {
                            int colorIndex = pageData.readUnsignedByte();
                            int nextPos;
                            if (colorIndex != 0) {
                                nextPos = index + 1;
                                pixels[index] = palette[colorIndex];
                            } else {
                                int switchBits = pageData.readUnsignedByte();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 0x40) == 0
                                        ? switchBits & 0x3f
                                        : (switchBits & 0x3f) << 8 | pageData.readUnsignedByte();
                                int runColor = (switchBits & 0x80) == 0 ? 0 : palette[pageData.readUnsignedByte()];
                                // The run is clamped to the pixel count, so an overlong run cannot
                                // write past the array.
                                nextPos = Math.min(runLength + index, pixelCount);
                                Arrays.fill(pixels, index, nextPos, runColor);
                            }
                            index = nextPos;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, parser.bitmapWidth, parser.bitmapHeight,
                                Bitmap.Config.ARGB_8888);
                        float bitmapX = parser.bitmapX;
                        float planeWidth = parser.planeWidth;
                        float bitmapY = parser.bitmapY;
                        float planeHeight = parser.planeHeight;
                        // Position and size are given as fractions of the plane. Example: x 480 in
                        // a 1920-wide plane gives 0.25.
                        float widthFraction = parser.bitmapWidth / planeWidth;
                        float heightFraction = parser.bitmapHeight / planeHeight;
                        cue = new SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0,
                                bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38F, widthFraction,
                                heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built.
                    parser.planeWidth = 0;
                    parser.planeHeight = 0;
                    parser.bitmapX = 0;
                    parser.bitmapY = 0;
                    parser.bitmapWidth = 0;
                    parser.bitmapHeight = 0;
                    pageData.reset(0);
                    parser.colorsSet = false;
                }
                // Parsing resumes at the section's declared end, however many bytes its handler
                // read.
                inputData.setPosition(dataEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Cues are in the order of their end sections, and the returned list cannot be modified.
        return new CueListSubtitle(Collections.unmodifiableList(cues));
    }
}
