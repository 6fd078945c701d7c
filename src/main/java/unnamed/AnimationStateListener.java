/*
 * Reports an animation's lifecycle to its AnimationController. On start it sets state 3. On end it
 * sets state 1 for mode 0 and state 2 for any other mode. If an update was requested while the
 * animation ran, it then posts the controller's update task to the view and clears the request
 * flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
   public final AnimationController owner;
   public final AnimatedView view;
   public final byte mode;
   public AnimationStateListener(AnimationController owner, AnimatedView view, byte mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
	   if(mode == 0) {
      this.owner.setState(1);
      // Clearing pendingUpdate after posting means a queued update runs once per end event; a
      // later end with no new request posts nothing.
      if (this.owner.pendingUpdate) {
         this.view.post((UpdateTask)this.owner.updateTask);
         this.owner.pendingUpdate = false;
      }
	   }
	   
		else if(mode ==1) {
			this.owner.setState(2);
	         if (this.owner.pendingUpdate) {
	            this.view.post((UpdateTask)this.owner.updateTask);
	            this.owner.pendingUpdate = false;
	         } 
		}else {
			this.owner.setState(2);
	         if (this.owner.pendingUpdate) {
	            this.view.post((UpdateTask)this.owner.updateTask);
	            this.owner.pendingUpdate = false;
	         }
		}
   }

   @Override
   public final void onAnimationStart(Animator animation) {
	   // All three branches set the same state 3, so mode changes only the state chosen on end.
	   if(mode == 0)
      this.owner.setState(3);
	   else if(mode ==1)
			this.owner.setState(3);
		else 
			this.owner.setState(3);
		
   }
}
