/*
 * Wraps an ad in a FrameLayout that publishes taps, and its size paired with display-cutout safe
 * insets, as Rx streams. Touches pass through a gesture detector whose single-tap-up callback
 * feeds a publish subject. onSizeChanged and an insets listener installed on attach feed behavior
 * subjects, and sizeObservable combines them. dispatchTouchEvent returns true for every event, so
 * each touch sequence counts as handled here.
 */
package com.lorrafen.ads.safety.adtracker

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import android.util.Size
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class AdWrapFrameLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clickSubject: PublishSubject<MotionEvent> = PublishSubject.create()
    /**
     * The empty default Rect lets the combined stream emit a size even if no cutout is ever
     * reported.
     */
    private val insetsSubject: BehaviorSubject<Rect> = BehaviorSubject.createDefault(Rect())
    /**
     * It has no default, so sizeObservable stays silent until the first size change.
     */
    private val sizeSubject: BehaviorSubject<Size> = BehaviorSubject.create()

    /**
     * Backed by a PublishSubject, so a subscriber sees only taps made after it subscribes.
     */
    val clickObservable: Observable<MotionEvent> = clickSubject
    /**
     * Each read builds a new combineLatest; both behavior subjects replay their latest value, so a
     * late subscriber still gets the current pair.
     */
    val sizeObservable: Observable<Pair<Size, Rect>>
        get() = Observable.combineLatest(
            sizeSubject,
            insetsSubject,
            BiFunction { size: Size, insets: Rect ->
                size to insets
            }
        )

    private val gestureDetector =
        GestureDetectorCompat(context, GestureHandler { event: MotionEvent ->
            clickSubject.onNext(event)
        })

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event before the children do, so taps are reported even when a
        // child consumes the touch.
        gestureDetector.onTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Insets without a cutout emit nothing and keep the previous Rect; the insets are returned
        // as they came in.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            insets.displayCutout?.also { cutout ->
                insetsSubject.onNext(
                    Rect(
                        cutout.safeInsetLeft,
                        cutout.safeInsetTop,
                        cutout.safeInsetRight,
                        cutout.safeInsetBottom
                    )
                )
            }
            insets
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeSubject.onNext(Size(w, h))
    }

    private class GestureHandler(private val clickHandler: (MotionEvent) -> Unit) : GestureDetector.OnGestureListener {

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {

        }

        /**
         * Of the listener callbacks, only this one forwards the event; the detector's return value
         * is ignored by dispatchTouchEvent.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            clickHandler.invoke(e)
            return true
        }
    }
}
