/*
 * Comparator whose ordering is picked by kind at construction. The target supplies what each
 * ordering needs: a selector array, a button toggle group, a score or hash function, or an object
 * passed to an external comparison helper.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {

    // Selects which comparison this instance performs.
    public final byte kind;
    public final Object target;

    public SwitchComparator(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        byte b = this.kind;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                // First selector that tells the two apart decides the order.
                compareTo = 0;
                for (ConsentStepAction selector : (ConsentStepAction[]) obj3) {
                    int result = AppUtils2.compareNullable((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (result != 0) {
                        compareTo = result;
                        break;
                    }
                }
                // Stays 0 when every selector ties or when the array is empty.
                return compareTo;
            case 1:
                final MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj3;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Buttons whose p is false sort before those whose p is true, then unpressed
                // before pressed, then by position in the group.
                int compareTo2 = Boolean.valueOf(materialButton.p).compareTo(Boolean.valueOf(materialButton2.p));
                return compareTo2 == 0 ? (compareTo2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0 ? Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2)) : compareTo2 : compareTo2;
            case 2:
                // Descending by score: scores of 3 for obj and 7 for obj2 give 4, so obj2 sorts
                // first.
                return ((ScoreFunction) obj3).score(obj2) - ((ScoreFunction) obj3).score(obj);
            case 3:
                // The arguments are swapped, which gives descending hash order.
                return Integer.compare(((HashFunction) obj3).hash(obj2), ((HashFunction) obj3).hash(obj));
            case 4:
                return com.zmaticoo.sdk.video.exo.mediacodec.b0.a((com.zmaticoo.sdk.video.exo.mediacodec.a0) obj3, obj, obj2);
            default:
                // Any kind other than 0 to 4, negative bytes included, lands here.
                return com.chartboost.sdk.impl.y3.a((SuspendFunction2) obj3, obj, obj2);
        }
    }
}
