/*
 * Subtitle buffer that delegates to a wrapped Subtitle while shifting its timeline by offsetUs:
 * lookups subtract the offset, and reported event times add it back. Each Subtitle method throws
 * NullPointerException until initialize sets the wrapped subtitle, and recycle clears it again.
 * recycleMode picks which of three owner kinds takes the buffer back.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;

public final class ShiftedSubtitleBuffer extends SubtitleBuffer implements Subtitle {
	public Subtitle subtitle;
	public long offsetUs;
	public final byte recycleMode;
	public Object owner;

	public ShiftedSubtitleBuffer(BufferOwner poolHandle, byte ownedFlag) {
		super((byte) 2);
		this.recycleMode = ownedFlag;
		this.owner = poolHandle;
	}

	public ShiftedSubtitleBuffer() {
		super((byte) 2);
		this.recycleMode = 0;
	}

	@Override
	public final List getCues(long timeUs) {
		Subtitle subtitle = this.subtitle;
		subtitle.getClass();
		// For example, offsetUs 1000000 and timeUs 1500000 query the wrapped subtitle at 500000.
		return subtitle.getCues(timeUs - this.offsetUs);
	}

	@Override
	public final long getEventTime(int index) {
		Subtitle s2 = this.subtitle;
		s2.getClass();
		return s2.getEventTime(index) + this.offsetUs;
	}

	@Override
	public final int getEventTimeCount() {
		Subtitle subtitle = this.subtitle;
		subtitle.getClass();
		return subtitle.getEventTimeCount();
	}

	@Override
	public final int getNextEventTimeIndex(long timeUs) {
		Subtitle subtitle = this.subtitle;
		subtitle.getClass();
		return subtitle.getNextEventTimeIndex(timeUs - this.offsetUs);
	}

	// Clears this buffer and hands it back to its owner's pool.
	@Override
	public final void recycle() {
		switch (this.recycleMode) {
			case 0:
				RecyclePool pool = (RecyclePool) ((RecycleHolder) this.owner).pool;
				this.flags = 0;
				this.subtitle = null;
				pool.availableBuffers.add(this);
				break;
			case 1:
				ArrayDeque hooks = ((DequeHolder) this.owner).buffers;
				// The deque must hold fewer than two buffers and must not already contain this
				// one, so a double recycle fails instead of queuing a duplicate.
				Preconditions2.checkState(hooks.size() < 2);
				Preconditions2.checkArgument(!hooks.contains(this));
				this.flags = 0;
				this.subtitle = null;
				hooks.addFirst(this);
				break;
			default:
				ArrayPool p2 = (ArrayPool) this.owner;
				// Under the pool's lock, the buffer joins the free array, and one waiting thread
				// is woken when input is queued.
				synchronized(p2.lock) {
					this.flags = 0;
					this.subtitle = null;
					p2.availableOutputBuffers[p2.availableOutputBufferCount++] = this;
					if (!p2.queuedInputBuffers.isEmpty() && p2.availableOutputBufferCount > 0) {
						p2.lock.notify();
					}
				}
		}
	}

	public final void initialize(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
		long offset;
		this.timeUs = timeUs;
		this.subtitle = subtitle;
		// Long.MAX_VALUE means no subsample offset, so timeUs itself becomes the offset:
		// initialize(2000, s, Long.MAX_VALUE) sets offsetUs to 2000.
		if (subsampleOffsetUs != Long.MAX_VALUE) {
			offset = subsampleOffsetUs;
		} else {
			offset = timeUs;
		}
		this.offsetUs = offset;
	}
}
