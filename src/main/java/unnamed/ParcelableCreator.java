/*
 * One Parcelable creator that serves four types, chosen by the kind byte: 0 builds a
 * SnapshotStateList, 1 an AbsSavedState, 2 an ExtendableSavedState and any other value a
 * ViewPager.SavedState. newArray and both createFromParcel overloads switch on the same mapping.
 * The overload without a class loader passes null where the other passes the caller's loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.stateful.ExtendableSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads an int count and then that many values. A null loader is replaced by this class's own
     * loader before any value is read.
     */
    public static SnapshotStateList readStateList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelableCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A zero count returns a fresh empty list without using the builder; a negative count
        // skips the loop and builds an empty list.
        if (size == 0) {
            return new SnapshotStateList();
        }
        // Values are gathered in a builder and built once. For example, a count of 2 followed by
        // "a" and "b" yields a list holding those two in parcel order.
        ImmutableListBuilder persistentList = ImmutableLists.EMPTY.builder();
        for (int i2 = 0; i2 < size; i2++) {
            Object value = parcel.readValue(loader);
            persistentList.add(value);
        }
        return new SnapshotStateList(persistentList.build());
    }

    @Override
    public final Object[] newArray(int i) {
        // The array element type follows the same kind mapping as createFromParcel.
        switch (kind) {
            case 0:
                return new SnapshotStateList[i];
            case 1:
                return new AbsSavedState[i];
            case 2:
                return new ExtendableSavedState[i];
            default:
                return new ViewPager.SavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return this.readStateList(parcel, null);
            case 1:
                // Only a null super state maps to the shared AbsSavedState.EMPTY_STATE; a non-null
                // one is logged and null is returned.
                Parcelable parcelable = parcel.readParcelable(null);
                if (parcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                ErrorReporter.log("superState must be null");
                return null;
            case 2:
                return new ExtendableSavedState(parcel, null);
            default:
                return new ViewPager.SavedState(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return this.readStateList(parcel, classLoader);
            case 1:
                Parcelable parcelable = parcel.readParcelable(classLoader);
                if (parcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                ErrorReporter.log("superState must be null");
                return null;
            case 2:
                return new ExtendableSavedState(parcel, classLoader);
            default:
                return new ViewPager.SavedState(parcel, classLoader);
        }
    }
}
