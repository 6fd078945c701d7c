/*
 * Node that animates a shape target: its constructor builds a linear-easing Animator, driven by a
 * dispatching function bound to this node with code 28, and delegates to that animator. applyTo
 * draws the current target through ShapeDrawer.
 */
package unnamed;

public final class ShapeAnimation extends NodeDelegator implements ColorFilterModifier {
    public ShapeAnimationState state;
    public final Animator animator;
    public AttributeValue direction;
    public float speed;
    public AnimationTarget value;

    public ShapeAnimation(float speed, AttributeValue position, AnimationTarget target) {
        this.speed = speed;
        this.direction = position;
        this.value = target;

        ShapeAnimation shapeAnimation = this;

        DispatchingFunction dispatchingFunction = new DispatchingFunction(shapeAnimation, (byte) 28);
        AnimatorConfig config = new AnimatorConfig();
        config.easing = Easing.LINEAR;
        Animator animator = new Animator(config, dispatchingFunction);

        shapeAnimation.delegate(animator);
        this.animator = animator;
    }

    @Override
    public final boolean clearsDescendants() {
        // Both descendant flags are false, so this modifier neither clears nor merges its
        // children's values.
        return false;
    }

    @Override
    public final void applyTo(ColorFilter measureScope) {
        ShapeDrawer.applyTarget(measureScope, this.value);
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }
}
