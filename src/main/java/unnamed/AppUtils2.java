/*
 * Collects unrelated static helpers next to an abstract base that turns an ads config and request
 * parameters into a load result. The static helpers parse binary media data (a seek table and ID3
 * tags), compute a Myers list diff, build serial descriptors, adjust pointer events and
 * accessibility actions for a UI toolkit, parse user-agent data and map ad error codes. The
 * instance methods form a chain: createMediaState takes a timeout and a double value from the
 * banner mediator config, builds metadata from the auction name groups checked against the consent
 * state from getTrackOptions, and asks the subclass for isLive. The static field
 * sharedSessionRepository is filled lazily by clearSharedSession and reused on later calls.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.ads.zzagn;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okio.ByteString;

public abstract class AppUtils2 implements zzagn {
   public static final int DEFAULT_FLAGS = 0;
   public static final PreferencesSerializerHelper headerTypeB = new PreferencesSerializerHelper((byte)12);
   /**
    * Used in calculateDiff as the comparator that orders the collected diagonals before they go
    * into the DiffResult.
    */
   public static final ByteTypeFactory headerTypeC = new ByteTypeFactory((byte)19);
   public static final TypeDispatcher headerTypeD = new TypeDispatcher((byte)22);
   public static final byte[] magicPrefixA = new byte[]{69, 83, 66, 49};
   public static final byte[] magicPrefixB = new byte[]{69, 83, 86, 49};
   /**
    * Stays null until clearSharedSession first resolves it; later calls reuse the cached value.
    */
   public static SessionManager sharedSessionRepository;

   /**
    * Reads a length-prefixed block of 18-byte points, each made of a sample number, an offset and
    * two skipped bytes; one leading byte is skipped before the length. Both arrays always end up
    * with the same length.
    */
   public static SeekTable readSeekTable(SampleBuffer buffer) {
      buffer.skip(1);
      int length = buffer.readInt();
      long endPosition = (long)buffer.position + length;
      // Integer division drops any remainder: a length of 40 gives 2 points, and the 4 extra bytes
      // are skipped after the loop.
      int pointCount = length / 18;
      long[] sampleNumbers = new long[pointCount];
      long[] offsets = new long[pointCount];

      for(int i = 0; i < pointCount; ++i) {
         long sampleNumber = buffer.readLong();
         // -1 marks a placeholder point, which ends the table
         if(sampleNumber == -1L) {
            // Trimming both arrays to i keeps them paired; a placeholder at index 1 leaves exactly
            // one point.
            sampleNumbers = Arrays.copyOf(sampleNumbers, i);
            offsets = Arrays.copyOf(offsets, i);
            break;
         }

         sampleNumbers[i] = sampleNumber;
         offsets[i] = buffer.readLong();
         buffer.skip(2);
      }

      // Moves the buffer to the end of the block. After an early stop this skips the unread
      // points; after a full loop it skips only the leftover remainder bytes.
      buffer.skip((int)(endPosition - buffer.position));
      return new SeekTable(sampleNumbers, offsets, (byte)13);
   }

   /**
    * Returns the index of the directory entry equal to pos + 1, or, when there is none, the index
    * of the first entry greater than it. Only the first segments.length entries are searched.
    * Example: directory [3, 7, 10] and pos 4 give key 5; mid 1 (7 > 5) sets high to 0, mid 0 (3 <
    * 5) sets low to 1, the loop ends, and the result is 1.
    */
   public static final int findIndex(SegmentedData data, int pos) {
      int[] directory = data.directory;
      int key = pos + 1;
      int high = data.segments.length - 1;
      int low = 0;
      int mid;

      // binary search over the directory for pos + 1
      while(true) {
         if(low > high) {
            mid = -low - 1;
            break;
         }

         // The unsigned shift halves the sum without giving a negative result.
         mid = low + high >>> 1;
         int value = directory[mid];
         if(value < key) {
            low = mid + 1;
            continue;
         }

         if(value <= key) {
            break;
         }

         high = mid - 1;
      }

      if(mid >= 0) {
         return mid;
      }

      // ~mid undoes the -low - 1 encoding, which yields low, the insertion point.
      return ~mid;
   }

   public static String encodeBase64(ByteBlob blob) {
      // Flag 2 is Base64.NO_WRAP, so the output contains no line breaks.
      return Base64.encodeToString(blob.bytes, 2);
   }

   // Murmur3-style mixing of a hash code
   public static int smearHash(int hashCode) {
      // The long products are cast back to int, so the result wraps exactly like int
      // multiplication.
      return (int)((long)Integer.rotateLeft((int)((long)hashCode * -862048943L), 15) * 461845907L);
   }

   public static int smearedHashOf(Object value) {
      // null is hashed as 0, which smearHash maps to 0.
      return smearHash(value == null ? 0 : value.hashCode());
   }

   /**
    * Reads Resources from the composition local and looks up the string id; the composer must also
    * be a Composer, or the cast fails.
    */
   public static final String stringResource(Composer2 composer, int id) {
      LocalKey resourcesKey = AndroidCompositionLocals_androidKt.c;
      return ((Resources)((Composer)composer).consume(resourcesKey)).getString(id);
   }

   /**
    * Keeps iteration order. Every element must be a BundleableContract, or the cast throws.
    */
   public static ArrayList toBundleList(Collection items) {
      ArrayList bundles = new ArrayList(items.size());
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         bundles.add(((BundleableContract)iterator.next()).toBundle());
      }

      return bundles;
   }

   /**
    * Shifts the MotionEvent by the negated offset, optionally marks it as cancelled, hands it to
    * block, then shifts it back and restores the original action. The caller gets the same event
    * object back with its location and action as they were.
    */
   public static final void dispatchWithOffset(PointerEventData event, long offset, ValueTransform block, boolean cancel) {
      MotionEvent motionEvent = event.getMotionEvent();
      if(motionEvent != null) {
         int action = motionEvent.getAction();
         if(cancel) {
            // MotionEvent.ACTION_CANCEL
            motionEvent.setAction(3);
         }

         // The offset packs two float bit patterns: x in the high 32 bits and y in the low 32
         // bits.
         int xBits = (int)(offset >> 32);
         int yBits = (int)(offset & 4294967295L);
         motionEvent.offsetLocation(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
         block.invoke(motionEvent);
         motionEvent.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
         motionEvent.setAction(action);
      } else {
         // When there is no MotionEvent, block is not called.
         ErrorLog.logError("The PointerEvent receiver cannot have a null MotionEvent.");
      }
   }

   /**
    * On the main looper the action runs inline. Otherwise it is posted to the main thread, and the
    * caller blocks until the latch handed to MainThreadRunnable reaches zero.
    */
   public static final void runOnMainThreadBlocking(Action action) {
      // This check has to come first, because taking the blocking path on the main thread would
      // leave the thread waiting on a task queued behind itself.
      if(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         action.invoke();
      } else {
         CountDownLatch latch = new CountDownLatch(1);
         (new Handler(Looper.getMainLooper())).post(new MainThreadRunnable(action, latch, (byte)2));

         try {
            latch.await();
         } catch (InterruptedException e) {
            // An interrupt ends the wait early and restores the thread's interrupt flag; the
            // posted action may still run later on the main thread.
            Thread.currentThread().interrupt();
         }
      }
   }

   /**
    * A blank name is logged and gives null; any other name gets a descriptor of
    * PrimitiveSerialKind.
    */
   public static final SerialDescriptor createPrimitiveDescriptor(String serialName) {
      PrimitiveSerialKind kind = PrimitiveSerialKind.INSTANCE;
      if(!StringUtils.isBlank(serialName)) {
         return PrimitiveDescriptors.PrimitiveDescriptorSafe(serialName, kind);
      }

      ErrorLog.logError("Blank serial names are prohibited");
      return null;
   }

   /**
    * Adds the page up, down, left and right actions the node's properties define, each with its
    * entry's label. Nothing is added unless paging is supported and the node's kind is either
    * absent or has a value other than 8.
    */
   public static final void addPageActions(NodeInfoCompat info, SemanticsNodeData node) {
      SemanticsConfig config = node.config;
      PropertyMap properties = config.properties;
      PropertyKey kindKey = SemanticsKeys.kind;
      NodeKind kind = (NodeKind)config.properties.get(kindKey);

      if(SemanticsChecks.supportsPaging(node) && (kind == null || kind.value != 8)) {
         ActionEntry pageUp = (ActionEntry)properties.get(ActionKeys.pageUp);
         if(pageUp != null) {
            info.addAction(new NodeAction(android.R.id.accessibilityActionPageUp, pageUp.label));
         }

         ActionEntry pageDown = (ActionEntry)properties.get(ActionKeys.pageDown);
         if(pageDown != null) {
            info.addAction(new NodeAction(android.R.id.accessibilityActionPageDown, pageDown.label));
         }

         ActionEntry pageLeft = (ActionEntry)properties.get(ActionKeys.pageLeft);
         if(pageLeft != null) {
            info.addAction(new NodeAction(android.R.id.accessibilityActionPageLeft, pageLeft.label));
         }

         ActionEntry pageRight = (ActionEntry)properties.get(ActionKeys.pageRight);
         if(pageRight != null) {
            info.addAction(new NodeAction(android.R.id.accessibilityActionPageRight, pageRight.label));
         }
      }

   }

   public static final BuiltSerialDescriptor buildSerialDescriptor(String serialName, DescriptorKind kind, SerialDescriptor[] typeParameters, ValueTransform builderAction) {
      // getClass() acts as a null check, so a null name throws here.
      serialName.getClass();
      if(!StringUtils.isBlank(serialName)) {
         if(!kind.equals(ClassStructureKind.INSTANCE)) {
            DescriptorBuilder builder = new DescriptorBuilder(serialName);
            // The builder action runs before construction, so the element count passed in includes
            // whatever it added.
            builderAction.invoke(builder);
            return new BuiltSerialDescriptor(serialName, kind, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
         } else {
            ErrorLog.logError("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
         }
      } else {
         ErrorLog.logError("Blank serial names are prohibited");
         return null;
      }
   }

   /**
    * Applies the same name and kind checks as buildSerialDescriptor but runs no builder action, so
    * no elements are added before the count is taken.
    */
   public static BuiltSerialDescriptor buildDescriptor(String serialName, DescriptorKind kind, SerialDescriptor[] typeParameters) {
      if(!StringUtils.isBlank(serialName)) {
         if(!kind.equals(ClassStructureKind.INSTANCE)) {
            DescriptorBuilder builder = new DescriptorBuilder(serialName);
            return new BuiltSerialDescriptor(serialName, kind, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
         } else {
            ErrorLog.logError("For StructureKind.CLASS please use \'buildClassSerialDescriptor\' instead");
            return null;
         }
      } else {
         ErrorLog.logError("Blank serial names are prohibited");
         return null;
      }
   }

   // Myers diff: splits ranges at the middle snake until no range is left
   public static DiffResult calculateDiff(DiffCallback callback) {
      int oldListSize = callback.getOldListSize();
      int newListSize = callback.getNewListSize();
      ArrayList diagonals = new ArrayList();
      ArrayList stack = new ArrayList();
      DiffRange initialRange = new DiffRange();
      initialRange.oldStart = 0;
      initialRange.oldEnd = oldListSize;
      initialRange.newStart = 0;
      initialRange.newEnd = newListSize;
      stack.add(initialRange);
      // Both arrays are indexed by diagonal k plus mid. Rounding the half size up, doubling and
      // adding 1 gives an odd length with mid at its centre. Example: sizes 3 and 4 give 4 * 2 + 1
      // = 9 and mid 4.
      int max = (oldListSize + newListSize + 1) / 2 * 2 + 1;
      int[] forward = new int[max];
      int mid = max / 2;
      int[] backward = new int[max];
      // Ranges that yield no snake are kept here and reused as left halves, so no new objects are
      // allocated for them.
      ArrayList rangePool = new ArrayList();

      while(!stack.isEmpty()) {
         // The stack is taken from its end, so the right half pushed last is split before its left
         // half.
         DiffRange range = (DiffRange)stack.remove(stack.size() - 1);
         DiffSnake snake;
         found: {
            // A range that is empty on either side cannot contain a snake, so it falls through to
            // the pool.
            if(range.oldSize() >= 1 && range.newSize() >= 1) {
               int oldSize = range.oldSize();
               // maxD is half the total size rounded up; the two searches meet within that many
               // edit steps.
               int maxD = (range.newSize() + oldSize + 1) / 2;
               // Seeding diagonal 1 lets the d = 0 pass start diagonal 0 at oldStart through the
               // down-move branch.
               forward[1 + mid] = range.oldStart;
               backward[1 + mid] = range.oldEnd;

               for(int d = 0; d < maxD; ++d) {
                  // The forward pass checks for overlap only when the size difference is odd, and
                  // the backward pass only when it is even, because only then can the two paths
                  // meet at this d.
                  boolean checkInForward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                  int delta = range.oldSize() - range.newSize();
                  int minK = -d;
                  int k = minK;

                  while(true) {
                     if(k > d) {
                        snake = null;
                        break;
                     }

                     int startX;
                     int x;
                     // Extends from diagonal k - 1 with a step right (x + 1) or from k + 1 with a
                     // step down (same x), whichever path reached further. The edges of the d
                     // range force one of the two choices.
                     if(k != minK && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                        startX = forward[k - 1 + mid];
                        x = startX + 1;
                     } else {
                        startX = forward[k + 1 + mid];
                        x = startX;
                     }

                     // Derived from k = (x - oldStart) - (y - newStart).
                     int y = x - range.oldStart + range.newStart - k;
                     int startY;
                     // startX and startY mark the point before this step's single edit; at d = 0
                     // there was no edit.
                     if(d != 0 && x == startX) {
                        startY = y - 1;
                     } else {
                        startY = y;
                     }

                     // Follows matching items along the diagonal; this run is the snake.
                     while(x < range.oldEnd && y < range.newEnd && callback.areItemsTheSame(x, y)) {
                        ++x;
                        ++y;
                     }

                     forward[k + mid] = x;
                     if(checkInForward) {
                        int backwardK = delta - k;
                        // The backward pass's diagonal for this k is delta - k. If that path
                        // already reached x or less, the two paths overlap and this is the middle
                        // snake.
                        if(backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                           snake = new DiffSnake();
                           snake.startX = startX;
                           snake.startY = startY;
                           snake.endX = x;
                           snake.endY = y;
                           snake.reverse = false;
                           break;
                        }
                     }

                     k += 2;
                  }

                  if(snake != null) {
                     break found;
                  }

                  boolean checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0;
                  int backwardDelta = range.oldSize() - range.newSize();
                  int backK = minK;

                  while(true) {
                     if(backK > d) {
                        snake = null;
                        break;
                     }

                     int startX;
                     int x;
                     if(backK != minK && (backK == d || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                        startX = backward[backK - 1 + mid];
                        x = startX - 1;
                     } else {
                        startX = backward[backK + 1 + mid];
                        x = startX;
                     }

                     // Backward diagonals are measured from the range's end corner rather than its
                     // start.
                     int y = range.newEnd - (range.oldEnd - x - backK);
                     int startY = d != 0 && x == startX ? y + 1 : y;

                     while(x > range.oldStart && y > range.newStart && callback.areItemsTheSame(x - 1, y - 1)) {
                        --x;
                        --y;
                     }

                     backward[backK + mid] = x;
                     if(checkInBackward) {
                        int forwardK = backwardDelta - backK;
                        // This mirrors the forward test: overlap holds when the forward path on
                        // the matching diagonal reached x or beyond.
                        if(forwardK >= minK && forwardK <= d && forward[forwardK + mid] >= x) {
                           snake = new DiffSnake();
                           snake.startX = x;
                           snake.startY = y;
                           snake.endX = startX;
                           snake.endY = startY;
                           snake.reverse = true;
                           break;
                        }
                     }

                     backK += 2;
                  }

                  if(snake != null) {
                     break found;
                  }
               }
            }

            // Reached when the range was empty or no overlap appeared within maxD steps.
            snake = null;
         }

         if(snake != null) {
            // Only a snake with a matching run adds a diagonal; the edit step alone adds none.
            if(snake.size() > 0) {
               int endY = snake.endY;
               int startY = snake.startY;
               int yDiff = endY - startY;
               int endX = snake.endX;
               int startX = snake.startX;
               int xDiff = endX - startX;
               DiffDiagonal diagonal;
               // When x and y moved by different amounts, the snake includes one edit step. For a
               // forward snake, the start moves one past that step in the longer direction, so the
               // diagonal covers only matching items.
               if(yDiff != xDiff) {
                  if(snake.reverse) {
                     diagonal = new DiffDiagonal(startX, startY, snake.size());
                  } else if(yDiff > xDiff) {
                     diagonal = new DiffDiagonal(startX, startY + 1, snake.size());
                  } else {
                     diagonal = new DiffDiagonal(startX + 1, startY, snake.size());
                  }
               } else {
                  diagonal = new DiffDiagonal(startX, startY, xDiff);
               }

               diagonals.add(diagonal);
            }

            DiffRange left;
            if(rangePool.isEmpty()) {
               left = new DiffRange();
            } else {
               left = (DiffRange)rangePool.remove(rangePool.size() - 1);
            }

            // The left part covers everything before the snake, and the popped range is reused for
            // everything after it. Both are pushed, so splitting continues until every range is
            // empty.
            left.oldStart = range.oldStart;
            left.newStart = range.newStart;
            left.oldEnd = snake.startX;
            left.newEnd = snake.startY;
            stack.add(left);
            range.oldEnd = range.oldEnd;
            range.newEnd = range.newEnd;
            range.oldStart = snake.endX;
            range.newStart = snake.endY;
            stack.add(range);
         } else {
            rangePool.add(range);
         }
      }

      // Diagonals are collected in split order, not position order, so they are sorted before the
      // result is built.
      Collections.sort(diagonals, headerTypeC);
      return new DiffResult(callback, diagonals, forward, backward);
   }

   /**
    * null sorts before any non-null value, and two nulls compare equal.
    */
   public static int compareNullable(Comparable first, Comparable second) {
      if(first == null) {
         return second == null ? 0 : -1;
      } else if(second == null) {
         return 1;
      } else {
         return first.compareTo(second);
      }
   }

   public static boolean equalsNullable(Object first, Object second) {
      // Reference equality covers two nulls and identical objects; otherwise first.equals decides.
      return first == second || first != null && first.equals(second);
   }

   /**
    * Rebuilds the items in list order. A null bundle throws at getClass before creator is called.
    */
   public static ImmutableArrayList fromBundles(BundleCreator creator, ArrayList bundles) {
      ListBuilder builder = ImmutableLists.builder();

      for(int i = 0; i < bundles.size(); ++i) {
         Bundle bundle = (Bundle)bundles.get(i);
         bundle.getClass();
         builder.add(creator.fromBundle(bundle));
      }

      return builder.build();
   }

   /**
    * Checks the error code against the groups in order. One set gives NO_FILL, 520 gives
    * NETWORK_ERROR, a second set gives INVALID_REQUEST and a third gives NO_INITIALIZED. Any other
    * code, or a null error, gives UNKNOWN_SDK_ERROR. Example: 606 gives NO_FILL, 505 gives
    * INVALID_REQUEST and 600 gives NO_INITIALIZED.
    */
   public static final ShowErrorCode mapErrorCode(IronSourceError error) {
      Integer errorCode;
      if(error != null) {
         errorCode = Integer.valueOf(error.getErrorCode());
      } else {
         errorCode = null;
      }

      return errorCode == null || errorCode.intValue() != 509 && errorCode.intValue() != 606 && errorCode.intValue() != 1024 && errorCode.intValue() != 1035 && errorCode.intValue() != 1058 && errorCode.intValue() != 1158 && errorCode.intValue() != 621?(errorCode != null && errorCode.intValue() == 520?ShowErrorCode.NETWORK_ERROR:((errorCode == null || errorCode.intValue() != 501) && (errorCode == null || errorCode.intValue() != 505) && (errorCode == null || errorCode.intValue() != 506) && (errorCode == null || errorCode.intValue() != 615) && (errorCode == null || errorCode.intValue() != 616) && (errorCode == null || errorCode.intValue() != 1020) && (errorCode == null || errorCode.intValue() != 1021)?((errorCode == null || errorCode.intValue() != 508) && (errorCode == null || errorCode.intValue() != 600) && (errorCode == null || errorCode.intValue() != 601) && (errorCode == null || errorCode.intValue() != 602) && (errorCode == null || errorCode.intValue() != 603) && (errorCode == null || errorCode.intValue() != 607) && (errorCode == null || errorCode.intValue() != 612) && (errorCode == null || errorCode.intValue() != 1010)?ShowErrorCode.UNKNOWN_SDK_ERROR:ShowErrorCode.NO_INITIALIZED):ShowErrorCode.INVALID_REQUEST)):ShowErrorCode.NO_FILL;
   }

   /**
    * Reads typed values from the map under fixed keys. A blank brand part, a blank full version or
    * platform, or an unknown form factor is logged and returns null. A missing MOBILE defaults to
    * true, BITNESS to 0, WOW64 to false, and a missing list to an empty one.
    */
   public static UserAgentData parseUserAgentData(Map values) {
      ArrayList brands = new ArrayList();
      ArrayList formFactors = new ArrayList();
      Object brandVersionList = values.get("BRAND_VERSION_LIST");
      if(brandVersionList != null) {
         // Each entry is read as brand, major version and full version. An entry shorter than
         // three strings throws, and so does a value of another type.
         String[][] entries = (String[][])brandVersionList;
         brands = new ArrayList();

         for(int i = 0; i < entries.length; ++i) {
            String[] entry = entries[i];
            String brand = entry[0];
            if(brand.trim().isEmpty()) {
               ErrorLog.logError("Brand should not be blank.");
               return null;
            }

            String majorVersion = entry[1];
            if(majorVersion.trim().isEmpty()) {
               ErrorLog.logError("MajorVersion should not be blank.");
               return null;
            }

            String fullVersion = entry[2];
            if(fullVersion.trim().isEmpty()) {
               ErrorLog.logError("FullVersion should not be blank.");
               return null;
            }

            if(brand.trim().isEmpty() || majorVersion.trim().isEmpty() || fullVersion.trim().isEmpty()) {
               ErrorLog.logWarning("Brand name, major version and full version should not be null or blank.");
               return null;
            }

            brands.add(new TripleKey(brand, majorVersion, fullVersion));
         }
      }

      String fullVersion = (String)values.get("FULL_VERSION");
      if(fullVersion != null) {
         if(fullVersion.trim().isEmpty()) {
            ErrorLog.logError("Full version should not be blank.");
            return null;
         }
      } else {
         fullVersion = null;
      }

      String platform = (String)values.get("PLATFORM");
      if(platform != null) {
         if(platform.trim().isEmpty()) {
            ErrorLog.logError("Platform should not be blank.");
            return null;
         }
      } else {
         platform = null;
      }

      // PLATFORM_VERSION, ARCHITECTURE and MODEL are taken as they are, with no blank check.
      String value = (String)values.get("PLATFORM_VERSION");
      String platformVersion = value;
      if(value == null) {
         platformVersion = null;
      }

      value = (String)values.get("ARCHITECTURE");
      String architecture = value;
      if(value == null) {
         architecture = null;
      }

      value = (String)values.get("MODEL");
      String model = value;
      if(value == null) {
         model = null;
      }

      Boolean mobileValue = (Boolean)values.get("MOBILE");
      boolean mobile = true;
      if(mobileValue != null) {
         mobile = mobileValue.booleanValue();
      }

      Integer bitnessValue = (Integer)values.get("BITNESS");
      int bitness = 0;
      if(bitnessValue != null) {
         bitness = bitnessValue.intValue();
      }

      Boolean wow64Value = (Boolean)values.get("WOW64");
      boolean wow64;
      if(wow64Value != null) {
         wow64 = wow64Value.booleanValue();
      } else {
         wow64 = false;
      }

      String[] formFactorValues = (String[])values.get("FORM_FACTORS");
      if(formFactorValues != null) {
         ArrayList parsedFormFactors = new ArrayList();

         for(int i = 0; i < formFactorValues.length; ++i) {
            parsedFormFactors.add(formFactorValues[i]);
         }

         // Runs only when FORM_FACTORS is present; an unsupported feature throws rather than
         // returning null.
         if(!FeatureSupport.formFactorsFeature.isSupported()) {
            throw FeatureSupport.unsupportedError();
         }

         int size = parsedFormFactors.size();

         for(int i = 0; i < size; ++i) {
            String formFactor = (String)parsedFormFactors.get(i);
            // The first value not in UserAgentData.formFactors ends parsing with null.
            if(!UserAgentData.formFactors.contains(formFactor)) {
               ErrorLog.logError(LogUtils.concat("Invalid form factor: ", formFactor));
               return null;
            }
         }

         formFactors = parsedFormFactors;
      }

      return new UserAgentData(brands, fullVersion, platform, platformVersion, architecture, model, mobile, bitness, wow64, formFactors);
   }

   public static final boolean isActivityDestroyed(Activity activity) {
      activity.getClass();
      // A finishing activity also counts as destroyed; a null activity throws at getClass.
      return activity.isDestroyed() || activity.isFinishing();
   }

   /**
    * Cuts the name after the index found with the primary delimiter, or with the secondary one
    * when the first gives -1, and returns false only when the remaining name ends with .class.
    */
   public static boolean isNotClassFile(FilePath path) {
      ByteString name = path.bytes;
      int index = ByteString.r(name, PathDelimiters.primary);
      if(index == -1) {
         index = ByteString.r(path.bytes, PathDelimiters.secondary);
      }

      if(index != -1) {
         name = ByteString.x(name, index + 1, 0, 2);
      } else if(path.root() != null && name.g() == 2) {
         name = ByteString.e;
      }

      return !StringUtils2.endsWith(name.A(), ".class", true);
   }

   public static final void layoutPlaceable(EmbeddedView view, LayoutNodeData node) {
      // Converts the node's local origin to root coordinates; x is packed in the high 32 bits and
      // y in the low 32 bits as float bit patterns.
      long position = ((LayoutNodeWrapper)node.layoutChain.outerWrapper).localToRoot(0L);
      int left = Math.round(Float.intBitsToFloat((int)(position >> 32)));
      int top = Math.round(Float.intBitsToFloat((int)(position & 4294967295L)));
      // Rounds the position and places the view there at its measured size.
      view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
   }

   /**
    * Returns a MetadataResult with one NameItem list per name group only when all of these hold:
    * the config has groups, no group is empty, no name repeats across groups, and, if a consent
    * state is given, every name has an enabled profile. Any failure gives a new Clock2. Example:
    * the groups [[a, b], [a]] fail the repeat check.
    */
   public static ProfileProvider buildMetadataResult(MediatorAuctionConfigDto config, ConsentState consentState) {
      if(config != null) {
         List groups = config.getNameGroups();
         if(groups != null && !groups.isEmpty()) {
            Iterable groupIterable = (Iterable)groups;
            Iterator groupIterator = groupIterable.iterator();

            while(groupIterator.hasNext()) {
               if(((List)groupIterator.next()).isEmpty()) {
                  return new Clock2();
               }
            }

            ArrayList allNames = CollectionUtils.flatten(groupIterable);
            // duplicate names are rejected
            if(Strings.toList(Strings.toSet(allNames)).size() != allNames.size()) {
               return new Clock2();
            }

            ArrayList itemGroups = new ArrayList(CollectionUtils.collectionSizeOrDefault(groupIterable, 10));
            Iterator iterator = groupIterable.iterator();

            while(iterator.hasNext()) {
               Iterable names = (Iterable)iterator.next();
               ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(names, 10));
               Iterator nameIterator = names.iterator();

               while(nameIterator.hasNext()) {
                  String name = (String)nameIterator.next();
                  name.getClass();
                  items.add(new NameItem(name));
               }

               itemGroups.add(items);
            }

            // A null consent state skips the profile check entirely.
            if(consentState != null) {
               ArrayList allItems = CollectionUtils.flatten(itemGroups);
               if(!allItems.isEmpty()) {
                  int size = allItems.size();

                  for(int i = 0; i < size; ++i) {
                     AdProfile profile = consentState.find(((NameItem)allItems.get(i)).name);
                     if(profile == null || !profile.enabled) {
                        return new Clock2();
                     }
                  }
               }
            }

            return new MetadataResult(itemGroups);
         } else {
            return new Clock2();
         }
      } else {
         return new Clock2();
      }
   }

   /**
    * With no extra arguments, first is returned unchanged.
    */
   public static int maxOf(int first, int... others) {
      int count = others.length;

      for(int i = 0; i < count; ++i) {
         first = Math.max(first, others[i]);
      }

      return first;
   }

   public static Comparable minComparable(io.bidmachine.internal.x0 first, io.bidmachine.internal.x0 second) {
      first.getClass();
      second.getClass();
      // On a tie, first is returned.
      return ((Comparable)first).compareTo((Object)second) <= 0?first:second;
   }

   /**
    * Resolves the session repository from the component graph on first use, caches it, and clears
    * it only when it is active. Any exception, including a failed lookup, is swallowed.
    */
   public static final void clearSharedSession() {
      try {
         SessionManager repository = sharedSessionRepository;
         if(repository == null) {
            repository = (SessionManager)((SessionComponentImpl)(SessionComponent)ConfigProvider2.getInstance().get(SessionComponent.class)).sessionRepositoryProvider.get();
            repository.getClass();
            sharedSessionRepository = repository;
         }

         if(repository == null) {
            Intrinsics.throwUninitializedPropertyAccess("sharedSessionRepository");
            throw null;
         }

         if(repository.active) {
            if(repository == null) {
               Intrinsics.throwUninitializedPropertyAccess("sharedSessionRepository");
               throw null;
            }

            repository.clear();
         }

      } catch (Exception e) {
      }
   }

   /**
    * Peeks at consecutive ID3 tags at the start of the input, decoding only the first and stepping
    * over the rest, then leaves the peek position just past all of them. Returns null when there
    * was no tag or the decoded tag has no entries.
    */
   public static VideoEntries parseId3Metadata(PeekableInput input, boolean withoutFilter) {
      // When withoutFilter is true, the decoder gets a null filter instead of the default one.
      ProxyDispatcher filter = withoutFilter ? null : Id3Decoder.defaultFilter;
      SampleBuffer header = new SampleBuffer(10);
      VideoEntries metadata = null;
      int peekedBytes = 0;

      while(true) {
         try {
            // lets the compiler accept the EOFException handler below
            if(false) {
               throw (EOFException)null;
            }

            // Fewer than 10 remaining bytes end the scan.
            input.peekFully(header.data, 0, 10);
         } catch (EOFException e) {
            break;
         }

         header.setPosition(0);
         // 4801587 is the "ID3" tag marker
         if(header.readInt() >>> 8 != 4801587) {
            break;
         }

         header.skip(2);
         // The size after the 10-byte header is stored syncsafe, with 7 bits per byte; a size of
         // 100 gives a 110-byte tag.
         int frameSize = header.readSyncSafeInt();
         int tagLength = frameSize + 10;
         if(metadata == null) {
            byte[] tag = new byte[tagLength];
            // The header is copied in front of the body so the decoder receives the complete tag.
            System.arraycopy(header.data, 0, tag, 0, 10);
            input.peekFully(tag, 10, frameSize);
            metadata = new Id3Decoder(filter).decode(tagLength, tag);
         } else {
            // Only the first tag is decoded; later tags are just stepped over.
            input.advancePeekPosition(frameSize);
         }

         peekedBytes += tagLength;
      }

      // Resetting and then advancing by the total leaves the peek position at the end of every tag
      // seen, not at the end of the last header peek.
      input.resetPeekPosition();
      input.advancePeekPosition(peekedBytes);
      if(metadata != null && metadata.entries.length != 0) {
         return metadata;
      }

      return null;
   }

   /**
    * Follows config, banner and mediator, and returns null if any of them is missing.
    */
   public Double extractDoubleValue(AdsConfigDto config) {
      if(config != null) {
         BannerConfigDto banner = config.getBanner();
         if(banner != null) {
            BannerConfigDto.MediatorConfigDto mediator = banner.getMediator();
            if(mediator != null) {
               return mediator.getDoubleValue();
            }
         }
      }

      return null;
   }

   /**
    * Uses the same null-tolerant walk; createMediaState uses this value as the timeout in
    * milliseconds.
    */
   public Long extractLongValue(AdsConfigDto config) {
      if(config != null) {
         BannerConfigDto banner = config.getBanner();
         if(banner != null) {
            BannerConfigDto.MediatorConfigDto mediator = banner.getMediator();
            if(mediator != null) {
               return mediator.getLongValue();
            }
         }
      }

      return null;
   }

   /**
    * getTrackOptions and createMediaState both go through this method, so an override changes
    * both.
    */
   public Enablable getFormat(AdRequestParams2 params) {
      return params.getFormat();
   }

   public abstract boolean isLive(AdsConfigDto config, AdRequestParams2 params);

   /**
    * Only a format that is an AdConfigProvider supplies a consent state. Anything else gives null,
    * which makes buildMetadataResult skip the consent check.
    */
   public ConsentState getTrackOptions(AdRequestParams2 params) {
      Enablable format = this.getFormat(params);
      AdConfigProvider provider;
      if(format instanceof AdConfigProvider) {
         provider = (AdConfigProvider)format;
      } else {
         provider = null;
      }

      if(provider != null) {
         return provider.getConsentState();
      }

      return null;
   }

   /**
    * Supplies the auction config whose name groups buildMetadataResult checks.
    */
   public MediatorAuctionConfigDto getMetadataList(AdsConfigDto config) {
      if(config != null) {
         BannerConfigDto banner = config.getBanner();
         if(banner != null) {
            BannerConfigDto.MediatorConfigDto mediator = banner.getMediator();
            if(mediator != null) {
               return mediator.getAuctionConfig();
            }
         }
      }

      return null;
   }

   /**
    * Combines the overridable getters into one AdLoadResult2: the timeout, the metadata built from
    * the auction config and consent, the ad unit settings, the format, the subclass's live flag
    * and the double value.
    */
   public AdLoadResult2 createMediaState(AdsConfigDto config, AdRequestParams2 params) {
      Long timeout = this.extractLongValue(config);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Long fallback = Long.valueOf(0L);
      // A missing timeout falls back to 0.
      long timeoutMillis = DelayKt.toMillisOrDefault(timeout, unit, fallback, 0L);
      ProfileProvider metadata = buildMetadataResult(this.getMetadataList(config), this.getTrackOptions(params));
      AdUnitSettings settings = params.getAdUnitSettings();
      Enablable format = this.getFormat(params);
      boolean live = this.isLive(config, params);
      boolean hasTimeout;
      // Only a positive timeout counts as set; 0 means none.
      if(timeoutMillis > 0L) {
         hasTimeout = true;
      } else {
         hasTimeout = false;
      }

      double value = ((Number)DelayKt.orDefault(this.extractDoubleValue(config), null, false, null, 0.0D, 15)).doubleValue();
      return new AdLoadResult2(live, settings, format, timeoutMillis, hasTimeout, metadata, value);
   }

   /**
    * Playback controls left to subclasses; no code in this class calls them.
    */
   public abstract boolean isReady();

   public abstract void release();

   public abstract void seekTo(int position);

   public abstract void setAutoPlay(boolean autoPlay);

   public abstract void setMuted(boolean muted);

   public abstract void setVolume(int volume);
}
